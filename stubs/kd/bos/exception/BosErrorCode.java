// Platform stand-in.
package kd.bos.exception;

public class BosErrorCode {

    public static final String paramError = "paramError";
    public static final String systemError = "systemError";
}
