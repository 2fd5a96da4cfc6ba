/*
 * Sends a sessions request through NetworkClient and logs any failure.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.ErrorLogger
import com.appodeal.ads.networking.NetworkClient

internal suspend fun AppodealApi.sessionsRequest(session: Session) {
    NetworkClient.request(this).onFailure {
        ErrorLogger.log(it)
    }.onSuccess {
        // A null body or a missing flag leaves the session in SessionStore.
        if (it != null && it.optBoolean("session_drop_store")) {
            SessionStore.remove(session.id)
        }
    }
}
