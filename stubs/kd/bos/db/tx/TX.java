// Platform stand-in.
package kd.bos.db.tx;

public class TX {

    /**
     * Here each call begins a new transaction, while the platform's required mode joins one
     * already open.
     */
    public static TXHandle required(String name) {
        return new TXHandle();
    }
}
