package krona.listeners;

import com.google.android.material.datepicker.x_2;
import com.cyrafen.krona.ui.views.DateTimeButton;

import vd.l_2;

/**
 * Forwards each date-picker selection to the callback unchanged, passing null through as is.
 */
public final class SelectionChangedListener implements x_2 {
   public final l_2 callback;

   public SelectionChangedListener(l_2 function1) {
      this.callback = function1;
   }

   @Override
   public final void a(Object obj) {
      l_2 function1 = this.callback;
      int i = DateTimeButton.DEFAULT_FLAGS;
      function1.invoke(obj);
   }
}
