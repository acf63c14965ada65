/*
 * Declares a single POST call that asks for the customer's clouds, with the FIND operation fixed
 * in the query string.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.network.data.v5.CloudInfo
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import retrofit2.http.POST

interface CustomerCloudsServiceBase {

    @NoAuth
    @POST("/customer_clouds?op=FIND")
    fun getCustomerClouds(): NetworkCall<List<CloudInfo>>

}
