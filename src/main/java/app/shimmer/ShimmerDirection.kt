/*
 * Shimmer sweep directions; ShimmerDrawer reverses progress for RIGHT_TO_LEFT.
 */
package app.shimmer

enum class ShimmerDirection(val value: Int) {
     LEFT_TO_RIGHT(0),
     RIGHT_TO_LEFT(1)
}
