/*
 * Serves two keys by kind: kind 0 reports a biometric click to the keyboard's listener, and any
 * other kind dispatches "6".
 */
package krona.listeners;

import android.view.View;

import com.cyrafen.krona.ui.views.KeyboardView;

public final class KeyboardActionAndDigit6Listener implements View.OnClickListener {
   public final int kind;
   public final KeyboardView keyboard;

   public KeyboardActionAndDigit6Listener(KeyboardView keyboardView, int i) {
      this.kind = i;
      this.keyboard = keyboardView;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            KeyboardView keyboardView = this.keyboard;
            int i = KeyboardView.DEFAULT_FLAGS;
            KeyboardView.KeyboardListener listener = keyboardView.listener;
            // The biometric click is dropped when no listener is set.
            if (listener != null) {
               listener.onBiometricClick();
            }
            break;
         // Any kind other than 0, whether 1, 2 or negative, types "6".
         default:
            KeyboardView keyboardView2 = this.keyboard;
            int i2 = KeyboardView.DEFAULT_FLAGS;
            keyboardView2.dispatchKey("6");
            break;
      }
   }
}
