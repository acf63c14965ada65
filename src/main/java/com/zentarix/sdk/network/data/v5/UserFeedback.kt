package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Receiver email is the only required field. Every sender detail may be null.
 */
data class UserFeedback(
  @b_2("receiver_email") val receiverEmail: String,
  @b_2("sender_email") val senderEmail: String?,
  @b_2("name") val name: String?,
  @b_2("phone") val phone: String?,
  @b_2("text") val text: String?,
  @b_2("subject") val subject: String?,
)
