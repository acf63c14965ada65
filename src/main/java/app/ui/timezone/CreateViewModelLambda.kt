package app.ui.timezone

import androidx.fragment.app.Fragment
import app.viewmodel.StoreHolder

class CreateViewModelLambda(private val fragment: Fragment) : () -> StoreHolder {
  override fun invoke(): StoreHolder {
    // Scopes the view model to this fragment's store, not the activity's.
    return StoreHolder(fragment.viewModelStore, fragment)
  }
}
