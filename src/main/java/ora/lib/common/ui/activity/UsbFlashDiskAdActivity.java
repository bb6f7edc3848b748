/*
 * Promotional screen that plays a video from remote config in an ExoPlayer, shows a default price
 * and product description from remote config, and wires up buy and product-select buttons. The
 * player is built in onCreate, loads and starts in onStart, stops in onStop and is released in
 * onDestroy, so playback follows the visible lifecycle. Results from activities launched through
 * resultLauncher go to FinishOnResultCallback.
 */
package ora.lib.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.facebook.internal.FinishOnResultCallback;

import analytics.Analytics;

import callbacks.ConfirmClickListener;

import clicks.ProductSelectListener;

import app.core.RemoteConfig;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class UsbFlashDiskAdActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public ExoPlayer player;
    /**
     * registerForActivityResult must be called before the activity is created, so the launcher is
     * set up as a field initialiser.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FinishOnResultCallback(this, 4));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_flash_disk_ad);

        PlayerView playerView = findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        View buyVipButton = findViewById(R.id.btn_confirm);
        buyVipButton.setOnClickListener(new ConfirmClickListener(this, 0));

        View productSelectLayout = findViewById(R.id.rl_product_select);
        productSelectLayout.setOnClickListener(new ProductSelectListener(this, 1));

        TextView defaultProductPriceTextView = findViewById(R.id.tv_default_price);
        defaultProductPriceTextView.setText(RemoteConfig.getInstance().getString("UsbFlashDiskDefaultPrice", "$10.99"));

        TextView defaultProductTypeTextView = findViewById(R.id.tv_default_product_type);
        defaultProductTypeTextView.setText(RemoteConfig.getInstance().getString("UsbFlashDiskDefaultProduct", "Capacity: 64GB, Color: Silver"));

        // Logging only on the first creation keeps a recreation, such as after rotation, from
        // counting a second view.
        if (savedInstanceState == null) {
            Analytics.getInstance().logEvent("PGV_USB_FlashDiskVideo", null);
        }
    }

    @Override
    public final void onDestroy() {
        // Playback is halted, then the player is released and the field nulled, since a released
        // player must not be used again.
        player.setPlayWhenReady(false);
        player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        String videoUrl = RemoteConfig.getInstance().getString("UsbFlashDiskAdVideoUrl", "https://media.example/video/auto_usb.mp4");
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        // Each onStart loads the media item again and re-prepares, because stop() in onStop leaves
        // the player idle; setMediaItem also resets playback to the start.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        // Stopping here halts playback and loading while the screen is not visible.
        player.stop();
        super.onStop();
    }
}
