/*
 * Vendor-not-found error that adds nothing to GenericError beyond its distinct type.
 */
package com.zentarix.sdk.network.data.error

class VendorNotFoundError(
    httpCode : Int,
    codeName : String,
    originMessage : String
) : GenericError(httpCode, codeName, originMessage)
