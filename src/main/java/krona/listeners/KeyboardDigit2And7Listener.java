/*
 * Serves two digit keys by kind: 0 dispatches "2", and any other kind dispatches "7".
 */
package krona.listeners;

import android.view.View;

import com.cyrafen.krona.ui.views.KeyboardView;

public final class KeyboardDigit2And7Listener implements View.OnClickListener {
   public final int kind;
   public final KeyboardView keyboard;

   public KeyboardDigit2And7Listener(KeyboardView keyboardView, int i) {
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
            keyboardView.dispatchKey("2");
            return;
         // Any kind other than 0 types "7", so kind 1 and kind 9 give the same key.
         default:
            int i3 = KeyboardView.DEFAULT_FLAGS;
            keyboardView.dispatchKey("7");
            return;
      }
   }
}
