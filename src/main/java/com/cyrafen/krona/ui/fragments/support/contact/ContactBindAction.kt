package com.cyrafen.krona.ui.fragments.support.contact

import android.content.Intent
import android.net.Uri
import com.cyrafen.krona.databinding.RowSupportContactBinding
import com.cyrafen.krona.domain.model.Region

/**
 * A tapped city opens the dialer with its support phone filled in, as the user's city card does.
 */
class ContactBindAction(
    private val fragment: SupportContactFragment
) : (Region, Int, RowSupportContactBinding) -> Unit {
    override fun invoke(region: Region, position: Int, binding: RowSupportContactBinding) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + region.phone)))
    }
}
