// Stand-in for Appodeal's AdObject (com.appodeal.ads): one loaded ad of a network; holds no real ad.
package com.appodeal.ads;

public class AdObject {
    public Session session;
    private final RequestResult requestResult;
    private final Object status;

    public AdObject(Session session, RequestResult requestResult, Object status) {
        this.session = session;
        this.requestResult = requestResult;
        this.status = status;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }

    public Object getStatus() {
        return status;
    }

    /** Releases the network's ad; this stand-in holds none. */
    public void destroy() {}
}
