/*
 * Inflates one push-device row without attaching it to parent and binds it through DeviceBinding.
 */
package ui.push

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.DeviceBinding
import com.cyrafen.krona.R

object PushItemInflater : (LayoutInflater, ViewGroup) -> DeviceBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DeviceBinding {
        val view = inflater.inflate(R.layout.item_push, parent, false)
        return DeviceBinding.bind(view)
    }
}
