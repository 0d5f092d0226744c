// Platform stand-in: the address is a system property.
package kd.bos.context;

public class RequestContext {

    /**
     * Builds a fresh context on every call, whereas the platform returns the current request's
     * context.
     */
    public static RequestContext get() {
        return new RequestContext();
    }

    public String getClientFullContextPath() {
        return System.getProperty("clientFullContextPath", "http://localhost:8080/ierp/");
    }
}
