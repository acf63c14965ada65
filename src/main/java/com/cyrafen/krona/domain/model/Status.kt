/*
 * Declares an empty singleton object that has no state and no members.
 */
package com.cyrafen.krona.domain.model

object Status
