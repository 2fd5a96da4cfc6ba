// Stand-in for Appodeal's AdRequestParams (com.appodeal.ads): the flags a request starts with.
package com.appodeal.ads;

public class AdRequestParams<T> {
    public boolean disabled;
    public boolean autoLoad;
}
