package com.zentarix.sdk.logger

/**
 * Logging switched off: no tree is planted.
 */
object DryRun : LoggerOptions()
