package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Model of API projection format.
 *
 * @param projection Map of field key-value pairs that represents projection.
 */
class Projection private constructor(
    @SerializedName("projection") val projection: Map<String, Any?>
) {

    /**
     * With includeOtherFields false, each nesting level gets "_others": 0 unless a non-null value
     * is already set.
     */
    constructor(
        projection: Map<String, Any?>,
        includeOtherFields: Boolean = true
    ) : this(
        if (includeOtherFields) projection else projection.withStrictFlagIfAbsent()
    )

    constructor(
        vararg fieldMapping: Pair<String, Any>,
        includeOtherFields: Boolean = true
    ) : this(
        projection = when (fieldMapping.size) {
            // No pairs give an empty projection. With strict mode it becomes {"_others": 0}.
            0 -> emptyMap()
            1 -> mapOf(fieldMapping[0])
            else -> fieldMapping.toMap()
        },
        includeOtherFields = includeOtherFields
    )

    companion object {
        private const val OTHERS_FIELDS = "_others"

        /**
         * Copies the map recursively and sets [OTHERS_FIELDS] to 0 on every level where it is absent.
         */
        private fun Map<*, *>.withStrictFlagIfAbsent(): Map<String, Any?> {
            // Nested maps are copied, so the caller's map is never modified.
            val result = mutableMapOf<Any?, Any?>()
            for ((key, value) in this) {
                result[key] = if (value is Map<*, *>) value.withStrictFlagIfAbsent() else value
            }
            // A key holding null counts as absent, so {"_others": null} becomes 0. An explicit 1
            // is kept.
            if (result[OTHERS_FIELDS] == null) {
                result[OTHERS_FIELDS] = 0
            }
            @Suppress("UNCHECKED_CAST")
            return result.toMap() as Map<String, Any?>
        }

        /**
         * Removes all fields, except explicitly added to projection.
         */
        fun disableOtherFields(projection: Map<String, Any?>): Map<String, Any?> {
            return projection.withStrictFlagIfAbsent()
        }
    }
}
