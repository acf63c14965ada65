@file:JvmName("OptionControlledKt")

package com.zentarix.sdk.network.data.v5.user

/**
 * Every flag below is true only for a Boolean true; a missing key, null or non-Boolean value such
 * as the string "true" gives false.
 */
private const val SHOW_EMAIL_VERIFICATION_BANNER_KEY = "show_email_verification_banner"

/** Indicates whether the email verification banner should be shown. */
val OptionControlled.showEmailVerificationBanner: Boolean
    get() = options[SHOW_EMAIL_VERIFICATION_BANNER_KEY] as? Boolean == true

/**
 * The key is looked up literally, including the '>' character.
 */
private const val ACCOUNT_DELETION_ENABLED_KEY = "account_delete>enabled"

/** Indicates whether account deletion action is available. */
val OptionControlled.isAccountDeletionEnabled: Boolean
    get() = options[ACCOUNT_DELETION_ENABLED_KEY] as? Boolean == true

private const val ADD_CAMERA_KEY = "add_camera"

/** Indicates whether add-camera action is available. */
val OptionControlled.isAddCameraEnabled: Boolean
    get() = options[ADD_CAMERA_KEY] as? Boolean == true

private const val FACES_ENABLED_KEY = "mobile_faces>enabled"

/** Indicates whether faces are enabled for the account. */
val OptionControlled.isFacesEnabled: Boolean
    get() = options[FACES_ENABLED_KEY] as? Boolean == true
