package adapters

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.cyrafen.krona.R

/**
 * A contract's state (Contract.astate) as the contract card shows it. Each text takes one argument,
 * the date a termination applies from (empty for the other states).
 */
enum class ContractStatus(val code: Int, @StringRes val textResId: Int, @ColorRes val colorResId: Int) {
    ACTIVE(1, R.string.contract_status_active, R.color.green),
    SUSPENDED(2, R.string.contract_status_suspended, R.color.textColorSecondaryLight),
    BLOCKED(3, R.string.contract_status_blocked, R.color.textErrorColor),
    TERMINATED(4, R.string.contract_status_terminated, R.color.textErrorColor)
}
