package com.zentarix.sdk.network.data.v5

/**
 * Only features starting with "ptz", in any letter case, are kept, and duplicate results collapse
 * in the set.
 */
val Featureful.ptzFeatures: Set<PtzFeature>
    get() = features
        .filter { it.startsWith(prefix = "ptz", ignoreCase = true) }
        .mapTo(mutableSetOf(), PtzFeature::fromRaw)
