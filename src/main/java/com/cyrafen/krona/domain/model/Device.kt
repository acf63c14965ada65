/*
 * Device record whose active flag can change; the empty constructor yields zero id, null deviceId
 * and an inactive device.
 */
package com.cyrafen.krona.domain.model

data class Device(
    val id: Int,
    val name: String,
    val registrationId: String,
    val deviceId: String?,
    var active: Boolean,
    val dateCreated: String,
    val type: String
) {
    constructor() : this(0, "", "", null, false, "", "")
}
