// Stand-in for Appodeal's ServiceOptions (com.appodeal.ads.modules.common.internal.service): what each service starts with.
package com.appodeal.ads.modules.common.internal.service

import android.content.Context
import com.appodeal.ads.ServiceDependencies
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.utils.Log

sealed class ServiceOptions {
    abstract val context: Context
    abstract val dependencies: ServiceDependencies

    class Appsflyer(
        override val context: Context,
        val appId: String,
        val devKey: String,
        val oneLinkId: String?,
        val senderId: String?,
        val enableLogs: Boolean,
        val isDebug: Boolean,
        override val dependencies: ServiceDependencies
    ) : ServiceOptions()

    class Adjust(
        override val context: Context,
        val token: String,
        val ifa: String,
        val isTestMode: Boolean,
        val environment: String,
        val eventTokens: Map<String, String>,
        val secretId: Long?,
        val secretInfo: String?,
        val isDebug: Boolean,
        override val dependencies: ServiceDependencies
    ) : ServiceOptions()

    class FacebookAnalytics(
        override val context: Context,
        val isEnabled: Boolean,
        val appId: String,
        val appSecret: String?,
        val isDebug: Boolean,
        override val dependencies: ServiceDependencies
    ) : ServiceOptions()

    class Firebase(
        override val context: Context,
        val sessionTimeout: Long,
        val topics: List<String>,
        val projectId: String?,
        val isEventTrackingEnabled: Boolean,
        val isRevenueTrackingEnabled: Boolean,
        val isDebug: Boolean,
        override val dependencies: ServiceDependencies
    ) : ServiceOptions()

    class StackAnalytics(
        override val context: Context,
        val url: String,
        val isEnabled: Boolean,
        val batchSize: Int,
        val reportInterval: Long,
        val isLoggingEnabled: Boolean,
        val isCrashReportingEnabled: Boolean,
        val deviceData: DeviceData,
        val applicationData: ApplicationData,
        val userPersonalData: UserPersonalData,
        /** Only log events of exactly this level are stored. */
        val reportLogLevel: Log.LogLevel = Log.LogLevel.debug,
        override val dependencies: ServiceDependencies
    ) : ServiceOptions()
}
