// Stand-in for Appodeal's AdLoadRequest (com.appodeal.ads): one load of an ad type.
package com.appodeal.ads;

public class AdLoadRequest {}
