// Stand-in for Appodeal's LoadingError (com.appodeal.ads.networking): why a load ended, as a request result.
package com.appodeal.ads.networking;

import com.appodeal.ads.RequestResult;

public enum LoadingError {
    Canceled(RequestResult.Canceled);

    private final RequestResult requestResult;

    LoadingError(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }
}
