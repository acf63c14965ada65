/*
 * Makes random digit and alphanumeric strings from one shared Random seeded with the current time.
 * Alphanumeric values are drawn from 0..61 and mapped to characters: 0..9 become digits, 10..35
 * become a..z and 36..61 become A..Z.
 */
@file:JvmName("RandomUtilsKt")

package com.zentarix.sdk.network.utils

import java.util.Random

private val rnd = Random(
    System.currentTimeMillis()
)

private const val ALPHA_NUMERIC_SIZE = 62

/**
 * nextFloat()*10 truncates into 0..9, so each digit falls in that range.
 */
fun generateNumber(length: Int, prefix: String = "") =
    (0 until length).map { (rnd.nextFloat() * 10).toInt() }
        .joinToString("", prefix) { it.toString() }

/**
 * The index array and the list use the same length, so position i always has a drawn value.
 */
fun Random.alphaNumericString(length: Int) =
    IntArray(length) { nextInt(ALPHA_NUMERIC_SIZE) }.let { numbers ->
        ArrayList<Char>(length).run {
            repeat(length) { i ->
                add(
                    i,
                    intToAlphaNumeric(numbers[i])
                )
            }
            joinToString("")
        }
    }

fun genAlphaNumeric(length: Int) =
    rnd.alphaNumericString(length)

fun genAlphaNumericString(length: Int) =
    rnd.alphaNumericString(length)

/**
 * mod keeps negative input in range, so -1 maps to 61 and gives 'Z'.
 */
fun Int.encodeToAlphaNumeric() =
    this.mod(ALPHA_NUMERIC_SIZE).let { char ->
        // numeric (0..9)
        if (char < 10) char.toString()[0]
        // lower letter (<a;z>)
        else if (char < 36) ('a' + (char - 10))
        // upper letter (<A;Z>)
        else ('A' + (char - 36))
    }

fun intToAlphaNumeric(n: Int) =
    n.encodeToAlphaNumeric()
