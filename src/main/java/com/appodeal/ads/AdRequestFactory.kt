/*
 * Each call makes a fresh AdRequestBuilder, fills it with the three values held by the factory,
 * and enables its request types before returning it.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.binders.RequestType

internal class AdRequestFactory(
    private val adRequest: AdController<*>,
    private val adRequestParams: AdRequestParams<*>,
    private val controller: Controller<*, *, *>
) : () -> AdRequestBuilder {

    override fun invoke(): AdRequestBuilder {
        val builder = AdRequestBuilder(0)
        builder.adRequest = adRequest
        builder.controller = controller
        builder.adRequestParams = adRequestParams
        // Passes every type in RequestType.all, then five named types after them, as one vararg
        // list.
        builder.requestTypes(
            *RequestType.all.toTypedArray(),
            RequestType.AdRequest,
            RequestType.Sessions,
            RequestType.Adapters,
            RequestType.AdStat,
            RequestType.Get
        )
        return builder
    }
}
