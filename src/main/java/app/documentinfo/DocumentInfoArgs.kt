/*
 * Carries the two required strings of the document screen in and out of a Bundle under the keys
 * "title" and "url". toBundle and fromBundle must use the same keys.
 */
package app.documentinfo

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of documentInfoFragment: the document's title and its url path on the site.
 */
data class DocumentInfoArgs(val title: String, val url: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("url", url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentInfoArgs {
            bundle.setClassLoader(DocumentInfoArgs::class.java.classLoader)
            // A missing key and a stored null both throw here, so an empty string passes but a
            // null does not.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null.")
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null.")
            return DocumentInfoArgs(title, url)
        }
    }
}
