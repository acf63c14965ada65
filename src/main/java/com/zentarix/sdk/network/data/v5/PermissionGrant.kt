package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Model of grant types.
 *
 * @property id Entity id.
 * @property granteeType Type of the object the grant is given to.
 * @property granteeId Id of the object the grant is given to.
 * @property granteeName Name of the object the grant is given to.
 * @property objectType Type of the granted object.
 * @property objectId Id of the granted object.
 * @property ownerId Object id who granted permissions.
 * @property ownerName Name of the grant owner.
 * @property ownerType Grant owner type.
 * @property permission Granted permission.
 * @property parents Parents of this grant.
 */
open class PermissionGrant(
    @SerializedName("id") val id: String,
    @SerializedName("grantee_type") val granteeType: String,
    @SerializedName("grantee_id") val granteeId: String,
    @SerializedName("grantee_name") val granteeName: String,
    @SerializedName("object_type") val objectType: String,
    @SerializedName("object_id") val objectId: String,
    @SerializedName("owner_id") val ownerId: String,
    @SerializedName("owner_name") val ownerName: String,
    @SerializedName("owner_type") val ownerType: String,
    @SerializedName("permission") val permission: String,
    @SerializedName("parents") val parents: List<PermissionGrantParent>?
)
