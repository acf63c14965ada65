/*
 * Passes the selection a Material date picker reports on its positive button straight to a Kotlin
 * callback, unchanged.
 */
package krona.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class SelectionChangedListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
   public final Function1 callback;

   public SelectionChangedListener(Function1 function1) {
      this.callback = function1;
   }

   @Override
   public final void onPositiveButtonClick(Object obj) {
      Function1 function1 = this.callback;
      // The callback's return value is discarded; a null callback would throw here.
      function1.invoke(obj);
   }
}
