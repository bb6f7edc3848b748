package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog fragment: built with a Builder, shown and dismissed safely around the host's
 * saved state.
 */
public class ThinkDialogFragment extends AppCompatDialogFragment {

    public enum MessageStyle {
        NORMAL, BIG
    }

    /** Binds the dialog's custom view once it is inflated. */
    public interface DialogViewBinder {
        void bind(View view);
    }

    /** Kept for callers naming the binder through Config. */
    public static final class Config {
        public interface DialogViewBinder extends ThinkDialogFragment.DialogViewBinder {
        }
    }

    /** An entry of a choice list: its value and label, and whether it starts checked. */
    public static class Option {
        public final int id;
        public final CharSequence text;
        public boolean checked;

        public Option(int id, CharSequence text) {
            this.id = id;
            this.text = text;
        }
    }

    /** An entry of a plain list. */
    public static class ListItem extends Option {
        public ListItem(int id, CharSequence text) {
            super(id, text);
        }
    }

    /** A dialog fragment shown by, and acting on, an activity of type A. */
    public static class HostedDialogFragment<A extends FragmentActivity> extends ThinkDialogFragment {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }
    }

    public void showSafely(FragmentActivity activity, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        show(manager, tag);
    }

    public void showSafely(Fragment parent, String tag) {
        FragmentManager manager = parent.getChildFragmentManager();
        if (manager.isStateSaved() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        show(manager, tag);
    }

    public void showDialog(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    public void show(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    public void v(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /** Dismisses now, or once the host can commit again when its state is saved. */
    public void dismissSafely(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            dismiss();
        } else if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** For a dialog with nothing to show: it is never shown, and the fragment removes itself. */
    public Dialog emptyDialog() {
        setShowsDialog(false);
        new Handler(Looper.getMainLooper()).post(this::dismissAllowingStateLoss);
        return new Dialog(requireContext());
    }

    public void dismissDialog(FragmentActivity activity) {
        dismissSafely(activity);
    }

    public void close(FragmentActivity activity) {
        dismissSafely(activity);
    }

    public void r(FragmentActivity activity) {
        dismissSafely(activity);
    }

    /** Collects a dialog's content; create() builds it. */
    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public MessageStyle messageStyle = MessageStyle.NORMAL;
        public View customView;
        public int customViewLayoutRes;
        public DialogViewBinder customViewBinder;
        public Drawable customViewDrawable;
        public int headerVisibility = View.VISIBLE;
        public boolean usePositiveButtonColor;
        public int positiveButtonColor;
        public boolean useNegativeButtonColor;
        public int negativeButtonColor;
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public boolean dismissOnPositive = true;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public CharSequence[] itemTexts;
        public DialogInterface.OnClickListener itemsListener;
        public int checkedItem = -1;
        public boolean singleChoice;
        public List<? extends Option> listItems;
        public DialogInterface.OnClickListener listItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            title = context.getString(resId);
            return this;
        }

        public Builder setTitle(CharSequence text) {
            title = text;
            return this;
        }

        public Builder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message = text;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener, true);
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener, boolean dismisses) {
            return setPositiveButton(context.getString(resId), listener, dismisses);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener, true);
        }

        /** With dismisses false the dialog stays open after the listener runs. */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener, boolean dismisses) {
            positiveButtonText = text;
            positiveButtonListener = listener;
            dismissOnPositive = dismisses;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        /** A negative button always dismisses the dialog. */
        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener, boolean dismisses) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeButtonText = text;
            negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int resId, DialogInterface.OnClickListener listener) {
            neutralButtonText = context.getString(resId);
            neutralButtonListener = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            itemTexts = items;
            itemsListener = listener;
            singleChoice = false;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            itemTexts = items;
            this.checkedItem = checkedItem;
            itemsListener = listener;
            singleChoice = true;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (headerVisibility == View.VISIBLE && title != null) {
                builder.setTitle(title);
            }
            View content = createContentView();
            if (content != null) {
                builder.setView(content);
            } else if (message != null) {
                builder.setMessage(message);
            }
            if (itemTexts != null) {
                if (singleChoice) {
                    builder.setSingleChoiceItems(itemTexts, checkedItem, itemsListener);
                } else {
                    builder.setItems(itemTexts, itemsListener);
                }
            } else if (listItems != null) {
                // A list with a checked entry is a single choice; otherwise a plain list.
                int checked = -1;
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).checked) {
                        checked = i;
                    }
                }
                if (checked >= 0) {
                    builder.setSingleChoiceItems(labelsOf(listItems), checked, listItemClickListener);
                } else {
                    builder.setItems(labelsOf(listItems), listItemClickListener);
                }
            }
            if (positiveButtonText != null) {
                // The listener is set on show so a button that must not dismiss can keep the dialog.
                builder.setPositiveButton(positiveButtonText, null);
            }
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, negativeButtonListener);
            }
            if (neutralButtonText != null) {
                builder.setNeutralButton(neutralButtonText, neutralButtonListener);
            }
            builder.setCancelable(cancelable);
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive == null) {
                    return;
                }
                if (usePositiveButtonColor) {
                    positive.setTextColor(positiveButtonColor);
                }
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (useNegativeButtonColor && negative != null) {
                    negative.setTextColor(negativeButtonColor);
                }
                positive.setOnClickListener(v -> {
                    if (positiveButtonListener != null) {
                        positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (dismissOnPositive) {
                        dialog.dismiss();
                    }
                });
            });
            return dialog;
        }

        public AlertDialog build() {
            return create();
        }

        private View createContentView() {
            View custom = customView;
            if (custom == null && customViewLayoutRes != 0) {
                custom = LayoutInflater.from(context).inflate(customViewLayoutRes, null);
            }
            if (custom != null && customViewBinder != null) {
                customViewBinder.bind(custom);
            }
            if (custom == null && customViewDrawable == null && messageStyle != MessageStyle.BIG) {
                return null;
            }
            int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding / 2, padding, 0);
            if (customViewDrawable != null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(customViewDrawable);
                imageView.setAdjustViewBounds(true);
                layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (custom != null) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                layout.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageStyle == MessageStyle.BIG ? 18 : 15);
                messageView.setPadding(0, padding / 2, 0, 0);
                layout.addView(messageView);
            }
            return layout;
        }

        private static CharSequence[] labelsOf(List<? extends Option> options) {
            List<CharSequence> labels = new ArrayList<>();
            for (Option option : options) {
                labels.add(option.text);
            }
            return labels.toArray(new CharSequence[0]);
        }
    }
}
