/*
 * Pairs a filter string with a name for a connectable object.
 */
package com.cyrafen.krona.domain.model

class ConnectObject(val filter: String, val name: String)
