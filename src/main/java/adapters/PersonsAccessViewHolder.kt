/*
 * Binds one person's access entry: the email, the manage and admin flags as checkboxes, the
 * formatted creation date and the granting user. Card taps go to the optional callback with the
 * position and binding. The close icon shows only for editable entries and uses
 * ActionClickListener.
 */
package adapters

import app.click.ActionClickListener
import app.viewbinding.ItemPersonsAccessBinding as PersonsAccessItemBinding
import com.cyrafen.krona.domain.model.PersonsAccess
import ui.base.BindingViewHolder
import util.formatDateString
import util.setVisible

class PersonsAccessViewHolder(@JvmField val binding: PersonsAccessItemBinding, @JvmField val onAccessClick: (PersonsAccess) -> Unit) : BindingViewHolder<PersonsAccess, PersonsAccessItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(item: PersonsAccess, isNotLast: Boolean, bindAction: ((PersonsAccess, Int, PersonsAccessItemBinding) -> Unit)?) {
        val permission = item
        binding.emailPersonView.text = permission.email
        // Both checkboxes are set from the data on every bind, so a recycled row does not keep the
        // ticks of the previous entry.
        binding.canRemoteSettingsCheckBox.isChecked = permission.manage
        binding.canTransferRightsCheckBox.isChecked = permission.admin
        binding.dateView.text = permission.createAt.formatDateString(1, 23)
        binding.emailPersonTransferTheRightsView.text = permission.fromUser

        // При клике на пользователя в списке
        binding.card.setOnClickListener { bindAction?.invoke(permission, bindingAdapterPosition, binding) }
        binding.closeView.setVisible(permission.canEditCard)
        binding.closeView.setOnClickListener(ActionClickListener(this, permission, 7))
    }
}
