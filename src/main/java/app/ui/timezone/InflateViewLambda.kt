/*
 * Row inflater that builds one ChoiceItemBinding per call from the given inflater and parent.
 */
package app.ui.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ChoiceItemBinding

object InflateViewLambda : (LayoutInflater, ViewGroup) -> ChoiceItemBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChoiceItemBinding {
    return ChoiceItemBinding.inflate(inflater, parent)
  }
}
