// Platform stand-in.
package kd.bos.dataentity.metadata.dynamicobject;

public class DynamicProperty {
}
