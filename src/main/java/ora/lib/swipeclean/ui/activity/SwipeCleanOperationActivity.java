package ora.lib.swipeclean.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.Locale;

import app.playback.QueuePresenter;
import app.playback.SectionView;
import app.ui.listener2.DialogActionListener;

import dranenia.GuidanceStartAnimator;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;

import io.bidmachine.ads.networks.gam_dynamic.n_2;

import mvp.PresenterBinding;

import ora.lib.swipeclean.ui.presenter.FenbeVexOperationPresenter;

import storage.manager.ora.R;

/**
 * Goes through an album's photos one card at a time: swiping right keeps a photo, swiping left
 * moves it to the recycle bin, and undo brings the last card back.
 */
@PresenterBinding(FenbeVexOperationPresenter.class)
public class SwipeCleanOperationActivity extends ThemedBaseActivity<QueuePresenter> implements SectionView {
    public static final int INIT_FLAG = 0;

    public CleanAlbum album;
    /** The top card: its container moves with the finger. */
    public View contentView;
    public View photoCard;
    /** The photo on the top card. */
    public ImageView previousCard;
    /** The photo on the card beneath, shown once the top one is gone. */
    public ImageView currentCard;
    public TextView likeLabel;
    public TextView dislikeLabel;
    public ImageView keepIcon;
    public ImageView deleteIcon;
    public TextView keepHint;
    public TextView deleteHint;
    public TextView progressText;
    public View undoButton;
    public float swipeDistance;
    public boolean isAnimating;
    public boolean isShowingGuidance;
    private float downX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long albumId = getIntent().getLongExtra("album_id", -1);
        if (albumId < 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_swipe_clean_operation);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setOnBackClickListener(v -> askToExit());
        configure.apply();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                askToExit();
            }
        });

        contentView = findViewById(R.id.v_top_card);
        photoCard = contentView;
        previousCard = findViewById(R.id.iv_top_photo);
        currentCard = findViewById(R.id.iv_next_photo);
        likeLabel = findViewById(R.id.tv_keep_label);
        dislikeLabel = findViewById(R.id.tv_delete_label);
        keepIcon = findViewById(R.id.iv_keep);
        deleteIcon = findViewById(R.id.iv_delete);
        keepHint = findViewById(R.id.tv_keep_hint);
        deleteHint = findViewById(R.id.tv_delete_hint);
        progressText = findViewById(R.id.tv_progress);
        undoButton = findViewById(R.id.btn_undo);
        undoButton.setOnClickListener(new n_2(this));
        keepIcon.setOnClickListener(v -> swipeOut(true));
        deleteIcon.setOnClickListener(v -> swipeOut(false));
        swipeDistance = getResources().getDisplayMetrics().widthPixels;
        contentView.setOnTouchListener(this::onCardTouch);

        presenterHolder.getPresenter().setStartTime(albumId);
    }

    @Override
    public void onSelect(CleanAlbum section) {
        album = section;
        if (album == null) {
            finish();
            return;
        }
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(presenterHolder.getPresenter().getTitle());
        configure.apply();
        showCards();
        SharedPreferences preferences = getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
        if (preferences != null && !preferences.getBoolean("guidance_shown", false)) {
            preferences.edit().putBoolean("guidance_shown", true).apply();
            showGuidance();
        }
    }

    private void showGuidance() {
        View guidanceContainer = findViewById(R.id.v_guidance);
        guidanceContainer.setVisibility(View.VISIBLE);
        isShowingGuidance = true;
        guidanceContainer.post(new GuidanceStartAnimator(this, findViewById(R.id.v_guidance_hint),
                findViewById(R.id.iv_guidance_icon), findViewById(R.id.tv_guidance_text), guidanceContainer));
    }

    /** The top card shows the photo to decide on, the card beneath the one after it. */
    public void showCards() {
        QueuePresenter presenter = presenterHolder.getPresenter();
        progressText.setText(String.format(Locale.getDefault(), "%d/%d", presenter.getPosition(), presenter.getIndex()));
        undoButton.setEnabled(presenter.getPosition() > 0);
        if (presenter.hasNext()) {
            onAlbumFinished();
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        bindCard(previousCard, presenter.getCurrentItem());
        CleanItem next = presenter.getNextItem();
        currentCard.setVisibility(next == null ? View.INVISIBLE : View.VISIBLE);
        if (next != null) {
            bindCard(currentCard, next);
        }
    }

    public void bindCard(View card, CleanItem item) {
        if (item == null) {
            return;
        }
        Glide.with(card).load(new File(item.path)).into((ImageView) card);
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onCardTouch(View view, MotionEvent event) {
        if (isAnimating || isShowingGuidance) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                contentView.setTranslationX(dx);
                contentView.setRotation(20 * dx / swipeDistance);
                likeLabel.setAlpha(Math.max(0, Math.min(1, dx / (swipeDistance / 4))));
                dislikeLabel.setAlpha(Math.max(0, Math.min(1, -dx / (swipeDistance / 4))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                if (Math.abs(moved) > swipeDistance / 4) {
                    swipeOut(moved > 0);
                } else {
                    contentView.animate().translationX(0).rotation(0).setDuration(200L).setListener(null).start();
                    likeLabel.setAlpha(0);
                    dislikeLabel.setAlpha(0);
                }
                return true;
            default:
                return false;
        }
    }

    /** Sends the top card off to the keep side or the delete side, then records the choice. */
    public void swipeOut(boolean keep) {
        QueuePresenter presenter = presenterHolder.getPresenter();
        if (isAnimating || album == null || presenter.hasNext()) {
            return;
        }
        CleanItem item = presenter.getCurrentItem();
        item.positive = keep;
        isAnimating = true;
        contentView.animate()
                .translationX(keep ? swipeDistance : -swipeDistance)
                .rotation(keep ? 20 : -20)
                .alpha(0)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        contentView.animate().setListener(null);
                        if (keep) {
                            presenter.replaceItem(item);
                        } else {
                            presenter.addItem(item);
                        }
                        // The choice is saved off the main thread; the cards follow once it is.
                        contentView.postDelayed(() -> {
                            resetTopCard();
                            isAnimating = false;
                            showCards();
                        }, 100L);
                    }
                })
                .start();
    }

    private void resetTopCard() {
        contentView.setTranslationX(0);
        contentView.setTranslationY(0);
        contentView.setRotation(0);
        contentView.setAlpha(1);
        contentView.setScaleX(1);
        contentView.setScaleY(1);
        likeLabel.setAlpha(0);
        dislikeLabel.setAlpha(0);
    }

    /** The undo animation ended: the previous photo is back in the queue. */
    public void onUndone() {
        QueuePresenter presenter = presenterHolder.getPresenter();
        presenter.removeItem(presenter.getPreviousItem());
        contentView.postDelayed(() -> {
            resetTopCard();
            showCards();
        }, 100L);
    }

    private void onAlbumFinished() {
        QueuePresenter presenter = presenterHolder.getPresenter();
        if (presenter.getCount() > 0) {
            Intent intent = new Intent(this, SwipeCleanRecycleBinActivity.class);
            intent.putExtra("album_id", presenter.getStartTime());
            startActivity(intent);
        }
        finish();
    }

    private void askToExit() {
        if (album == null || presenterHolder.getPresenter().getPosition() == 0) {
            finish();
            return;
        }
        new ExitConfirmDialogFragment().showSafely(this, "ExitConfirmDialogFragment");
    }

    public void onExitConfirmed() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Asks before leaving an album half done; what was decided so far is kept. */
    public static class ExitConfirmDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SwipeCleanOperationActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setMessage(R.string.dialog_msg_exit_swipe_clean);
            builder.setPositiveButton(R.string.exit, new DialogActionListener(getHostActivity(), 1), false);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
