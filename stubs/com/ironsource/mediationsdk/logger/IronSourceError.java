// Stand-in for ironSource's IronSourceError (com.ironsource.mediationsdk.logger).
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {

    /**
     * The code and message are package-private here, with no getErrorCode or getErrorMessage as in
     * the ironSource SDK.
     */
    final int errorCode;
    final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
