package app.ui.timezone

import adapters.ChoiceViewHolder
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.App
import org.joda.time.DateTimeZone

/**
 * Reads App.pendingVersion (the saved zone, which the dates are shown in) on every call, so new
 * holders reflect the latest saved choice.
 */
object CreateTimeZoneLambda : (ChoiceItemBinding) -> ChoiceViewHolder {
  override fun invoke(binding: ChoiceItemBinding): ChoiceViewHolder {
    // the saved time zone, or the device's one when none was chosen
    return ChoiceViewHolder(binding, App.pendingVersion ?: DateTimeZone.getDefault().id)
  }
}
