package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("id") val id: String,
    @b_2("grantee_type") val granteeType: String,
    @b_2("grantee_id") val granteeId: String,
    @b_2("grantee_name") val granteeName: String,
    @b_2("object_type") val objectType: String,
    @b_2("object_id") val objectId: String,
    @b_2("owner_id") val ownerId: String,
    @b_2("owner_name") val ownerName: String,
    @b_2("owner_type") val ownerType: String,
    @b_2("permission") val permission: String,
    @b_2("parents") val parents: List<PermissionGrantParent>?
)
