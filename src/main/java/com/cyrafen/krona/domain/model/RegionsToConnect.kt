package com.cyrafen.krona.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A city where a new facility can be connected.
 */
@Parcelize
data class RegionsToConnect(
    val nameCity: String?
) : Parcelable
