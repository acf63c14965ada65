/*
 * Observer callback writing the pair's first string to minView and its second string to secView.
 */
package draraVel

import app.viewbinding.DialogDraraVelBinding

class PairTextBinder(val binding: DialogDraraVelBinding) : (Pair<String, String>) -> Unit {
    override fun invoke(p1: Pair<String, String>) =
        with(binding) {
            minView.text = p1.first
            secView.text = p1.second
        }

}
