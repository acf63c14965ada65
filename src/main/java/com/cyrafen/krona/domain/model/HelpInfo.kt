/*
 * Declares an empty class with no fields or members.
 */
package com.cyrafen.krona.domain.model

class HelpInfo
