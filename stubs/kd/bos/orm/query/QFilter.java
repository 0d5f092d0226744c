// Platform stand-in.
package kd.bos.orm.query;

public class QFilter {

    public final String property;
    public final String operator;
    public final Object value;

    public QFilter(String property, String operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }
}
