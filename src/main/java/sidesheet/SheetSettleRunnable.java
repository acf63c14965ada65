/*
 * Applies a stored state to a SideSheetBehavior's view later. It reads the view from the
 * behavior's reference o and, if the view is still there, passes it with the state and false to u.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettleRunnable implements Runnable {
   public final SideSheetBehavior sheet;
   public final int state;

   public SheetSettleRunnable(SideSheetBehavior sheetBehavior, int i) {
      this.sheet = sheetBehavior;
      this.state = i;
   }

   @Override
   public final void run() {
      SideSheetBehavior sheetBehavior = this.sheet;
      int i = this.state;

      View view = (View) sheetBehavior.o.get();
      // The referenced view can be gone by the time this runs, in which case nothing happens.
      if (view != null) {
         sheetBehavior.u(view, i, false);
      }
   }
}
