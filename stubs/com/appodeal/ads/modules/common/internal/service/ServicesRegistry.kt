// Stand-in for Appodeal's ServicesRegistry (com.appodeal.ads.modules.common.internal.service): starts a service.
package com.appodeal.ads.modules.common.internal.service

interface ServicesRegistry {
    suspend fun initialize(options: ServiceOptions): Result<Service>
}
