package util

import n1.e0_2
import n1.m_2
import n1.z

/**
 * Packs the navController call into a () -> Unit so it can be stored or passed as an action. Each
 * invoke navigates again.
 */
class NavigateAction(
    private val navController: m_2,
    private val directions: z,
    private val extras: e0_2
) : () -> Unit {
    override operator fun invoke() {
        navController.m(directions.b(),directions.a(), extras)
    }
}
