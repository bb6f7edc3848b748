/*
 * Puts a thumbnail of a photo onto a local map page once that page has loaded. onPageFinished
 * loads the photo through Glide as a small rounded bitmap. It turns the bitmap into a PNG data URL
 * and passes it, with the stored coordinates, to the page's showMap function through
 * evaluateJavascript. All four fields are set once in the constructor and are only read in that
 * callback.
 */
package ora.lib.photoprivacy.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


import java.io.ByteArrayOutputStream;
import java.util.Locale;


import util.DensityUtils;

public final class LocationMapWebViewClient extends WebViewClient {
   public final String photoPath;
   public final Context context;
   public final double latitude;
   public final double longitude;

   public LocationMapWebViewClient(double latitude, double longitude, Context context, String photoPath) {
      super();
      this.photoPath = photoPath;
      this.context = context;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      String photoPath = this.photoPath;
      // With an empty or null path nothing is loaded and showMap is never called, so the page
      // stays as it loaded.
      if (!TextUtils.isEmpty(photoPath)) {
         Context context = this.context;
         // The bitmap is limited to 150 by 150 pixels, center-cropped and given corners of 5dp
         // converted to pixels, which keeps the Base64 string short.
         RequestBuilder request = Glide.with(context).asBitmap().load(photoPath).override(150, 150)
               .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(5.0F)));
         request.into(new CustomTarget() {
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }

            @Override
            public final void onResourceReady(Object resource, Transition transition) {
               Bitmap bitmap = (Bitmap) resource;
               Object[] values = new Object[3];
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               // Flag 2 is Base64.NO_WRAP, so the string has no line breaks that would split the
               // single-quoted JavaScript literal.
               String encodedString = Base64.encodeToString(stream.toByteArray(), 2);
               Locale locale = Locale.US;

               values[0] = latitude;
               values[1] = longitude;
               values[2] = encodedString;
               // Locale.US keeps the decimal separator a dot in every device locale. %f prints six
               // decimals, so a latitude of 48.8584 becomes 48.858400.
               String jsCommand = String.format(locale, "showMap(%f, %f, 'data:image/png;base64,%s')", values);

               view.evaluateJavascript(jsCommand, null);
            }
         });
      }
   }
}
