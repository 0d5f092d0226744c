// Platform stand-in.
package kd.bos.servicehelper;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class MetadataServiceHelper {

    public static MainEntityType getDataEntityType(String number) {
        return QueryServiceHelper.exists("bos_entityfield", new QFilter[]{new QFilter("entity", "=", number)}) ? new MainEntityType(number) : null;
    }
}
