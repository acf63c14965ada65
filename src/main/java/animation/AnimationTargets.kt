package animation

import android.view.View

/** What MultiAnimatorUpdater's kind 0 fades: the view's alpha follows the animated value. */
interface FadingSite {
    val view: View
}

/** What ScaleAlphaAnimatorUpdater's kind 0 scales: both axes follow the animated value. */
interface Site {
    val view: View
}

/** What AnimatorUpdateDispatcher's kind 1 fades. */
interface AnimationTarget {
    val fadeView: View
}
