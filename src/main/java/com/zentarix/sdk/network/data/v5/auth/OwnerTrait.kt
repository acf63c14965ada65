package com.zentarix.sdk.network.data.v5.auth

/**
 * Something that belongs to a user or another owner in the cloud.
 */
interface OwnerTrait {
    val ownerType: String
    val ownerId: Long
}
