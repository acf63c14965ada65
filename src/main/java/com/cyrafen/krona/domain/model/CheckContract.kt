/*
 * Holds the redirect and rid values of a contract check.
 */
package com.cyrafen.krona.domain.model

class CheckContract(val redirect: String, val rid: String)
