/*
 * Holds two read-only strings, rid and redirect, and compares instances by identity.
 */
package com.cyrafen.krona.domain.model

class UserContract(val rid: String, val redirect: String)
