/*
 * Contract record whose id, balance and fee can change after creation; balance and fee stay null
 * unless given.
 */
package com.cyrafen.krona.domain.model

data class Contract(
    var id: Int,
    val clientType: String,
    val extNumber: String,
    val number: String,
    val updatedAt: String,
    val expireData: String,
    val startDate: String,
    val clientName: String,
    val nodeName: String,
    val mayPayOnline: Boolean,
    val restored: Boolean,
    val locked: Boolean,
    val autopayed: Boolean,
    val astate: Int,
    val aclass: Int,
    var balance: String? = null,
    var fee: String? = null
)
