package favicon;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a site's favicon in an image view, the placeholder until it loads or when it can't. */
public final class FaviconLoader {

    private FaviconLoader() {
    }

    public static void load(int placeholderRes, ImageView imageView, String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        String faviconUrl = uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
        Glide.with(imageView).load(faviconUrl).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
