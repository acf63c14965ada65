/*
 * Holds a camera's Wi-Fi network name and authentication type; Gson fills them, and other code can
 * only read them.
 */
package com.zentarix.sdk.network.data.v4.camera

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
class WifiInfo {
    var ssid: String? = null
        private set

    @JsonName("auth_type")
    var authType: String? = null
        private set

}
