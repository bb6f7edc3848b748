/*
 * Sets Compose content as an activity's view. If the first child of the activity's content
 * container is already a ComposeHostView, only its content is replaced; otherwise a new one is
 * created, the decor view gets the activity as lifecycle owner, view model store owner and state
 * owner wherever none is found, and the new view is set as content view. The owners are set before
 * setContentView adds the view.
 */
package ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import io.bidmachine.R;

import org.jetbrains.annotations.NotNull;

import composeui.ComposeHostView;

import appbar.AppBarColors;

import stateowner.ViewStateOwners;

import viewparents.ParentLookup;

public final class ComposeViewInstaller {

    @NotNull
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity composeActivity, AppBarColors content) {
        ViewGroup rootContainer = composeActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        // An empty container gives null here, which leads to creating a new view.
        View rootView = rootContainer.getChildAt(0);

        ComposeHostView existingComposeView = null;

        if (rootView instanceof ComposeHostView) {
            existingComposeView = (ComposeHostView) rootView;
        }

        if (existingComposeView == null) {
            ComposeHostView composeView = new ComposeHostView(composeActivity);

            composeView.setParentCompositionContext(null);
            composeView.setContent(content);

            View activityRoot = composeActivity.getWindow().getDecorView();

            if (ViewTreeLifecycleOwner.get(activityRoot) == null) {
                ViewTreeLifecycleOwner.set(activityRoot, composeActivity);
            }

            View currentView = activityRoot;
            ViewModelStoreOwner foundOwner = null;

            // Walks from the decor view up through parents that are Views and stops at the first
            // tagged owner; the activity is tagged on the decor view only if the walk finds none.
            while (currentView != null) {
                Object tag = currentView.getTag(R.id.view_tree_view_model_store_owner);
                ViewModelStoreOwner castOwner = null;

                if (tag instanceof ViewModelStoreOwner) {
                    castOwner = (ViewModelStoreOwner) tag;
                }
                if (castOwner != null) {
                    foundOwner = castOwner;
                    break;
                }

                ViewParent viewParent = ParentLookup.parentOf(currentView);
                if (viewParent instanceof View) {
                    currentView = (View) viewParent;
                } else {
                    currentView = null;
                }
            }
            if (foundOwner == null) {
                activityRoot.setTag(R.id.view_tree_view_model_store_owner, composeActivity);
            }

            if (ViewStateOwners.find(activityRoot) == null) {
                ViewStateOwners.attach(activityRoot, composeActivity);
            }

            composeActivity.setContentView(composeView, wrapParams);
        } else {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
        }
    }
}
