/*
 * Serves three digit keys by kind: 0 dispatches "1", 1 dispatches "3", and any other kind
 * dispatches "8".
 */
package krona.listeners;

import android.view.View;

import com.cyrafen.krona.ui.views.KeyboardView;

public final class KeyboardDigit1And3And8Listener implements View.OnClickListener {
   public final int kind;
   public final KeyboardView keyboard;

   public KeyboardDigit1And3And8Listener(KeyboardView keyboardView, int i) {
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
            keyboardView.dispatchKey("1");
            return;
         case 1:
            int i3 = KeyboardView.DEFAULT_FLAGS;
            keyboardView.dispatchKey("3");
            return;
         // Every kind except 0 and 1 lands here, so kind 2 and kind 5 both send "8".
         default:
            int i4 = KeyboardView.DEFAULT_FLAGS;
            keyboardView.dispatchKey("8");
            return;
      }
   }
}
