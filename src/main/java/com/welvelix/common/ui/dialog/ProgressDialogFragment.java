package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.ui.callback.ViewClickListener;

/**
 * A dialog showing a message with an indeterminate or counted progress, set up by the Parcelable
 * Parameter passed in the "parameter" argument.
 */
public class ProgressDialogFragment extends ThinkDialogFragment {

    /** Told when the user cancels the progress. */
    public interface Listener {
        void onProgressDialogCancelled(ProgressDialogFragment fragment);
    }

    /** What the dialog shows. */
    public static class Parameter implements Parcelable {
        public String id;
        public String title;
        public String message;
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside;
        public boolean indeterminate = true;
        public long maxProgress;
        public long progress;
        public long minShowTime;

        public Parameter() {
        }

        protected Parameter(Parcel in) {
            id = in.readString();
            title = in.readString();
            message = in.readString();
            cancelable = in.readInt() != 0;
            cancelOnTouchOutside = in.readInt() != 0;
            indeterminate = in.readInt() != 0;
            maxProgress = in.readLong();
            progress = in.readLong();
            minShowTime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(message);
            dest.writeInt(cancelable ? 1 : 0);
            dest.writeInt(cancelOnTouchOutside ? 1 : 0);
            dest.writeInt(indeterminate ? 1 : 0);
            dest.writeLong(maxProgress);
            dest.writeLong(progress);
            dest.writeLong(minShowTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
            @Override
            public Parameter createFromParcel(Parcel in) {
                return new Parameter(in);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };
    }

    public Parameter parameter;
    public Listener listener;
    public AlertDialog cancelConfirmDialog;
    /** When the dialog was first shown, in elapsedRealtime. */
    public long showTime;
    public TextView messageTextView;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        parameter = arguments != null ? arguments.getParcelable("parameter") : null;
        if (parameter == null) {
            parameter = new Parameter();
        }
        if (savedInstanceState != null) {
            parameter.progress = savedInstanceState.getLong("progress");
        }
        showTime = SystemClock.elapsedRealtime();
        setCancelable(parameter.cancelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("progress", parameter.progress);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding / 2);
        messageTextView = new TextView(requireContext());
        messageTextView.setText(parameter.message);
        layout.addView(messageTextView);
        boolean counted = !parameter.indeterminate && parameter.maxProgress > 0;
        progressBar = counted
                ? new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(requireContext());
        progressBar.setIndeterminate(!counted);
        layout.addView(progressBar);
        progressText = new TextView(requireContext());
        progressText.setVisibility(counted ? View.VISIBLE : View.GONE);
        layout.addView(progressText);
        showProgress();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (parameter.title != null) {
            builder.setTitle(parameter.title);
        }
        builder.setView(layout);
        if (parameter.cancelable) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(parameter.cancelOnTouchOutside);
        if (parameter.cancelable) {
            // Cancel asks for confirmation before the progress is given up.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(new ViewClickListener(this, 2)));
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onProgressDialogCancelled(this);
        }
    }

    public void updateProgress(long progress) {
        parameter.progress = progress;
        showProgress();
    }

    public void setProgress(long progress) {
        updateProgress(progress);
    }

    private void showProgress() {
        if (progressBar == null || parameter.indeterminate || parameter.maxProgress <= 0) {
            return;
        }
        long scale = parameter.maxProgress / Integer.MAX_VALUE + 1;
        progressBar.setMax((int) (parameter.maxProgress / scale));
        progressBar.setProgress((int) (parameter.progress / scale));
        progressText.setText(parameter.progress + "/" + parameter.maxProgress);
    }
}
