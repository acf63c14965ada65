/*
 * Maps an integer code to a title resource, a description resource and an active flag. fromCode
 * returns ERROR_STATUS_TYPE for any code that no constant declares.
 */
package com.cyrafen.krona.domain.model

import androidx.annotation.StringRes
import com.cyrafen.krona.R

enum class StatusType(val code: Int, @param:StringRes val titleRes: Int, @param:StringRes val descriptionRes: Int, val isActive: Boolean) {
    SECOND_STATUS_TYPE(2, R.string.act_sent_sent, R.string.payment_payment_sent, true), THIRD_STATUS_TYPE(3, R.string
            .act_sent_sent, R.string.payment_payment_sent, true), FOURTH_STATUS_TYPE(
            4, R.string.act_sent_sent, R.string.payment_payment_sent, true),
    ERROR_STATUS_TYPE(0, R.string.error, R.string.error, false);
    companion object {
    /**
     * Scans values() in declaration order and returns the first match. fromCode(3) gives
     * THIRD_STATUS_TYPE, while fromCode(7) and fromCode(0) both give ERROR_STATUS_TYPE.
     */
    fun fromCode(code: Int): StatusType {
            for (type in values()) {
                if (type.code == code) return type
            }
            return ERROR_STATUS_TYPE
        }
    }

}
