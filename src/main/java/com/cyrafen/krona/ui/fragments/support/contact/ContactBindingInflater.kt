package com.cyrafen.krona.ui.fragments.support.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrafen.krona.databinding.RowSupportContactBinding

/**
 * Builds one contact row binding per call from the given inflater and parent.
 */
object ContactBindingInflater : Function2<LayoutInflater, ViewGroup, RowSupportContactBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): RowSupportContactBinding {
        return RowSupportContactBinding.inflate(inflater, parent)
    }
}
