/*
 * Applies a fixed target state to a SideSheetBehavior whenever a is called, and it always reports
 * true. States 1 and 2, named dragging and settling in the message, throw instead. Any other state
 * goes to a SheetSettleRunnable when the behavior still references a view: the runnable is posted
 * to that view or run at once. With no view, the state goes to s.
 */
package sidesheet;

import android.support.v4.media.b_2;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.view.b0;
import app.view.k0_2;

import p0.j_2;

public final class SideSheetAccessibilityAction implements j_2 {
   public final SideSheetBehavior sheet;
   public final int state;

   public SideSheetAccessibilityAction(SideSheetBehavior sheetBehavior, int i) {
      this.sheet = sheetBehavior;
      this.state = i;
   }

   @Override
   public final boolean a(View view) {
      applyState(view);
      // True is returned for every state that does not throw, whatever the behavior does with it.
      return true;
   }

   private void applyState(View view) {
      SideSheetBehavior sheetBehavior = this.sheet;
      int i = this.state;
      // These two states are refused outright; for example state 1 throws with a message built
      // from "STATE_" and "DRAGGING".
      if (i == 1 || i == 2) {
         throw new IllegalArgumentException(b_2.h(b_2.j("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
      } else {
         // Both a null reference and a cleared referent fall through to s(i) below.
         Reference reference = sheetBehavior.o;
         if (reference != null && reference.get() != null) {
            View view2 = (View) sheetBehavior.o.get();
            SheetSettleRunnable runnable = new SheetSettleRunnable(sheetBehavior, i);
            ViewParent parent = view2.getParent();
            // A pending layout pass on a laid-out view defers settling until after layout
            if (parent != null && parent.isLayoutRequested()) {
               WeakHashMap<View, k0_2> viewMap = b0.a;
               if (b0.g_2.b(view2)) {
                  // The posted runnable reads the view reference again when it runs, so a view
                  // dropped in the meantime is skipped.
                  view2.post(runnable);
                  return;
               }
            }
            // With no parent or no pending layout, the state is applied synchronously.
            runnable.run();
         } else {
            sheetBehavior.s(i);
         }
      }
   }
}
