/*
 * Sealed root of the logger settings; DebugRun is one subclass.
 */
package com.zentarix.sdk.logger

sealed class LoggerOptions
