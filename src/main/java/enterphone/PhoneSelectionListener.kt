/*
 * Callback contract for reporting a chosen phone as a string.
 */
package enterphone

interface PhoneSelectionListener {

    fun onPhoneSelected(phone: String)
}
