/*
 * Runs the evaluation service against the data that data.sql loads into the ssc database. Each
 * test checks the returned link, the status columns written to t_tk_evaluating_data and
 * t_dhc_mybilllist, or the refusal message. The data persists from test to test, so each test
 * works on its own bill ids to keep one test's status changes out of another's checks.
 */
package kd.ssc.task.service;

import static org.junit.Assert.*;

import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class EvaluateServiceImplTest {

    static {
        // This runs once when the class loads, not before each test, so updates made by one test
        // remain for the tests that follow.
        sql("RUNSCRIPT FROM 'classpath:data.sql'");
    }

    private final IEvaluateService service = new EvaluateServiceImpl();

    private static void sql(String sql) {
        DB.execute(DBRoute.of("ssc"), sql, new Object[0]);
    }

    private static Object value(String table, String field, long billId) {
        return QueryServiceHelper.queryOne(table, field, new QFilter[]{new QFilter("fbillid", "=", billId)}).get(field);
    }

    private static String statuses(long billId) {
        // Gives a pair such as 1,0: first the t_tk_evaluating_data status, then the
        // t_dhc_mybilllist evaluate status for the same bill.
        return value("t_tk_evaluating_data", "fstatus", billId) + "," + value("t_dhc_mybilllist", "fevaluatestatus", billId);
    }

    private void refused(String message, long billId, String entityNumber, String permFieldKey) {
        assertEquals(message, assertThrows(KDBizException.class, () -> service.getEvaluateUrl(billId, entityNumber, permFieldKey)).getMessage());
    }

    @Test
    public void firstVisitMovesBillToEvaluating() {
        // An empty field key falls back to creator in the link. The first visit also sets both
        // statuses to 1 and stamps a wait time.
        assertTrue(service.getEvaluateUrl(10, "bill", "").endsWith("permFieldKey=creator"));
        assertEquals("1,1", statuses(10));
        assertNotNull(value("t_tk_evaluating_data", "fwaitevaluatetime", 10));
        // With applier, only the t_tk_evaluating_data row moves to 1, and the bill list row stays
        // at 0.
        service.getEvaluateUrl(11, "bill", "applier");
        assertEquals("1,0", statuses(11));
    }

    @Test
    public void onlyBillsInSharedServiceWithUserFieldsAreEvaluated() {
        assertTrue(service.getEvaluateUrl(20, "bill", "applier").contains("billId=20&"));
        // The refusals, in order, are for a bill not in the shared service, an entity number with
        // no entity, and fields that are not person basedata.
        refused("当前单据未进共享，不支持评价。", 30, "bill", null);
        refused("当前单据标识未找到对应实体。", 10, "none", null);
        refused("字段非“人员”基础资料类型。", 10, "bill", "remark");
        refused("字段非“人员”基础资料类型。", 10, "bill", "org");
    }

    @Test
    public void failedSecondUpdateRollsBackFirst() {
        // The rename makes the list-table update fail. The later 0,0 shows that the first table's
        // update was rolled back as well. The table must be renamed back because other tests read
        // it.
        sql("alter table t_dhc_mybilllist rename to t_dropped");
        refused("系统异常，请联系管理员。", 12, "bill", null);
        sql("alter table t_dropped rename to t_dhc_mybilllist");
        assertEquals("0,0", statuses(12));
    }
}
