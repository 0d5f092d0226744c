/*
 * Status codes are the constants' ordinal positions as strings: INIT_STATE gives 0 and
 * EVALUATING_STATE gives 1, so reordering the constants changes the stored codes.
 */
package kd.ssc.enums.satisfactionevaluation;

public enum EvaluateStatusEnum {

    INIT_STATE,
    EVALUATING_STATE;

    public String getStatus() {
        return String.valueOf(ordinal());
    }
}
