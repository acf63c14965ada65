package com.zentarix.sdk.network.data.v5

/**
 * Has the feature names the cloud lists for it ("ptz_pan", "image/upside_down"...).
 */
interface Featureful {
    val features: List<String>
}

/**
 * Only features starting with "ptz", in any letter case, are kept, and duplicate results collapse
 * in the set.
 */
val Featureful.ptzFeatures: Set<PtzFeature>
    get() = features
        .filter { it.startsWith(prefix = "ptz", ignoreCase = true) }
        .mapTo(mutableSetOf(), PtzFeature::fromRaw)
