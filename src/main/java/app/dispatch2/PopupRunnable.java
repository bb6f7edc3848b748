/*
 * Chooses by id whether to show a loading state, call a static helper, sync a dropdown with its
 * popup's visibility, or clear a view group.
 */
package app.dispatch2;

import com.applovin.impl.i4_2;

import dropdown.DropdownController;

import app.scan.ui.MireRiaView;

// Runs one of several deferred actions, selected by id.
public final class PopupRunnable implements Runnable {
   public final int id;
   public final Object target;

   public PopupRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      switch (this.id) {
         case 0:
            ((MireRiaView) this.target).showLoading();
            break;
         case 1:
            i4_2.l((i4_2) this.target);
            break;
         case 2: {
            DropdownController controller = (DropdownController) this.target;
            // The flag is stored after the callback, so during the callback it still holds the
            // previous state.
            boolean popupShowing = controller.autoCompleteView.isPopupShowing();
            controller.onPopupStateChanged(popupShowing);
            controller.wasPopupShowing = popupShowing;
            break;
         }
         // Any id above 2 removes every child view of the target.
         default:
            ((io.bidmachine.rendering.internal.view.f_2) this.target).removeAllViews();
      }

   }
}
