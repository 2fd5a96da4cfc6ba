// Stand-in for Appodeal's LoadedConfig (com.appodeal.ads.networking): the services sections of the SDK config.
package com.appodeal.ads.networking

class LoadedConfig(
    val appsflyer: Appsflyer? = null,
    val adjust: Adjust? = null,
    val facebookAnalytics: FacebookAnalytics? = null,
    val firebase: Firebase? = null,
    val stackAnalytics: StackAnalytics? = null
) {
    class Appsflyer(
        val appId: String,
        val devKey: String,
        val oneLinkId: String?,
        val senderId: String?,
        val enableLogs: Boolean,
        val timeout: Long?
    )

    class Adjust(
        val token: String,
        val environment: String,
        val eventTokens: Map<String, String>,
        val secretId: Long?,
        val secretInfo: String?,
        val timeout: Long?
    )

    class FacebookAnalytics(val appId: String, val appSecret: String?, val timeout: Long?)

    class Firebase(
        val sessionTimeout: Long,
        val topics: List<String>,
        val projectId: String?,
        val isEventTrackingEnabled: Boolean,
        val isRevenueTrackingEnabled: Boolean,
        val timeout: Long?
    )

    class StackAnalytics(
        val url: String,
        val isEnabled: Boolean,
        val batchSize: Int,
        val reportInterval: Long,
        val isLoggingEnabled: Boolean,
        val isCrashReportingEnabled: Boolean,
        val timeout: Long?
    )
}
