// Stand-in for Appodeal's NetworkClient (com.appodeal.ads.networking): posts an API call's JSON body to its URL.
package com.appodeal.ads.networking

import com.appodeal.ads.AppodealApi
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object NetworkClient {
    /** The answer's JSON, null for an empty answer; a failure for an error status or no connection. */
    suspend fun request(api: AppodealApi): Result<JSONObject?> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL(api.url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(api.body.toString().toByteArray()) }
                if (connection.responseCode !in 200..299) {
                    throw java.io.IOException("HTTP " + connection.responseCode)
                }
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                if (text.isBlank()) null else JSONObject(text)
            } finally {
                connection.disconnect()
            }
        }
    }
}
