/*
 * Builds an evaluation link for a bill from the bill id, the entity number and a key naming a
 * person field.
 */
package kd.ssc.task.service;

public interface IEvaluateService {

    String getEvaluateUrl(long billId, String entityNumber, String permFieldKey);
}
