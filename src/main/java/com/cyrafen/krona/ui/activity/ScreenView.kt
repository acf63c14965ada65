/*
 * Contract for an externally driven screen: callers switch pages by index or fragment id, toggle
 * loading, enabled, visibility and progress, set backgrounds, and read or clear its ActivityEvent
 * state.
 */
package com.cyrafen.krona.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

interface ScreenView {

    fun showPageAt(index: Int, addToBackStack: Boolean = false)
    fun openPage(fragmentId: Int, bundle: Bundle? = null)
    fun selectItem(index: Int)
    fun dismiss()

    fun showLoading()
    fun hideLoading()
    fun setEnabled(enabled: Boolean)
    fun setVisible(visible: Boolean)
    fun setProgress(progress: Int)
    fun setBackgrounds(backgrounds: Array<ColorDrawable?>, transition: Boolean)

    fun getState(): ActivityEvent?
    fun clear()
    fun refresh()
}
