package adapters

import ui.base.BindingViewHolder
import android.view.ViewGroup
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Options
import com.cyrafen.krona.domain.model.OrderDevice
import util.loadImage
import util.setVisible
import viewbinding.ItemOrderBinding

/** Карточка настройки одного устройства заказа: выбор количества, цены и кнопка добавления. */
class OrderDeviceViewHolder(
    val binding: ItemOrderBinding,
    val onDeviceClick: (OrderDevice) -> Unit,
    val onAction: () -> Unit,
) : BindingViewHolder<Options, ItemOrderBinding>(binding) {

    /**
     * The card is redrawn from item on every bind. The counter callbacks write item.counter back,
     * so the count survives rebinding the same Options object.
     */
    override fun bind(item: Options, isNotLast: Boolean, callback: ((Options, Int, ItemOrderBinding) -> Unit)?) {
        with(binding) {
            val device = item.device
            moreView.setVisible(device.description.isNotEmpty())
            counterView.setCounter(item.counter.toString())
            // Exactly one of addButton and counterView is visible: addButton when counter is zero,
            // counterView otherwise.
            addButton.setVisible(item.counter == ZERO)
            counterView.setVisible(item.counter != ZERO)
            titleView.text = device.sensorName
            orderImageView.loadImage(BASE_URL + device.photo)
            // Prices are shown as whole numbers; toInt() drops the fraction, so 149.9 shows as
            // 149.
            priceDayView.text = context.getString(
                R.string.order_days_price,
                item.priceSuppDay.toDouble().toInt(),
            )
            priceConnectView.text = context.getString(
                R.string.order_connection_price,
                item.priceSetup.toDouble().toInt(),
            )
            // Listeners are set again on every bind and replace the ones left by an earlier item.
            addButton.setOnClickListener {
                counterView.setCounterAndNotify(1)
            }
            // Minus at 1 takes the device out of the order.
            counterView.setOnClose {
                counterView.setCounterAndNotify(ZERO)
            }
            counterView.setOnAction {
                item.counter = it.toInt()
                counterView.setCounter(it)
                // Every change swaps addButton and counterView as at bind and updates the total.
                addButton.setVisible(item.counter == ZERO)
                counterView.setVisible(item.counter != ZERO)
                onAction()
            }
            moreView.setOnClickListener {
                onDeviceClick(device)
            }
            // Нижний отступ между карточками, кроме последней.
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is in pixels, and it is changed on the existing params object.
            params.bottomMargin = if (isNotLast) 16 else ZERO
        }
    }

    private companion object {
        /** Базовый адрес ресурсов для загрузки фотографий устройств. */
        private const val BASE_URL = "https://www.device-shop.example"

        /** Значение нуля используется для скрытия подсказок и сброса отступов. */
        private const val ZERO = 0
    }
}
