package adapters

import app.click.ActionClickListener
import app.viewbinding.PersonsAccessItemBinding
import com.cyrafen.krona.domain.model.PersonsAccess
import ui.base.BindingViewHolder
import util.DateFormatter
import util.setVisible

class PersonsAccessViewHolder(val binding: PersonsAccessItemBinding, val onAccessClick: (PersonsAccess) -> Unit) : BindingViewHolder<PersonsAccessItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val permission = data as PersonsAccess
        binding.emailView.text = permission.email
        binding.manageCheckBox.isChecked = permission.manage
        binding.adminCheckBox.isChecked = permission.admin
        // createAt is shown with its time part included.
        binding.createAtView.text = DateFormatter.formatDate(permission.createAt, includeTime = true)
        binding.fromUserView.text = permission.fromUser

        // При клике на пользователя в списке
        binding.actionView.setOnClickListener { onSelected?.invoke(permission, bindingAdapterPosition, this) }
        // The close control is shown only for cards the user can edit.
        binding.closeView.setVisible(permission.canEditCard)
        binding.closeView.setOnClickListener(ActionClickListener(this, permission, 7))
    }
}
