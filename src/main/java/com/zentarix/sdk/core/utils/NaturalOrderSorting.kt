/*
 * Orders strings naturally: the text before the first digit run is compared with the
 * default-locale collator, ignoring case, then the digit runs as numbers, then the remainders
 * recursively.
 */
package com.zentarix.sdk.core.utils

import java.text.Collator
import java.util.Locale
import java.util.regex.Pattern

object NaturalOrderSorting {

    private var GROUPS_IN_PATTERN = 3
    private val sPattern = Pattern.compile("(.*?)(\\d+)(.*?)");
    private val userLocale = Locale.getDefault()
    private val cachedCollator = Collator.getInstance(userLocale)

    @JvmStatic
    fun compare(a: String?, b: String?): Int {
        if (a == null || b == null) {
            // A null sorts after any non-null string, and two nulls are equal.
            return if ((a == null) && (b == null)) 0 else if (a != null) -1 else 1
        }
        var result = compareWithUserLocale(a, b)
        if (a.isEmpty() || b.isEmpty()) return result
        val matcherA = sPattern.matcher(a)
        val matcherB = sPattern.matcher(b)
        if (!matcherA.matches() || matcherA.groupCount() != GROUPS_IN_PATTERN ||
            !matcherB.matches() || matcherB.groupCount() != GROUPS_IN_PATTERN
        )
            // Empty strings or strings without a digit fall back to the whole-string collation
            // result.
            return result
        result = compareWithUserLocale(matcherA.group(1), matcherB.group(1))
        if (result != 0) return result
        // A digit run too long for a Long parses as 0.
        var a = parseLongSafety(matcherA.group(2))
        var b = parseLongSafety(matcherB.group(2))
        // Comparing numerically puts "file2" before "file10", though plain collation would not.
        result = if (a < b) -1 else if (a == b) 0 else 1
        if (result != 0) return result
        result = compare(matcherA.group(3), matcherB.group(3))
        return result
    }

    fun compareWithUserLocale(a: String, b: String): Int {
        val items = listOf(a, b)
            .map { it.uppercase(userLocale) }
        return cachedCollator.compare(items[0], items[1])
    }

    private fun parseLongSafety(s: String):Long {
        return try {
            s.toLong()
        }catch (e:Exception) {
            0L
        }
    }
}
