/*
 * Builds the URL of the bill evaluation page and, on the first visit, moves the bill's evaluation
 * records from the initial status to the evaluating status. getEvaluateUrl first checks the entity
 * and the permission field against metadata. It then looks for pending evaluation data; if there
 * is none, it returns the URL only when a finished evaluation exists for the bill. Otherwise it
 * updates the satisfaction table on the ssc route and, unless the shared service center type is
 * HR, the reimbursement list on the fi route, both inside one required transaction.
 */
package kd.ssc.task.service;

import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.ssc.enums.SSCTypeEnum;
import kd.ssc.enums.satisfactionevaluation.EvaluateStatusEnum;
import kd.ssc.eventSend.util.DutyManageDataHelper;

/**
 * 能力：最终评价接口。
 *
 */
public class EvaluateServiceImpl implements IEvaluateService {

    private static Log log = LogFactory.getLog(EvaluateServiceImpl.class);

    /**
     * Form id placed in the returned URL, so the page opens the bill evaluation form.
     */
    private static final String FORM_ID = "som_billevaluate";

    // 修改满意度评价表状态和等候评价时间
    private static final String UPDATE_SQL = "update t_tk_evaluating_data set fstatus =?,fwaitevaluatetime=? where fbillid =? and fstatus =?";

    //修改我的报账单评价状态
    private static final String REIMBURSEMENT_UPDATE_SQL = "update t_dhc_mybilllist set fevaluatestatus=? where fbillid =? and fevaluatestatus=?";
    /**
     * Base entity id that a custom permission field must reference.
     */
    private static final String METADATA_BOS_USER = "bos_user";

    public EvaluateServiceImpl() {
    }

    /***
     * 功能：返回评价地址，评价服务平台用于显示评价页面。
     * <p>
     * 若当前单据还未发起评价，则修改满意度评价中间表状态为等候评价，给用户显示评价页面；
     * 若当前单据已发起评价则直接显示评价页面
     * </p>
     *
     * @param billId        单据ID
     * @param entityNumber  单据标识
     * @param permFieldKey  单据用来鉴权的人员字段（没有则为空，默认为创建人）
     * @return 评价页面地址
     */
    @Override
    public String getEvaluateUrl(long billId, String entityNumber, String permFieldKey) {

        //判断单据对应主实体是否存在
        MainEntityType srcMainET = MetadataServiceHelper.getDataEntityType(entityNumber);
        if (srcMainET == null) {
            throw new KDBizException(BosErrorCode.paramError,ResManager.loadKDString("当前单据标识未找到对应实体。", "EvaluateServiceImpl_0", "ssc-task-mservice"));
        }
        //鉴权字段为“人员”基础资料类型字段
        if (StringUtils.isEmpty(permFieldKey)) {
            // A null or empty key falls back to the bill's creator field.
            permFieldKey = "creator";
        } else {
            DynamicProperty dynamicProperty = srcMainET.getProperty(permFieldKey);
            // A key the entity does not define also fails here, since a null property is not a
            // BasedataProp.
            if (!(dynamicProperty instanceof BasedataProp)) {
                throw new KDBizException(BosErrorCode.paramError, ResManager.loadKDString("字段非“人员”基础资料类型。", "EvaluateServiceImpl_1", "ssc-task-mservice"));
            }
            if (!METADATA_BOS_USER.equals(((BasedataProp) dynamicProperty).getBaseEntityId())) {
                throw new KDBizException(BosErrorCode.paramError,ResManager.loadKDString("字段非“人员”基础资料类型。", "EvaluateServiceImpl_1", "ssc-task-mservice"));
            }
        }
        String contextPath = RequestContext.get().getClientFullContextPath();
        QFilter idFilter = new QFilter("billid", "=", billId);
        QFilter entityFilter = new QFilter("entitynumber", "=", entityNumber);

        // Built before any status check, so the "already evaluated" path and the update path
        // return the same address; the parameters are joined as they are, without URL encoding.
        String url = contextPath + "index.html?formId=" + FORM_ID + "&billId=" + billId + "&entityNumber=" + entityNumber + "&permFieldKey=" + permFieldKey;
        // Pending data must match both the bill id and the entity number.
        if (!QueryServiceHelper.exists("som_evaluating_data", new QFilter[]{idFilter, entityFilter})) {
            //som_evaluatedetail中存在已完成的评价单，第二次访问， 不用修改状态
            if (QueryServiceHelper.exists("som_evaluatedetail", new QFilter[]{idFilter})) {
                log.info("bill evaluated id:", billId);
                return url;
            } else {
                throw new KDBizException(BosErrorCode.paramError,ResManager.loadKDString("当前单据未进共享，不支持评价。", "EvaluateServiceImpl_2", "ssc-task-mservice"));
            }
        }
        Date date = new Date();
        // Looks up the service center with the bill id filter alone, then reads its type to decide
        // which tables to update.
        DynamicObject evaluatingDy = QueryServiceHelper.queryOne("som_evaluating_data", "sscid", new QFilter[]{idFilter});
        Long sscid = evaluatingDy.getLong("sscid");
        String sscType = DutyManageDataHelper.getSSCType(sscid);
        // The WHERE clause requires the initial status, so a repeated call changes no rows and
        // does not reset the waiting time.
        Object[] args = new Object[]{EvaluateStatusEnum.EVALUATING_STATE.getStatus(), date, billId, EvaluateStatusEnum.INIT_STATE.getStatus()};
        Object[] reimbursementArgs = new Object[]{EvaluateStatusEnum.EVALUATING_STATE.getStatus(), billId, EvaluateStatusEnum.INIT_STATE.getStatus()};
        // Joins or opens a transaction so that the two updates on different routes commit or roll
        // back together.
        try(TXHandle tx = TX.required("kd.ssc.task.service.EvaluateServiceImpl.getEvaluateUrl")) {
            try {
                DB.execute(DBRoute.of("ssc"), UPDATE_SQL, args);
                // 更新报销单状态
                if (!SSCTypeEnum.HR.getValue().equals(sscType)) {
                    DB.execute(DBRoute.of("fi"),REIMBURSEMENT_UPDATE_SQL, reimbursementArgs);
                }
            } catch (Throwable e) {
                // Undoes any update already run, logs the real cause and gives the caller only a
                // generic system error.
                tx.markRollback();
                log.error(String.format("executeDb billId:%s,e:", billId), e);
                throw new KDBizException(BosErrorCode.systemError,ResManager.loadKDString("系统异常，请联系管理员。","EvaluateServiceImpl_3", "ssc-task-mservice"));
            }
        }
        // Returned after the update commits, when the try-with-resources closes the transaction.
        return url;
    }
}
