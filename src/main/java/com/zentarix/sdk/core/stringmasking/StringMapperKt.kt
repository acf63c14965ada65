/*
 * Applies an optional mapper; a null mapper returns the input unchanged.
 */
@file:JvmName("StringMapperKt")

package com.zentarix.sdk.core.stringmasking

fun StringMapper?.mapOrSelf(src: String): String = this?.map(src) ?: src
