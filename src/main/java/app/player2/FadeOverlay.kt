package app.player2

import android.graphics.drawable.Drawable

/** What AnimatorUpdateDispatcher's kind 0 fades: a drawable overlay (alpha 0–255) and its fraction. */
interface FadeOverlay {
    val overlay: Drawable
    var alphaFraction: Float
}
