/*
 * Sealed base type whose subclasses each expose a string id and name.
 */
package com.zentarix.sdk.network.data.v5

sealed class Vendor {
  abstract val id: String
  abstract val name: String
}
