// Stand-in for Appodeal's ServiceError (com.appodeal.ads.service): why a service did not start.
package com.appodeal.ads.service

sealed class ServiceError(message: String) : Throwable(message) {
    object InitializationTimeout : ServiceError("Service initialization timed out")
}
