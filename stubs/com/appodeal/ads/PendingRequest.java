// Stand-in for Appodeal's pending ad request (com.appodeal.ads): keeps its result and end time.
package com.appodeal.ads;

public class PendingRequest {
    private RequestResult requestResult;
    private long endTime;

    public RequestResult getRequestResult() {
        return requestResult;
    }

    public void setRequestResult(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
