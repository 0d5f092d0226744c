// Platform stand-in.
package kd.bos.servicehelper;

import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static boolean exists(String entityName, QFilter[] filters) {
        return queryOne(entityName, "1", filters) != null;
    }

    /**
     * Uses entityName as a raw table name in plain SQL, whereas the platform resolves it through
     * entity metadata.
     */
    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        String sql = "select " + selectFields + " from " + entityName + " where 1=1";
        for (QFilter filter : filters) {
            sql += " and " + filter.property + filter.operator + "?";
        }
        return DB.queryOne(sql, Stream.of(filters).map(filter -> filter.value).toArray());
    }
}
