/*
 * Wraps an Api4Error as an exception for the API4 code path and turns it into a NetworkError with
 * status 500, whatever the error's code.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NetworkErrorAdapterException

/**
 * Exception обёртка для использования во внутренней архитектуре API4
 */
internal class Api4NetworkException(val error: Api4Error) : NetworkErrorAdapterException() {
    override fun toNetworkError(): NetworkError {
        return NetworkError.fromBaseError(500, error)
    }
}
