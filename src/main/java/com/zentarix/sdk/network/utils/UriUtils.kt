/*
 * Returns a new Uri with an access_token query parameter appended.
 */
@file:JvmName("UriUtils")

package com.zentarix.sdk.network.utils

import android.net.Uri

fun Uri.appendToken(token: String): Uri =
    this.buildUpon()
        .appendQueryParameter("access_token", token)
        .build()
