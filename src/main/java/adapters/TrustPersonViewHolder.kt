/*
 * Binds a TrustPerson card with name, priority, and the phone, mobile phone and email fields, each
 * shown with its title only when non-empty, and puts a DelegatingClickListener on the more button.
 */
package adapters

import app.ui.stopinfo.DelegatingClickListener
import app.viewbinding.ItemTrustPersonBinding
import com.cyrafen.krona.domain.model.TrustPerson
import ui.base.BindingViewHolder
import androidx.core.view.isVisible

class TrustPersonViewHolder(
    @JvmField val binding: ItemTrustPersonBinding
) : BindingViewHolder<TrustPerson, ItemTrustPersonBinding>(binding) {

    override fun bind(item: TrustPerson, selected: Boolean, listener: ((TrustPerson, Int, ItemTrustPersonBinding) -> Unit)?) {
        binding.nameView.text = item.name
        // A title and its value use the same emptiness check, so they appear and hide together;
        // the value text is set even while hidden.
        binding.phoneTitleView.isVisible = item.phone.isNotEmpty()
        binding.phoneView.isVisible = item.phone.isNotEmpty()
        binding.phoneView.text = item.phone
        binding.mobilePhoneTitleView.isVisible = item.mobilePhone.isNotEmpty()
        binding.mobilePhoneView.isVisible = item.mobilePhone.isNotEmpty()
        binding.mobilePhoneView.text = item.mobilePhone
        binding.emailTitleView.isVisible = item.email.isNotEmpty()
        binding.emailView.isVisible = item.email.isNotEmpty()
        binding.emailView.text = item.email
        binding.priorityView.text = item.priority.toString()

        binding.moreView.setOnClickListener(DelegatingClickListener(listener, item, this, 5))
    }

    companion object {
        const val viewType = 0
    }
}
