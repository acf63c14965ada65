/*
 * Inflates a numeric keypad: each of the ten digit keys passes its digit as a one-character string
 * to dispatchKey. The delete, biometric and forget-password controls each call the matching
 * KeyboardListener method. Every event goes to the single listener set through setListener or the
 * field, and while it is null each tap is dropped. setBiometricMode and setForgetPasswordVisible
 * only change which controls are shown.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.viewbinding.KeypadBinding
import com.cyrafen.krona.R
import util.setVisible
import util.setVisibleOrGone

class KeyboardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_FLAGS)
{
    private var binding: KeypadBinding
    /** A field, so the keys' shared click listeners (krona.listeners.Keyboard*Listener) read it. */
    @JvmField
    internal var listener: KeyboardListener? = null

    init
    {
        // Attaching to this view places the inflated layout inside it, and the binding is built
        // from that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_keyboard, this, true)
        binding = KeypadBinding.bind(view)

        binding.keyboardOne.setOnClickListener {
            dispatchKey("1")
        }

        binding.keyboardTwo.setOnClickListener {
            dispatchKey("2")
        }
        binding.keyboardThree.setOnClickListener {
            dispatchKey("3")
        }
        binding.keyboardFour.setOnClickListener {
            dispatchKey("4")
        }
        binding.keyboardFive.setOnClickListener {
            dispatchKey("5")
        }
        binding.keyboardSix.setOnClickListener {
            dispatchKey("6")
        }
        binding.keyboardSeven.setOnClickListener {
            dispatchKey("7")
        }
        binding.keyboardEight.setOnClickListener {
            dispatchKey("8")
        }
        binding.keyboardNine.setOnClickListener {
            dispatchKey("9")
        }
        binding.keyboardZero.setOnClickListener {
            dispatchKey("0")
        }

        binding.iconDelete.setOnClickListener {
            listener?.onDeleteClick()
        }
        binding.iconBiometric.setOnClickListener {
            listener?.onBiometricClick()
        }
        binding.forgetPassword.setOnClickListener {
            listener?.onForgetPasswordClick()
        }
    }

    /**
     * The biometric and delete icons are shown alternately: true shows biometric and hides delete,
     * and false does the reverse.
     */
    fun setBiometricMode(biometricMode: Boolean)
    {
        binding.iconBiometric.setVisible(biometricMode)
        binding.iconDelete.setVisible(biometricMode.not())
    }

    /**
     * Public, so callers can feed a key as if it had been pressed; does nothing without a
     * listener.
     */
    fun dispatchKey(key: String)
    {
        listener?.onDigit(key)
    }

    fun setForgetPasswordVisible(visible: Boolean)
    {
        binding.forgetPassword.setVisibleOrGone(visible)
    }

    fun setListener(listener: KeyboardListener?)
    {
        this.listener = listener
    }

    /**
     * Receives keypad events; the digit keys pass "0" through "9" to onDigit.
     */
    interface KeyboardListener
    {
        fun onDigit(data: String)

        fun onDeleteClick()
        fun onBiometricClick()
        fun onForgetPasswordClick()
    }

    companion object
    {
        const val DEFAULT_FLAGS = 0
    }
}
