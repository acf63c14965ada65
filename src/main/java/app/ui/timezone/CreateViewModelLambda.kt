/*
 * Koin owner factory that passes the one fragment for both ViewModelOwner arguments on each call.
 */
package app.ui.timezone

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CreateViewModelLambda(private val fragment: Fragment) : () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner {
    return ViewModelOwner(fragment, fragment)
  }
}
