/*
 * Shares one click listener class among three keys, chosen by kind. Kind 0 tells the keyboard's
 * listener that delete was clicked, kind 1 dispatches "5", and any other kind dispatches "0".
 */
package krona.listeners;

import android.view.View;

import com.cyrafen.krona.ui.views.KeyboardView;

public final class KeyboardActionAndDigit5And0Listener implements View.OnClickListener {
   public final int kind;
   public final KeyboardView keyboard;

   public KeyboardActionAndDigit5And0Listener(KeyboardView keyboardView, int i) {
      this.kind = i;
      this.keyboard = keyboardView;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      KeyboardView keyboardView = this.keyboard;
      switch (i) {
         case 0:
            int i2 = KeyboardView.DEFAULT_FLAGS;
            KeyboardView.KeyboardListener listener = keyboardView.listener;
            // With no listener registered, the delete click does nothing.
            if (listener != null) {
               listener.onDeleteClick();
            }
            return;
         case 1:
            int i3 = KeyboardView.DEFAULT_FLAGS;
            keyboardView.dispatchKey("5");
            return;
         // Covers every kind except 0 and 1, so kind 2 and kind 7 both type "0".
         default:
            int i4 = KeyboardView.DEFAULT_FLAGS;
            keyboardView.dispatchKey("0");
            return;
      }
   }
}
