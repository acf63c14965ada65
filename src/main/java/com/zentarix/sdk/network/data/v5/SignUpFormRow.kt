package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

data class SignUpFormRow(
  @b_2("argument_name") val argumentName: String,
  val name: String,
  val type: String,
  @b_2("maxlength") val maxLength: Int?,
  val required: Boolean?,
  @b_2("l_name") val localizedName: Map<String, String>?,
  val options: List<SignUpFormOptionsValue>?,
  @b_2("l_placeholder") val localizedPlaceholder: Map<String, String>?
) {
  /**
   * A null required flag is treated as optional, the same as false.
   */
  val safeRequired get() = required == true
}
