// Stand-in for StartApp's VideoListener (com.startapp.sdk.adsbase).
package com.startapp.sdk.adsbase;

public interface VideoListener {
    void onVideoCompleted();
}
