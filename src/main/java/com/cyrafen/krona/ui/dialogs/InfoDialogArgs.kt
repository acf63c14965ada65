/*
 * Carries InfoDialog's two required string arguments to and from a Bundle under the keys title and
 * text. toBundle and fromBundle must keep using the same keys.
 */
package com.cyrafen.krona.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-Args class of InfoDialog: the title and the (HTML) text it shows. */
data class InfoDialogArgs(
    val title: String,
    val text: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("text", text)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogArgs {
            bundle.classLoader = InfoDialogArgs::class.java.classLoader
            // A bundle missing either key fails here with IllegalArgumentException from
            // requireNotNull. An empty string still passes.
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing and does not have an android:defaultValue" }
            val text = requireNotNull(bundle.getString("text")) { "Required argument \"text\" is missing and does not have an android:defaultValue" }
            return InfoDialogArgs(title, text)
        }
    }
}
