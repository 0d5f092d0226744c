// Platform stand-in.
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    /**
     * Here the error code is dropped, unlike in the platform exception, which keeps it.
     */
    public KDBizException(String errorCode, String message) {
        super(message);
    }
}
