// Stand-in for Appodeal's RequestResult (com.appodeal.ads): how one ad request ended.
package com.appodeal.ads;

public enum RequestResult {
    Canceled,
    TimeOutReached,
    Exception
}
