// Platform stand-in.
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MainEntityType {

    private final String number;

    public MainEntityType(String number) {
        this.number = number;
    }

    /**
     * Reads the field's base entity from table bos_entityfield on each call, whereas the platform
     * reads the entity's loaded metadata.
     */
    public DynamicProperty getProperty(String name) {
        DynamicObject field = QueryServiceHelper.queryOne("bos_entityfield", "baseentity", new QFilter[]{new QFilter("entity", "=", number), new QFilter("field", "=", name)});
        return field == null ? null : field.get("baseentity") == null ? new DynamicProperty() : new BasedataProp(field.getString("baseentity"));
    }
}
