package suppression

import platform.a_2

/** Strategy for adding suppressed exceptions using [Throwable.addSuppressed] if available. */
@Suppress("UsePropertyAccessSyntax")
internal open class SuppressAddingStrategy : a_2() {
    /** Adds the specific exception to be suppressed by the target exception. */
    final override fun a(cause: Throwable, exception: Throwable) {
        // An unknown SDK version means a plain JVM; on Android addSuppressed needs API 19
        val sdkVersion = AndroidSdk.version
        // Only Android below API 19 skips the direct addSuppressed call.
        if (sdkVersion == null || sdkVersion >= 19) {
            cause.addSuppressed(exception)
        } else {
            // Falls back to the inherited handling on Android versions older than 19.
            super.a(cause, exception)
        }
    }

    object AndroidSdk {
        /** Build.VERSION.SDK_INT read via reflection, or null when it can't be read or isn't positive. */
        @JvmField
        val version: Int? = try {
            // Reflection avoids a compile-time dependency on Android; a non-Int value casts to
            // null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            // Any failure, such as a missing class off Android, gives null.
            null
        }?.takeIf { it > 0 }
    }
}
