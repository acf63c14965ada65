package com.cyrafen.krona.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A phone number offered for binding a contract: phone is shown, hash is sent back to the back
 * end, isVerified marks the number shown with a check mark.
 */
@Parcelize
data class Phone(
    val phone: String,
    val hash: String,
    var isVerified: Boolean
) : Parcelable
