/*
 * Parcelable device summary with a photo URL, name and description text.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    val photoUrl: String,
    val name: String,
    val description: String
) : Parcelable
