/*
 * Pairs an enabled flag with a locked flag, and compares instances by identity only.
 */
package com.cyrafen.krona.domain.model

class SecurityInterface(val isEnabled: Boolean, val isLocked: Boolean) {
}
