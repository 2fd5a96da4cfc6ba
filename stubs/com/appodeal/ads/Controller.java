// Stand-in for Appodeal's Controller (com.appodeal.ads): the ad type controller a request reports to.
package com.appodeal.ads;

public class Controller<A, B, C> {}
