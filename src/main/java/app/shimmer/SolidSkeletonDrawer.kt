/*
 * Skeleton drawer with the base single-color paint and no animation.
 */
package app.shimmer

import android.view.View

class SolidSkeletonDrawer(view: View, color: Int) : SkeletonDrawer(view, color)
