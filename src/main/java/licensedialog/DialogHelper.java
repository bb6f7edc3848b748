package licensedialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import storage.manager.ora.R;

/** Dialogs of the upgrade pages, and closing a dialog by its tag. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Closes the dialog fragment shown under the tag, if there is one. */
    public static void dismissDialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** A message with one button; the subclass says what the button does. */
    public abstract static class MessageDialogFragment extends ThinkDialogFragment {

        /** The message shown. */
        public abstract int getMessageResId();

        public abstract void onPositiveClick();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage(getMessageResId())
                    .setPositiveButton(R.string.ok, (dialog, which) -> onPositiveClick())
                    .create();
        }
    }

    /** The store's billing service is unavailable; the button closes the page. */
    public abstract static class FinishDialogFragment extends MessageDialogFragment {
        @Override
        public int getMessageResId() {
            return R.string.msg_billing_service_unavailable;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /** The prices could not be loaded; the button closes the page. */
    public abstract static class FinishAlertDialogFragment extends MessageDialogFragment {
        @Override
        public int getMessageResId() {
            return R.string.msg_price_load_failed;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * The product was already bought, with the account in the "account" argument; the button
     * leads to where the purchase is managed, and onAccountSelected takes the account to use.
     */
    public abstract static class ActionDialogFragment extends MessageDialogFragment {
        @Override
        public int getMessageResId() {
            return R.string.dialog_message_already_purchase_iab_license;
        }

        public abstract void onAccountSelected(String account);

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            String account = arguments == null ? null : arguments.getString("account");
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setMessage(getMessageResId())
                    .setPositiveButton(R.string.ok, (dialog, which) -> onPositiveClick());
            if (account != null) {
                builder.setNeutralButton(account, (dialog, which) -> onAccountSelected(account));
            }
            return builder.create();
        }
    }
}
