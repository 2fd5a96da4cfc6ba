// Stand-in for Appodeal's AdExtra (com.appodeal.ads): extra data sent with an ad event.
package com.appodeal.ads;

public class AdExtra {}
