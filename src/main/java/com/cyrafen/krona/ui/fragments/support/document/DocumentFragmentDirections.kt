/*
 * Builds the navigation action that opens a document's page from the document list, with the
 * document's title and url passed as its arguments. The private class and private constructor mean
 * callers can only get the action through the companion's factory.
 */
package com.cyrafen.krona.ui.fragments.support.document

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class DocumentFragmentDirections private constructor() {

    private data class ActionDocumentFragmentToDocumentInfoFragment(
        val title: String,
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentFragment_to_documentInfoFragment

        /**
         * Each read builds a new Bundle, so changes a caller makes to one Bundle don't carry over
         * to the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys must match the argument names DocumentInfoArgs reads.
                result.putString("title", title)
                result.putString("url", url)
                return result
            }
    }

    companion object {
        fun actionDocumentFragmentToDocumentInfoFragment(title: String, url: String): NavDirections =
            ActionDocumentFragmentToDocumentInfoFragment(title, url)
    }
}
