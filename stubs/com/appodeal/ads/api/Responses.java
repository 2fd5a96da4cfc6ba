// Stand-in for Appodeal's API responses (com.appodeal.ads.api): one server answer.
package com.appodeal.ads.api;

public class Responses {
    public static class ApiResponse {}
}
