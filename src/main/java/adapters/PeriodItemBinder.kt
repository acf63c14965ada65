/*
 * Inflates the item_period layout without attaching it and builds a PeriodItemBinding from its
 * child views, throwing when one is absent. Ten ids are looked up in a fixed order through nested
 * let blocks. missingId is set to each id just before its lookup, so the first null result ends
 * the chain and the closing elvis throws a NullPointerException with that id's resource name. Each
 * result is cast to its widget type, and the root must be a SwipeLayout.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import com.zerobranch.layout.SwipeLayout
import app.viewbinding.PeriodItemBinding
import viewlookup.ViewLookup

/** Создаёт PeriodItemBinding из разметки item_period. */
object PeriodItemBinder : (LayoutInflater, ViewGroup) -> PeriodItemBinding {

    /**
     * Has the same (inflater, parent) to binding shape as an inflater lambda. It returns a fully
     * populated binding or throws, and never returns null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PeriodItemBinding {

        // attachToRoot is false: parent supplies layout parameters only, and the view is not added
        // to it here.
        val view = inflater.inflate(R.layout.item_period, parent, false)

        // The lookups follow the order of these ids, and when several are missing the earliest one
        // is reported. For example, with iconView and periodView both absent, the message names
        // iconView.
        val dateView = R.id.dateView
        val deleteFreezeButton = R.id.deleteFreezeButton
        val editFreezeButton = R.id.editFreezeButton
        val iconView = R.id.iconView
        val infoView = R.id.infoView
        val mainLayout = R.id.mainLayout
        val periodView = R.id.periodView
        val serviceStopCard = R.id.serviceStopCard
        val subLayout = R.id.subLayout
        // templateContentLayout is checked last, after the root has been cast to SwipeLayout, so a
        // wrong root type throws a ClassCastException before this id is looked up.
        val templateContentLayout = R.id.templateContentLayout

        // Id проверяемого элемента; попадает в сообщение об ошибке, если элемент не найден.
        var missingId = dateView

        // A null from ViewLookup.findChild makes ?.let skip everything nested inside it, so the
        // chain's value becomes null and falls through to the throw.
        return (ViewLookup.findChild(view, dateView) as TextView?)
            ?.let { dateView ->
                missingId = deleteFreezeButton
                (ViewLookup.findChild(view, deleteFreezeButton) as ImageButton?)
                    ?.let { deleteFreezeButton ->
                        missingId = editFreezeButton
                        (ViewLookup.findChild(view, editFreezeButton) as ImageButton?)
                            ?.let { editFreezeButton ->
                                missingId = iconView
                                (ViewLookup.findChild(view, iconView) as ImageView?)
                                    ?.let { iconView ->
                                        missingId = infoView
                                        (ViewLookup.findChild(view, infoView) as TextView?)
                                            ?.let { infoView ->
                                                missingId = mainLayout
                                                (ViewLookup.findChild(view, mainLayout) as ConstraintLayout?)
                                                    ?.let { mainLayout ->
                                                        missingId = periodView
                                                        (ViewLookup.findChild(view, periodView) as TextView?)
                                                            ?.let { periodView ->
                                                                missingId = serviceStopCard
                                                                (ViewLookup.findChild(view, serviceStopCard) as MaterialCardView?)
                                                                    ?.let { serviceStopCard ->
                                                                        missingId = subLayout
                                                                        (ViewLookup.findChild(view, subLayout) as LinearLayout?)
                                                                            ?.let { subLayout ->
                                                                                val root = view as SwipeLayout
                                                                                // This is set after the root cast, so if that cast
                                                                                // fails the exception leaves before the elvis, and
                                                                                // missingId plays no part.
                                                                                missingId = templateContentLayout
                                                                                (ViewLookup.findChild(view, templateContentLayout) as FrameLayout?)
                                                                                    ?.let { templateContentLayout ->
                                                                                        PeriodItemBinding(
                                                                                            root,
                                                                                            dateView,
                                                                                            deleteFreezeButton,
                                                                                            editFreezeButton,
                                                                                            iconView,
                                                                                            infoView,
                                                                                            mainLayout,
                                                                                            periodView,
                                                                                            serviceStopCard,
                                                                                            root,
                                                                                        )
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
    }
}
