/*
 * A single-method interface, so a caller can pass a lambda as an action.
 */
package profilesecurity

fun interface ProfileSecurityAction {
    fun execute()
}
