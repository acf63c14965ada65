package com.cyrafen.krona.domain.model

/**
 * Filter of the archive calendar's camera list.
 */
class CameraFilter
