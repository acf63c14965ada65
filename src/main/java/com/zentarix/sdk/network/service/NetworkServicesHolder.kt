/*
 * Builds and holds one instance of each network service for a single SDK setup, all created
 * eagerly in property initializers when the internal constructor runs. The same authClientId goes
 * to the auth, public-access and idam services, and clientVersion goes to the auth and
 * public-access services. Two services are optional: api5 exists only when an access token is
 * given, and publicApi5Service only when the SDK has a public API URL, so callers must null-check
 * both.
 */
package com.zentarix.sdk.network.service

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.v4.Api4Service
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.network.service.v5.api.CustomerCloudsService
import com.zentarix.sdk.network.service.v5.auth.Auth5Service
import com.zentarix.sdk.network.service.v5.external.ExternalService
import com.zentarix.sdk.network.service.v5.idam.IdamService
import com.zentarix.sdk.network.service.v5.publicaccess.PublicAccessApi5Service

public class NetworkServicesHolder internal constructor(
	zentarixNetworkSdk: ZentarixNetworkSdk,
	public val accessToken: AccessToken?,
	authClientId: String,
	partnerId: String,
	clientVersion: String,
	clientInfo: ClientInfo,
	log: Logger,
) {

	/**
	 * Built whether or not an access token exists, so authentication is available before any token
	 * has been obtained.
	 */
	public val authService: Auth5Service = Auth5Service(
		zentarixNetworkSdk = zentarixNetworkSdk,
		clientId = authClientId,
		clientVersion = clientVersion,
		clientInfo = clientInfo,
		authBaseUrl = zentarixNetworkSdk.baseApiUrl,
		logger = log,
	)
	public val api5: Api5Service? = accessToken?.let {
		Api5Service(
			zentarixNetworkSdk = zentarixNetworkSdk,
			accessToken = it,
			log = log,
		)
	}
	public val publicApi5Service: PublicAccessApi5Service? = zentarixNetworkSdk.publicApi5Url?.let {
		PublicAccessApi5Service(
			zentarixNetworkSdk = zentarixNetworkSdk,
			api5PublicApiUrl = it,
			log = log,
			clientId = authClientId,
			partnerId = partnerId,
			version = clientVersion,
		)
	}
	public val customerCloudsService: CustomerCloudsService = CustomerCloudsService(zentarixNetworkSdk, log)
	public val api4: Api4Service = Api4Service(zentarixNetworkSdk, log)
	public val externalService: ExternalService = ExternalService(zentarixNetworkSdk)
	public val idamService: IdamService = IdamService(authClientId, zentarixNetworkSdk, log)
}
