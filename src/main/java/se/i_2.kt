package se

import androidx.fragment.app.w_2

/**
 * A w_2 subclass that carries one read-only string, q, set by the constructor.
 */
class i_2(@JvmField val q: String) : w_2()
