/*
 * Describes the navigation to the screen for a freeze that has already started, carrying the
 * Period object and an optional objectId.
 */
package app.stopcontrol

import android.os.Bundle
import android.os.Parcelable
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Period
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionStopControlFragmentToStopInfoIfStartFragment(
    val period: Period,
    val objectId:String? = null
) : NavDirections {

    override val arguments: Bundle get() = Bundle().apply {

        putString("objectId", objectId)


        // The check tests the declared class Period, not the instance, so every call takes the
        // same branch. If Period is neither Parcelable nor Serializable, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Period::class.java))
            putParcelable("period", period as Parcelable)

        else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
            putSerializable("period", period as Serializable)
        } else {
            throw UnsupportedOperationException(Period::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int = R.id.action_stopControlFragment_to_stopInfoIfStartFragment


}
