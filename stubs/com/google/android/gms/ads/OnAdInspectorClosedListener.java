// Stand-in for AdMob's OnAdInspectorClosedListener (com.google.android.gms.ads).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdError error);
}
