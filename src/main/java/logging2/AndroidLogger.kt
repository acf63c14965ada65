/*
 * Writes Koin log messages to Logcat under the "[Koin]" tag in mode 0; the no-argument constructor
 * sets mode 1, which prints to standard error instead.
 */
package logging2

import android.util.Log
import logging.a_2
import logging.b_2

class AndroidLogger private constructor(level: a_2, val mode: Int) : b_2(level) {
    constructor() : this(a_2.NONE, 1)

    // The given level is not used; this logger always logs from ERROR up.
    constructor(level: a_2) : this(a_2.ERROR, 0)

    override fun d(level: a_2, msg: String) {
        when {
            mode == 0 -> {
                // Ordinal 0 logs as debug, 1 as info, and every higher ordinal as error.
                if (a <= level) when (level.ordinal) {
                    0 -> Log.d("[Koin]", msg)
                    1 -> Log.i("[Koin]", msg)
                    2 -> Log.e("[Koin]", msg)
                    else -> Log.e("[Koin]", msg)
                }
            }
            else -> System.err.println("should not see this - $level - $msg")
        }
    }
}
