/*
 * Navigation arguments in which both values are optional. fromBundle fills an absent key with the
 * same default as the constructor: "" for startDate and 0 for contractNumber.
 */
package ui.dialogs

import android.os.Bundle

import androidx.navigation.NavArgs

data class SpinnerDatePickerDialogArgs(

    val startDate: String = "",

    val contractNumber: Int = 0

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SpinnerDatePickerDialogArgs {

            bundle.setClassLoader(SpinnerDatePickerDialogArgs::class.java.classLoader)

            val __startDate : String?

            if (bundle.containsKey("startDate")) {

                __startDate = bundle.getString("startDate")

                // A present key holding null is rejected, whereas an absent key falls back to "".
                if (__startDate == null) {

                    throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but w".plus("""as passed a null value."""))
                }

            } else {

                __startDate = ""
            }

            val __contractNumber : Int

            if (bundle.containsKey("contractNumber")) {

                // getInt returns 0 when the key holds a non-int value, so that case looks the same
                // as the default.
                __contractNumber = bundle.getInt("contractNumber")

            } else {

                __contractNumber = 0
            }

            return SpinnerDatePickerDialogArgs(__startDate, __contractNumber)
        }
    }
}
