/*
 * Navigation directions to the equipment screen that carry an order array, a region and a
 * category. They are packed into a fresh Bundle each time arguments is read. The Bundle keys are
 * "listOrder", "region" and "category". The receiving side must read the arguments back under
 * those exact names.
 */
package app.connect

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.RegionsToConnect
import java.io.Serializable

internal class ConnectFacilityToEquipmentAction(
    val listOrder: Array<Order>,
    val region: RegionsToConnect,
    val category: String
) : NavDirections {

    /**
     * Fixed destination action that a NavController follows when given these directions.
     */
    override val actionId: Int = R.id.action_connectFacilityFragment_to_equipmentFragment

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putParcelableArray("listOrder", this.listOrder)
        // Picks the Bundle storage by type and checks on every read of arguments. Parcelable is
        // preferred, then Serializable. A type implementing neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(RegionsToConnect::class.java)) {
            __result.putParcelable("region", this.region as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegionsToConnect::class.java)) {
            __result.putSerializable("region", this.region as Serializable)
        } else {
            throw UnsupportedOperationException(
                RegionsToConnect::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        __result.putString("category", this.category)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConnectFacilityToEquipmentAction

        if (listOrder != other.listOrder) return false
        if (region != other.region) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Uses the array's content hash, so two arrays holding equal orders in the same sequence hash
     * alike. The fields are combined with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = listOrder.contentHashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    /**
     * contentToString prints each order rather than the array's identity.
     */
    override fun toString(): String {
        return "ActionConnectFacilityFragmentToEquipmentFragment(" +
                "listOrder=${listOrder.contentToString()}, " +
                "region=${region}, " +
                "category=${category})"
    }
}
