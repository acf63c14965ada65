package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.PeriodItemBinding

/** Создаёт PeriodItemBinding из разметки item_period. */
object PeriodItemBinder : (LayoutInflater, ViewGroup) -> PeriodItemBinding {

    /**
     * attachToRoot is false, so the adapter attaches the row itself; parent is used only to build
     * the layout params. A missing child of item_period is reported by its resource name.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PeriodItemBinding =
        PeriodItemBinding.inflate(inflater, parent, false)
}
