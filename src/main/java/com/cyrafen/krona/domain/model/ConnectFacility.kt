/*
 * Lists the facility kinds that can be connected, each with a fixed type key and icon.
 */
package com.cyrafen.krona.domain.model

import androidx.annotation.DrawableRes

import com.cyrafen.krona.R

/**
 * Description starts empty and can be reassigned, and every instance keeps its own value.
 */
sealed class ConnectFacility(val type: String, var description: String, @DrawableRes val iconRes: Int) {

    class SecurityRoom : ConnectFacility("flat", "", R.drawable.ic_building)

    class SecurityCottage : ConnectFacility("house", "", R.drawable.ic_home)

    class SecurityBusiness : ConnectFacility("business", "", R.drawable.ic_case)

    class SecurityAuto : ConnectFacility("auto", "", R.drawable.ic_car)

    class SecurityAlarm : ConnectFacility("fire", "", R.drawable.ic_fire)
}
