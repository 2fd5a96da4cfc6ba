// Stand-in for StartApp's Ad (com.startapp.sdk.adsbase).
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
