/*
 * A Throwable with a fixed message, thrown when no Context instance can be resolved.
 */
package context.error

class MissingContextException : Throwable("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
