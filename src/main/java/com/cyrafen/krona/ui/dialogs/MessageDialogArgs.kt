package com.cyrafen.krona.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of messageDialog, as ChatFragment puts them: the message's date, title, text and
 * link; a missing one is empty.
 */
data class MessageDialogArgs(
    val date: String = "",
    val title: String = "",
    val info: String = "",
    val url: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDialogArgs {
            bundle.setClassLoader(MessageDialogArgs::class.java.classLoader)
            return MessageDialogArgs(
                bundle.getString("date") ?: "",
                bundle.getString("title") ?: "",
                bundle.getString("info") ?: "",
                bundle.getString("url") ?: ""
            )
        }
    }
}
