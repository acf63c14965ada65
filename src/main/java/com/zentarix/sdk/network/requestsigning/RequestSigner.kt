/*
 * Signs an OkHttp request by adding a cseq query parameter, hashing the sequenced request, and
 * appending the secretSinger output as a cs parameter. cseq joins a per-signer random session with
 * a process-wide counter seeded from the clock. Because of this, signing the same request twice
 * gives different URLs and different signatures.
 */
package com.zentarix.sdk.network.requestsigning

import com.zentarix.sdk.network.utils.genAlphaNumericString
import com.zentarix.sdk.network.utils.path
import com.zentarix.sdk.network.utils.string
import com.zentarix.sdk.network.utils.withEncodedParamAdded
import okhttp3.HttpUrl
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Request

private const val CSEQ = "cseq"
private const val CSEQ_SEPARATOR = ":"

private const val CS = "cs"

private val tick = AtomicLong(System.currentTimeMillis())

/**
 * Grows with every call, so no two signed requests share a cseq.
 */
private fun monotonicTick(): Long = tick.incrementAndGet()

class RequestSigner(
    private val secretSinger: (String) -> String
) {

    // Generated once per RequestSigner, so every cseq this signer produces starts with the same
    // session prefix.
    private val session = genAlphaNumericString(8)

    // Joins method, path, encoded query and body with colons, with an empty string for a missing
    // body. Since the query already holds cseq, the hash changes with every call.
    private fun signRequestGetSequencedRequestHash(request: Request, urlSequenced: HttpUrl): String =
        sha1(
            listOf(
                request.method,
                urlSequenced.path(),
                urlSequenced.encodedQuery,
                request.body?.string().orEmpty()
            ).joinToString(":")
        )

    private fun signRequestGetSequencedUrl(request: Request): HttpUrl {
        val cseq = "$session$CSEQ_SEPARATOR${monotonicTick()}"
        return request.url.withEncodedParamAdded(CSEQ, cseq)
    }

    // Order matters: cs is added after hashing, so the hash covers cseq but not cs itself.
    fun signRequest(request: Request): Request {
        val signedUrl: HttpUrl =
            signRequestGetSequencedUrl(request)
                .let { urlSequenced ->
                    signRequestGetSequencedRequestHash(request, urlSequenced)
                        .let { hashRaw -> secretSinger(hashRaw) }
                        .let { hashEncoded -> urlSequenced.withEncodedParamAdded(CS, hashEncoded) }
                }

        // Copy of the request with method, headers, body and tags kept and only the URL replaced
        return request.newBuilder()
            .url(signedUrl)
            .build()
    }
}
