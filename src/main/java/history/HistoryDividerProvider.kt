package history

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.main.history.HistoryEventsFragment

/** The line drawn between two history rows, from the fragment's context. */
class HistoryDividerProvider(private val fragment: HistoryEventsFragment) : () -> Drawable? {
    override fun invoke(): Drawable? = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.divider_history)
}
