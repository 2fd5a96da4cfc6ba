/*
 * Initializes, in parallel, each service that has a settings section in a loaded config, and
 * returns one result per service that was started. For each ServiceVariant, invoke builds
 * ServiceOptions from the matching config section. It adds the shared context, debug and test
 * flags, and one ServiceDependencies object, and skips variants whose section is absent. Each
 * options object goes to registry.initialize in its own async job on the default dispatcher, under
 * a per-variant timeout. The jobs are then awaited in the order they were started. Successes are
 * logged at verbose level.
 */
package com.appodeal.ads

import android.content.Context
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.common.internal.ext.asSuccess
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.modules.common.internal.service.ServiceVariant
import com.appodeal.ads.modules.common.internal.service.ServicesRegistry
import com.appodeal.ads.networking.LoadedConfig
import com.appodeal.ads.service.ServiceError
import com.appodeal.ads.services.ServicesHolder
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

private class RegisterServicesUseCase {

    /**
     * The call suspends until every started initialization has finished or timed out. All jobs are
     * children of coroutineScope, so an exception thrown by one job, as opposed to a failed
     * Result, cancels the others and is rethrown from invoke.
     */
    suspend operator fun invoke(
        context: Context,
        loadedConfig: LoadedConfig,
        deviceAdvertisingId: String,
        isDebug: Boolean,
        isTestMode: Boolean,
        applicationData: ApplicationData,
        deviceData: DeviceData,
        userPersonalData: UserPersonalData,
        registry: ServicesRegistry,
    ): List<Pair<ServiceVariant, Result<Service>>> = coroutineScope {
        // Keeps a named reference to the coroutineScope receiver so that async inside the forEach
        // lambda starts children of this call's scope.
        val servicesScope: CoroutineScope = this
        // A single dependencies object, built from ServicesHolder.dependencies, is passed into
        // every options object below.
        val dependencies = ServiceDependencies(ServicesHolder.dependencies)
        val results = mutableListOf<Pair<ServiceVariant, Result<Service>>>()
        val deferredResults = mutableListOf<Pair<ServiceVariant, Deferred<Result<Service>>>>()
        // Variants are visited in enum declaration order. A variant whose config section is null
        // yields null options and gets no entry in the returned list.
        ServiceVariant.values().forEach { variant ->
            val options = when (variant) {
                ServiceVariant.Appsflyer ->
                    loadedConfig.appsflyer?.let {
                        ServiceOptions.Appsflyer(
                            context,
                            it.appId,
                            it.devKey,
                            it.oneLinkId,
                            it.senderId,
                            it.enableLogs,
                            isDebug,
                            dependencies
                        )
                    }
                ServiceVariant.Adjust ->
                    loadedConfig.adjust?.let {
                        ServiceOptions.Adjust(
                            context,
                            it.token,
                            deviceAdvertisingId,
                            isTestMode,
                            it.environment,
                            it.eventTokens,
                            it.secretId,
                            it.secretInfo,
                            isDebug,
                            dependencies
                        )
                    }
                ServiceVariant.FacebookAnalytics ->
                    loadedConfig.facebookAnalytics?.let {
                        ServiceOptions.FacebookAnalytics(
                            context,
                            true,
                            it.appId,
                            it.appSecret,
                            isDebug,
                            dependencies
                        )
                    }
                ServiceVariant.Firebase ->
                    loadedConfig.firebase?.let {
                        ServiceOptions.Firebase(
                            context,
                            it.sessionTimeout,
                            it.topics,
                            it.projectId,
                            it.isEventTrackingEnabled,
                            it.isRevenueTrackingEnabled,
                            isDebug,
                            dependencies
                        )
                    }
                ServiceVariant.StackAnalytics ->
                    loadedConfig.stackAnalytics?.let {
                        ServiceOptions.StackAnalytics(
                            context,
                            it.url,
                            it.isEnabled,
                            it.batchSize,
                            it.reportInterval,
                            it.isLoggingEnabled,
                            it.isCrashReportingEnabled,
                            deviceData,
                            applicationData,
                            userPersonalData,
                            dependencies = dependencies
                        )
                    }
            }
            // A job starts only for variants that have options. The loop does not wait on the job,
            // so all initializations run at the same time.
            if (options != null) {
                val result = servicesScope.async(Dispatchers.Default) {
                    // The timeout comes from the same config section as the options. If that
                    // section's timeout is null, 15000 ms applies, so such a service may run for
                    // up to 15 seconds.
                    val timeoutMillis = when (variant) {
                        ServiceVariant.Appsflyer -> loadedConfig.appsflyer?.timeout
                        ServiceVariant.Adjust -> loadedConfig.adjust?.timeout
                        ServiceVariant.FacebookAnalytics -> loadedConfig.facebookAnalytics?.timeout
                        ServiceVariant.Firebase -> loadedConfig.firebase?.timeout
                        ServiceVariant.StackAnalytics -> loadedConfig.stackAnalytics?.timeout
                    } ?: 15000L

                    // withTimeoutOrNull returns null when the time runs out. That null becomes a
                    // failed Result carrying ServiceError.InitializationTimeout rather than an
                    // exception, so one slow service does not cancel the rest.
                    withTimeoutOrNull(timeoutMillis) {
                        registry.initialize(options)
                    } ?: Result.failure(ServiceError.InitializationTimeout)
                }
                deferredResults.add(variant to result)
            }
        }
        // Results are awaited in the order the jobs were added, which keeps the returned list in
        // enum order. A fast service's result is still collected only after the slower ones
        // started before it.
        deferredResults.forEach { (variant, result) ->
            val serviceResult = result.await()
            // A successful Service is re-wrapped with asSuccess and logged with its formatted name
            // and SDK version.
            serviceResult.onSuccess { service ->
                results.add(variant to service.asSuccess())
                Log.log(
                    "Service",
                    "Info",
                    "${service.info.name.format()} - ver. ${service.info.sdkVersion} initialized",
                    Log.LogLevel.verbose
                )
            }
            // Failures, including timeouts, are kept alongside their variant so callers can see
            // which service failed and why.
            serviceResult.onFailure {
                results.add(variant to it.asFailure())
            }
        }
        // The list is empty when the config has none of the five sections.
        results
    }
}
