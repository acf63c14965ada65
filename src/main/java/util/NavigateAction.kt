/*
 * Holds a navigation as a no-argument callback; invoking it navigates by the directions' action ID
 * and arguments with the stored options.
 */
package util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class NavigateAction(
    private val navController: NavController,
    private val directions: NavDirections,
    private val extras: NavOptions
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(directions.actionId, directions.arguments, extras)
    }
}
