/*
 * Exposes a possibly null NetworkError through ICallError; with a null error, the code name and
 * message are null and the HTTP code defaults to 500.
 */
package com.zentarix.sdk.ui.impl.data

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.ui.timeline.data.ICallable

internal data class ZentarixNetworkError(
    private val error: NetworkError?
) : ICallable.ICallError {

    override fun getCodeName(): String? {
        return error?.codeName
    }

    override fun getHttpCode(): Int {
        return error?.httpCode ?: 500
    }

    override fun getOriginMessage(): String? {
        return error?.originMessage
    }
}
