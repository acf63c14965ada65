package se

import androidx.fragment.app.w_2

/**
 * A w_2 subclass with one shared instance, q, created when the class is loaded.
 */
class g_2 : w_2() {
    companion object {
        @JvmField
        val q = g_2()
    }
}
