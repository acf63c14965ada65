/*
 * Wraps a generated client for the customer clouds endpoint. The client is built once from the
 * SDK's service builder with the customer clouds base URL and authorization enabled, and
 * getCustomerClouds only forwards to it.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.CloudInfo
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

class CustomerCloudsService(zentarixNetworkSdk: ZentarixNetworkSdk, log: Logger) {

    private val base: CustomerCloudsServiceBase = zentarixNetworkSdk
        .serviceBuilder(baseUrl = zentarixNetworkSdk.customerCloudsBaseUrl)
        .withAuthorization()
        .build(CustomerCloudsServiceBase::class.java)

    fun getCustomerClouds(): NetworkCall<List<CloudInfo>> = base.getCustomerClouds()

}
