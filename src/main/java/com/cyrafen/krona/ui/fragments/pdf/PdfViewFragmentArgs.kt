/*
 * Carries PdfViewFragment's one required argument, the PDF address, through a Bundle under the key
 * url in both directions.
 */
package com.cyrafen.krona.ui.fragments.pdf

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-Args class of PdfViewFragment: the address of the PDF to show. */
data class PdfViewFragmentArgs(val url: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfViewFragmentArgs {
            bundle.classLoader = PdfViewFragmentArgs::class.java.classLoader
            // A bundle without url throws IllegalArgumentException here, while an empty string
            // passes.
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing and does not have an android:defaultValue" }
            return PdfViewFragmentArgs(url)
        }
    }
}
