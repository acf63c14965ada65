package videoplayer

/**
 * Set on a ZoomableVideoLayout to follow its zoom; the layout reads the camera view through it.
 */
interface ScaleChangeListener
