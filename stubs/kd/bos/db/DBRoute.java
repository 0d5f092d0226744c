// Platform stand-in.
package kd.bos.db;

public class DBRoute {

    /**
     * Here the name is ignored, while the platform uses it to pick the database.
     */
    public static DBRoute of(String name) {
        return new DBRoute();
    }
}
