// Stand-in for Appodeal's AdController (com.appodeal.ads): the controller of one ad type's requests.
package com.appodeal.ads;

public class AdController<T> {}
