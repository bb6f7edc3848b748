package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The dialog fragment under its short name, with its builder, hosted fragment and list entry.
 */
public class c_2 extends ThinkDialogFragment {

    /** A builder whose message, view, list and colour are set through short fields. */
    public static class a_2 extends Builder {
        /** Binds the custom view once it is inflated. */
        public interface a_3 extends DialogViewBinder {
            void b(View view);

            @Override
            default void bind(View view) {
                b(view);
            }
        }

        public CharSequence c;
        public CharSequence j;
        public View y;
        public List<? extends Option> w;
        public DialogInterface.OnClickListener x;
        public boolean n;
        public int o;
        public boolean r;
        public int s;

        public a_2(Context context) {
            super(context);
        }

        public void g(int resId) {
            setTitle(resId);
        }

        public void c(int resId) {
            setMessage(resId);
        }

        public void e(int resId, DialogInterface.OnClickListener listener, boolean dismisses) {
            setPositiveButton(resId, listener, dismisses);
        }

        public void d(int resId, DialogInterface.OnClickListener listener) {
            setNegativeButton(resId, listener);
        }

        public AlertDialog a() {
            if (c != null) {
                message = c;
            }
            if (j != null) {
                message = j;
            }
            if (y != null) {
                customView = y;
            }
            if (w != null) {
                listItems = w;
                listItemClickListener = x;
            }
            if (n || r) {
                usePositiveButtonColor = true;
                positiveButtonColor = n ? o : s;
            }
            return create();
        }
    }

    /** A dialog fragment shown by an activity of type A. */
    public static class c_3<A extends FragmentActivity> extends HostedDialogFragment<A> {
    }

    /** A dialog fragment shown by a fragment of type F. */
    public static class d_2<F extends Fragment> extends ThinkDialogFragment {
    }

    /** A list entry with its id and text. */
    public static class e_2 extends ListItem {
        public e_2(int id, CharSequence text) {
            super(id, text);
        }
    }
}
