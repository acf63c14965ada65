/*
 * Reads the equipment screen's three required arguments from a Bundle. They are read under the
 * keys listOrder, region and category, which the sender must use.
 */
package com.cyrafen.krona.ui.fragments.more.connect.equipment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.RegionsToConnect

/**
 * The equipment screen's arguments, as ConnectFacilityToEquipmentAction puts them: the orders of
 * one category, the chosen region and the category's title.
 */
data class EquipmentFragmentArgs(
    val listOrder: Array<Order>,
    val region: RegionsToConnect,
    val category: String
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EquipmentFragmentArgs {
            // The class loader lets the bundle unparcel Order and RegionsToConnect.
            bundle.classLoader = EquipmentFragmentArgs::class.java.classLoader
            // The array comes back typed as Parcelable, so each element is cast to Order, and a
            // non-Order element throws ClassCastException. This key and the two below each throw
            // IllegalArgumentException when missing.
            val listOrder = bundle.getParcelableArray("listOrder")
                ?.map { it as Order }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"listOrder\" is missing and does not have an android:defaultValue")
            val region = bundle.getParcelable<RegionsToConnect>("region")
                ?: throw IllegalArgumentException("Argument \"region\" is missing and does not have an android:defaultValue")
            val category = bundle.getString("category")
                ?: throw IllegalArgumentException("Argument \"category\" is missing and does not have an android:defaultValue")
            return EquipmentFragmentArgs(listOrder, region, category)
        }
    }
}
