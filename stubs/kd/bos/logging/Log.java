// Platform stand-in.
package kd.bos.logging;

public class Log {

    public void info(String message, Object arg) {
        System.err.println(message + arg);
    }

    public void error(String message, Throwable e) {
        System.err.println(message + e);
    }
}
