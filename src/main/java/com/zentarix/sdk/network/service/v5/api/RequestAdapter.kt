/*
 * Declares a hook that maps an OkHttp request to a replacement request.
 */
package com.zentarix.sdk.network.service.v5.api

import okhttp3.Request

interface RequestAdapter {
    fun adapt(request: Request): Request
}
