package status

import androidx.annotation.StringRes
import com.cyrafen.krona.R

/**
 * How a queued change of a service suspension ended, with the text shown for it.
 */
enum class HelpContent(@StringRes val messageRes: Int) {
    ERROR(R.string.freeze_queue_error),
    WARNING(R.string.freeze_queue_warning),
    SUCCESSFULLY(R.string.freeze_queue_success)
}
