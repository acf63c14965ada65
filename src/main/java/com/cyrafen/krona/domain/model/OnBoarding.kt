/*
 * Declares an empty type with no fields or behaviour.
 */
package com.cyrafen.krona.domain.model

class OnBoarding
