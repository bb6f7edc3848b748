package dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.ArrayList;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import storage.manager.ora.R;

/** What can be done with a long-pressed link or image of a page. */
public class WebElementOptionsDialogFragment extends ThinkDialogFragment.HostedDialogFragment<WebBrowserActivity> {
    private static final int OPTION_OPEN = 0;
    private static final int OPTION_COPY_LINK = 1;
    private static final int OPTION_DOWNLOAD_IMAGE = 2;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String url = args.getString("url");
        String imgUrl = args.getString("img_url");
        String currentUrl = args.getString("web_view_current_url");
        ArrayList<Integer> options = new ArrayList<>();
        ArrayList<CharSequence> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            options.add(OPTION_OPEN);
            labels.add(getString(R.string.open));
            options.add(OPTION_COPY_LINK);
            labels.add(getString(R.string.copy_link));
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            options.add(OPTION_DOWNLOAD_IMAGE);
            labels.add(getString(R.string.download_image));
        }
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setTitle(!TextUtils.isEmpty(url) ? url : imgUrl);
        builder.setItems(labels.toArray(new CharSequence[0]), (dialog, which) -> {
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity == null) {
                return;
            }
            switch (options.get(which)) {
                case OPTION_OPEN:
                    activity.presenterDelegate.getPresenter().openUrl(url);
                    break;
                case OPTION_COPY_LINK:
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, url));
                    Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    activity.downloadWithPermission(imgUrl, null, null, currentUrl);
                    break;
            }
        });
        return builder.create();
    }
}
