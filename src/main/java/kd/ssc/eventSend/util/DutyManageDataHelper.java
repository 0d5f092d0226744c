/*
 * Looks up a center by id in ssc_center and returns its ssctype column as a string.
 */
package kd.ssc.eventSend.util;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class DutyManageDataHelper {

    public static String getSSCType(long sscid) {
        return QueryServiceHelper.queryOne("ssc_center", "ssctype", new QFilter[]{new QFilter("id", "=", sscid)}).getString("ssctype");
    }
}
