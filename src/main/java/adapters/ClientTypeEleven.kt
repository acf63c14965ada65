package adapters

import app.util.AppUtils

/**
 * A contract's class (Contract.aclass), codes 1 to 11, with the label and icon that AppUtils keeps
 * for each.
 */
enum class ClientTypeEleven(val code: Int) {
    SECURITY(1), SERVICE(2), MOUNTING(3), MONITORING(4), SALE(5), PURCHASE(6), REACTION(7),
    PHYSICAL_SECURITY(8), INSURANCE(9), ESCORT(10), PATROLLING(11);

    val labelResId: Int get() = AppUtils.paymentLabelRes(code)
    val iconResId: Int get() = AppUtils.iconForType(code)
}
