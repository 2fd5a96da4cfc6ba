// Stand-in for ironSource's SdkError (com.ironsource.sdk.error): an error code and message.
package com.ironsource.sdk.error;

public class SdkError {
    public final int code;
    public final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
