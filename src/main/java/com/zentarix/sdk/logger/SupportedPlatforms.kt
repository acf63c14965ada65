/*
 * Lists the two runtimes, ROBOELECTRIC and ANDROID, the logger tells apart.
 */
package com.zentarix.sdk.logger

internal enum class SupportedPlatforms {
    ROBOELECTRIC,
    ANDROID
}
