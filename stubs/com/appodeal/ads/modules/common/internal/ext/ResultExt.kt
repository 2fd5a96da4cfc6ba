// Stand-in for Appodeal's Result helpers (com.appodeal.ads.modules.common.internal.ext).
package com.appodeal.ads.modules.common.internal.ext

fun <T> T.asSuccess(): Result<T> = Result.success(this)

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
