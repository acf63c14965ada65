/*
 * Hashing helpers that return digests as lowercase hex, used in request signing; strings are
 * hashed as their UTF-8 bytes.
 */
@file:JvmName("HashEncodingKt")

package com.zentarix.sdk.network.requestsigning

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun hmacSha1(data: String, key: String): String {
    val hasher = Mac.getInstance("HmacSHA1");
    hasher.init(SecretKeySpec(key.stringToByteArray(), "HmacSHA1"))
    return hasher.doFinal(data.stringToByteArray()).toHexString()
}

fun sha1(data: String): String {
    val md = MessageDigest.getInstance("SHA-1")
    val digestBytes = data.stringToByteArray().let { digestBytes ->
        md.update(digestBytes, 0, digestBytes.size)
        md.digest()
    }

    return digestBytes.toHexString()
}

/**
 * Writes two hex digits per byte, negative bytes included, so a 20-byte SHA-1 digest gives 40
 * characters.
 */
fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

/**
 * Big-Endian
 */
fun Int.toHexString(): String {
    val retval = ByteArray(4)
    // Shifts by 24, 16, 8, then 0 bits, highest byte first: 258 gives "00000102".
    for (i in retval.indices) retval[i] = (toInt() shr 8 * (3 - i) and 0xff).toByte()
    return retval.toHexString()
}

private fun String.stringToByteArray(): ByteArray = toByteArray()
