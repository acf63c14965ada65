package com.cyrafen.krona.app.scale

import com.cyrafen.krona.ui.views.video_player.DeltaCameraView
import videoplayer.ScaleChangeListener

/**
 * Ties a camera tile to its zoomable video, whose zoom shows or hides the tile's overlays.
 */
class CameraScaleListener(val cameraView: DeltaCameraView) : ScaleChangeListener
