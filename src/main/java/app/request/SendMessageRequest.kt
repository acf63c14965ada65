/*
 * Message body whose Kotlin names differ from its JSON keys: text is sent as body, forChief as
 * send_to_chief.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class SendMessageRequest(
  @JsonName("title") private var titleType: Int?,
  @JsonName("body") private val text: String,
  @JsonName("send_to_chief") private val forChief: Int?,
  @JsonName("tech_info") private val techInfo: String,
  @JsonName("form_id") private val formId: String?
) {
  /**
   * Uses the label MessageRequest, not the class name.
   */
  override fun toString(): String =
    "MessageRequest(titleType=$titleType, text=$text, forChief=$forChief, techInfo=$techInfo, formId=$formId)"
}
