/*
 * Builds an f_2 from an owner, a property, an optional receiver and a declaration; the receiver
 * counts only as present or null.
 */
package se

import je.b_2
import je.c0_2
import je.e_2
import je.i0_2
import ke.h_2

class d(
    ownerDescriptor: e_2,
    property: i0_2,
    receiver: i0_2?,
    declaration: c0_2
) : f_2(
    ownerDescriptor, h_2.a_2.a, property.m(),
    property.visibility, receiver != null,
    declaration.name,
    property.f(), null, b_2.a_2.DECLARATION, false, null
)
