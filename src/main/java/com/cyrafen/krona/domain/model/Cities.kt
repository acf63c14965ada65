package com.cyrafen.krona.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * id is a String here, unlike Cites; data class equality compares all four fields.
 */
@Parcelize
data class Cities(
    val domain: String,
    val resourceUri: String,
    val id: String,
    val name: String
) : Parcelable
