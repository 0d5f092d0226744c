// Platform stand-in: one in-memory H2 database.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import kd.bos.dataentity.entity.DynamicObject;

public class DB {

    private static Connection connection;

    private static Connection connection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection("jdbc:h2:mem:ssc;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        }
        return connection;
    }

    /**
     * The route is ignored, and all SQL runs on one shared in-memory H2 connection. The platform
     * instead uses the route to choose the database.
     */
    public static void execute(DBRoute route, String sql, Object[] params) {
        queryOne(sql, params);
    }

    public static DynamicObject queryOne(String sql, Object[] params) {
        try (PreparedStatement ps = connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.execute() ? ps.getResultSet() : null;
            DynamicObject row = rs != null && rs.next() ? new DynamicObject() : null;
            for (int i = 1; row != null && i <= rs.getMetaData().getColumnCount(); i++) {
                row.put(rs.getMetaData().getColumnLabel(i).toLowerCase(), rs.getObject(i));
            }
            return row;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
