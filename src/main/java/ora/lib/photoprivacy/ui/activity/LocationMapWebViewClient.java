package ora.lib.photoprivacy.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.m_2;

import fa.b0_2;
import fa.h_2;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import sa.e_2;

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
      // With a null or empty path, showMap is never called and the page gets no coordinates.
      if (!TextUtils.isEmpty(photoPath)) {
         Context context = this.context;
         m_2 request = (m_2) ((m_2) com.bumptech.glide.c_2.b(context).c(context).e().V(photoPath).r(150, 150))
               .G(new h_2(0), new b0_2(DensityUtils.dpToPx(5.0F)));
         request.O(new pa.c_2() {
            @Override
            public final void b(Drawable drawable) {
            }

            @Override
            public final void i(Object resource, qa.d_2 transition) {
               Bitmap bitmap = (Bitmap) resource;
               Object[] values = new Object[3];
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               // PNG is lossless, so the quality value of 100 has no effect.
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               // Flag 2 is Base64.NO_WRAP. Line breaks inside the JavaScript string literal would
               // break the command.
               String encodedString = Base64.encodeToString(stream.toByteArray(), 2);
               Locale locale = Locale.getDefault();

               values[0] = latitude;
               values[1] = longitude;
               values[2] = encodedString;
               // Arguments go in the order latitude, longitude, image. %f writes six decimals, for
               // example showMap(48.856600, 2.352200, 'data:image/png;base64,...').
               String jsCommand = String.format(locale, "showMap(%f, %f, 'data:image/png;base64,%s')", values);

               // A null callback means the script's result is ignored.
               view.evaluateJavascript(jsCommand, null);
            }
         }, null, request, e_2.a);
      }
   }
}
