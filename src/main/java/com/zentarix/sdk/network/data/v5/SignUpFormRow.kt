/*
 * Gson model of one sign-up form field: JSON keys are mapped through SerializedName, and the
 * localized label and placeholder are optional string maps.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class SignUpFormRow(
  @SerializedName("argument_name") val argumentName: String,
  val name: String,
  val type: String,
  @SerializedName("maxlength") val maxLength: Int?,
  val required: Boolean?,
  @SerializedName("l_name") val localizedName: Map<String, String>?,
  val options: List<SignUpFormOptionsValue>?,
  @SerializedName("l_placeholder") val localizedPlaceholder: Map<String, String>?
) {
  /**
   * A missing or null required flag counts as false.
   */
  val safeRequired get() = required == true
}
