/*
 * Shows one recycled image full screen. It reads the uuid from the launching intent, resolves the
 * kept file through RecycledFileStore, shows its formatted size, and loads the image into a
 * zoomable PhotoView with Glide.
 */
package ora.lib.whatsappcleaner.ui.activity;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import fileutils.FileSizeFormatter;

import app.ui.callback.PermissionClickListener;

import java.io.File;

import mvpbase.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import recyclestore.RecycledFileStore;

import storage.manager.ora.R;

public class RecycledFilePreviewActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_VALUE = 0;
    public boolean isVisible = true;
    public boolean isZoomed = false;
    public boolean isAnimating;
    public String photoUuid;
    public ViewGroup titleBar;

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_recycled_photo_preview);
        // A recreated instance finishes at once instead of restoring, so photoUuid and the views
        // are only set up on a fresh launch and nothing needs saving.
        if (bundle != null) {
            finish();
            return;
        }
        this.photoUuid = getIntent().getStringExtra("recycled_photo_uuid");
        this.titleBar = findViewById(io.bidmachine.R.id.title_bar);
        findViewById(R.id.iv_back).setOnClickListener(new PermissionClickListener(this, 1));
        TextView textView = findViewById(R.id.tv_size);
        File file = RecycledFileStore.getRecycledFile(this, this.photoUuid);
        // The size comes from file.length(), which is 0 when the file does not exist.
        textView.setText(FileSizeFormatter.format(1, file.length()));
        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(new previewactions.ActionClickListener(this, 2));
        Glide.with(this).load(file).into(photoView);
    }
}
