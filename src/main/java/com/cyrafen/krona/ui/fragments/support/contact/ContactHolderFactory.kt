package com.cyrafen.krona.ui.fragments.support.contact

import com.cyrafen.krona.databinding.RowSupportContactBinding

/**
 * Wraps a contact row binding in a ContactViewHolder.
 */
object ContactHolderFactory : (RowSupportContactBinding) -> ContactViewHolder {
    override fun invoke(binding: RowSupportContactBinding): ContactViewHolder {
        return ContactViewHolder(binding)
    }
}
