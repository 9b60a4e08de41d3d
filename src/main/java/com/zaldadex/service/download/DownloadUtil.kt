/*
 * Holds one OkHttpClient in a single lazily created instance reached through the companion's
 * instance property.
 */
package com.zaldadex.service.download

import okhttp3.OkHttpClient

class DownloadUtil private constructor() {
    companion object {
        val instance by lazy {
            DownloadUtil();
        }

    }

    private val client = OkHttpClient()


}
