package com.zentarix.sdk.logger.abstraction

/**
 * Implementations decide what a null stackOffset or stackDepth means. Every one-argument overload
 * below passes null for both.
 */
interface Logger {

    /**
     * Verbose-level logging
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     */
    fun verbose(msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    fun verbose(msg: Any?) = verbose(msg, null, null)

    /**
     * Info-level logging
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     */
    fun info(msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    /**
     * One-argument form for callers that cannot use Kotlin default arguments, such as Java. Kotlin
     * calls that pass only msg also resolve to it.
     */
    fun info(msg: Any?) = info(msg, null, null)

    /**
     * Debug-level logging
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     */
    fun debug(msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    fun debug(msg: Any?) = debug(msg, null, null)

    /**
     * Warning-level logging
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     */
    fun warn(msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    fun warn(msg: Any?) = warn(msg, null, null)

    /**
     * Error-level logging
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     * @param stackOffset - The logger may use a caller information to present a information about the place where log is called
     * Use this parameter with a lambda-based implementation to describe the caller level.
     * Caller level is [{line of the log call}<-{caller of logger.someMethod}<-{its caller}<-...]
     */
    fun error(msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    /**
     * The stack parameters are documented here, but every level takes them the same way.
     */
    fun error(msg: Any?) = error(msg, null, null)

    /**
     * Critical-level logging.
     *
     * @param tag - Tag of the log record
     * @param msg - Any object with [Any.toString] appropriate implementation
     * @param stackOffset - The logger may use a caller information to present a information about the place where log is called
     * Use this parameter with a lambda-based implementation to describe the caller level.
     * Caller level is [{line of the log call}<-{caller of logger.someMethod}<-{its caller}<-...]
     */
    fun critical(tag: String, msg: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    /**
     * Unlike the other levels, critical always needs a tag, even in the short form.
     */
    fun critical(tag: String, msg: Any?) = critical(tag, msg, null, null)

    /**
     * An unusual-purposed logging. Assertion provides a way to leave useful information about unexpected situation in code.
     *
     * @param msg - Any object with [Any.toString] appropriate implementation
     */
    fun assert(condition: Any?, stackOffset: Int? = null, stackDepth: Int? = null)
    fun assert(msg: Any?) = assert(msg, null, null)

}
