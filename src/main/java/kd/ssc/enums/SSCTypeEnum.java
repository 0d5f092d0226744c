/*
 * Holds one constant, HR, whose getValue gives the string HR.
 */
package kd.ssc.enums;

public enum SSCTypeEnum {

    HR;

    public String getValue() {
        return name();
    }
}
