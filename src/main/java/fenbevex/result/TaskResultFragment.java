/*
 * Shows the result page after a swipe-clean task. onCreate reads the title, message, source, ad
 * scene id and a vertical offset from the arguments. onViewCreated sets up the title bar and
 * places copies of the icon and message at that offset while the real ones stay invisible. It then
 * fills a card container: generic result cards when no unfinished album remains, or else an
 * optional native ad or a divider followed by one row per unfinished album. A single main-thread
 * handler carries the first-start post and the delayed rate runnable, and onDestroy clears both.
 * An attached context that implements Host supplies the title bar buttons.
 */
package fenbevex.result;

import android.content.Context;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.impl.PostedTask;
import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.TitleBar;

import utils.DensityUtils;

import navigation.BackClickHandler;

import analytics.Analytics;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import album.SwipeAlbum;

import app.dispatch2.RateDialogRunnable;

import taskresult.TaskResultPage;

import cardmodel.WebPageData;

import cardview.WebPageView;

import ora.lib.common.taskresult.view.TaskResultView;
import ora.lib.swipeclean.ui.view.DualProgressIndicator;

import storage.manager.ora.R;

import fenbevex.FenbeVexController;

import compat.ColorCompat;

import ads.AdManager;

import adtype.AdType;

public class TaskResultFragment extends Fragment {
    /**
     * The shared logger is keyed on TaskResultPage, not on this fragment.
     */
    public static final Logger log = Logger.forClass(TaskResultPage.class);
    public String adSceneId;
    public Handler handler;
    public Host host;
    public ImageView iconView;
    public String message;
    public TextView messageView;
    public ImageView transitionIconView;
    public TextView transitionMessageView;
    public View transitionBackground;
    public boolean shouldAnimateEnter = true;
    public int source;
    public TaskResultView resultView;
    public String title;
    public int resultViewY;

    /**
     * The attached context implements this to supply title bar buttons; without it the bar gets an
     * empty button list.
     */
    public interface Host {
        List<TitleBar.TitleButton> getMenuItems();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            // Set only when the context implements Host, and cleared again in onDetach so the
            // context is not held after detach.
            this.host = (Host) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created in onCreate, before onStart and onViewCreated post to it; onDestroy relies on it
        // existing.
        this.handler = new Handler(Looper.getMainLooper());
        BaseBundle arguments = getArguments();
        // Without arguments the fields keep their defaults: source 0, strings null and resultViewY
        // 0.
        if (arguments != null) {
            // A missing "source" becomes 1 and a missing "result_view_y" becomes 0.
            this.source = arguments.getInt("source", 1);
            this.title = arguments.getString("title");
            this.message = arguments.getString("message");
            this.adSceneId = arguments.getString("ad_scene_id_native_top_card");
            this.resultViewY = arguments.getInt("result_view_y", 0);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_task_result, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // A null token removes every pending post, including the 1500 ms rate runnable, so none of
        // them runs after destroy.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        TaskResultView taskResultView = this.resultView;
        // resultView exists only when the generic cards were built, that is, when there were no
        // unfinished albums.
        if (taskResultView != null) {
            taskResultView.releaseCards();
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // The flag is cleared on the first start, so later starts of the same instance do not post
        // the task again.
        if (this.shouldAnimateEnter) {
            this.shouldAnimateEnter = false;
            this.handler.post(new PostedTask(this, 4));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AdManager.getInstance().preloadAd(AdType.Native, "N_TR_FenbeVex");
        TitleBar.Configure configure = ((TitleBar) getView().findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(this.title);
        Host host = this.host;
        TitleBar titleBar = configure.titleBar;
        // With no host, the title bar gets the empty list and shows no extra buttons.
        titleBar.titleButtons = host == null ? Collections.EMPTY_LIST : host.getMenuItems();
        configure.setDividerVisible(false);
        configure.setBackClickListener(new BackClickHandler(this, 2));
        titleBar.backgroundColor = getResources().getColor(io.bidmachine.R.color.colorPrimary, getContext().getTheme());
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, for both the title text and the buttons.
        titleBar.titleTextColor = -1;
        titleBar.buttonColor = -1;
        configure.apply();
        View rootView = getView();
        Context context = getContext();
        this.iconView = rootView.findViewById(R.id.iv_result_icon);
        this.messageView = rootView.findViewById(R.id.tv_result_message);
        this.transitionBackground = rootView.findViewById(R.id.v_transition_bg);
        this.transitionIconView = rootView.findViewById(R.id.iv_transition_ok);
        this.transitionMessageView = rootView.findViewById(R.id.tv_transition_result_message);
        this.iconView.setImageResource(R.drawable.ic_vector_hollow_success);
        this.messageView.setText(this.message);
        // Invisible: the real message and icon keep their layout space but stay hidden
        // while the transition copies show.
        this.messageView.setVisibility(View.INVISIBLE);
        this.iconView.setVisibility(View.INVISIBLE);
        // The transition icon sits at the passed offset, and its message 60 dp below; an offset of
        // 0 puts the icon at the top.
        this.transitionIconView.setY(this.resultViewY);
        this.transitionMessageView.setY(DensityUtils.dpToPx(60.0f) + this.resultViewY);
        this.transitionMessageView.setText(this.message);
        this.transitionMessageView.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = (LinearLayout) rootView.findViewById(R.id.ll_cards);
        final Context context2 = context;
        // The controller's list may be null; an empty list takes its place so the stream below
        // works, and that leads to the generic cards.
        Collection<SwipeAlbum> collection = FenbeVexController.getInstance(context).items;
        if (collection == null) {
            collection = new ArrayList<>();
        }
        // Keeps only albums whose isCompleted is false.
        List albums = (List) collection.stream().filter(new UnfinishedAlbumFilter()).collect(Collectors.toList());
        if (albums.isEmpty()) {
            this.resultView = new TaskResultView(context, null);
            viewGroup.addView(this.resultView);
            this.resultView.populateCards(this.source, this.adSceneId);
        } else {
            // A native ad card with 8 dp margins above and below is added when the scene allows an
            // ad; otherwise an 8 dp colored strip separates the rows.
            if (AdManager.getInstance().shouldShowAd(AdType.Native, this.adSceneId)) {
                WebPageData webPageData = new WebPageData(this.adSceneId);
                WebPageView webPageView = new WebPageView(context2);
                webPageView.setData(webPageData);
                webPageView.setBackgroundColor(ColorCompat.getColor(context2, R.color.bg_window));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height set by the
                // content.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                int margin = DensityUtils.dpToPx(8.0f);
                layoutParams.setMargins(0, margin, 0, margin);
                viewGroup.addView(webPageView, layoutParams);
                webPageView.load();
            } else {
                View divider = new View(context2);
                divider.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(8.0f)));
                divider.setBackgroundColor(ColorCompat.getColor(context2, R.color.bg_color));
                viewGroup.addView(divider);
            }
            Iterator iterator = albums.iterator();
            while (iterator.hasNext()) {
                SwipeAlbum album = (SwipeAlbum) iterator.next();
                // With a null parent the root's XML layout params are dropped, so the 120 dp row
                // height is given when the row is added below.
                View itemView = LayoutInflater.from(context2).inflate(R.layout.list_item_swipe_clean_album, null);
                ImageView coverView = itemView.findViewById(R.id.iv_cover);
                TextView dateView = itemView.findViewById(R.id.tv_date);
                TextView progressView = itemView.findViewById(R.id.tv_progress);
                DualProgressIndicator dualProgressIndicator = itemView.findViewById(R.id.lp_progress);
                ImageView completedIcon = itemView.findViewById(R.id.iv_completed);
                View completedOverlay = itemView.findViewById(R.id.v_completed);
                int totalCount = album.getTotalCount();
                int reviewedCount = album.getReviewedCount();
                int processedCount = album.getProcessedCount();
                Glide.with(context2).load(album.getCoverUri()).placeholder(R.drawable.ic_vector_doc_image).into(coverView);
                dateView.setText(album.dateLabel);
                // The text is the reviewed count, a slash, then the photos_count plural for the
                // total, formatted in the default locale.
                progressView.setText(String.format(Locale.getDefault(), "%d/%s", Integer.valueOf(reviewedCount), context2.getResources().getQuantityString(R.plurals.photos_count, totalCount, Integer.valueOf(totalCount))));
                // Non-zero progress is shifted by 3 on a scale of 103.
                dualProgressIndicator.setMax(103);
                // Example: 5 processed of 20 gives 5*100/20 = 25, plus 3 is 28 of 103; 20 of 20
                // gives 103, a full bar; 0 stays empty.
                dualProgressIndicator.setProgress(processedCount == 0 ? 0 : ((int) (processedCount * 100.0f / totalCount)) + 3);
                // The secondary bar uses the reviewed count with the same formula, so it can run
                // ahead of the processed bar.
                dualProgressIndicator.setSecondaryProgress(reviewedCount == 0 ? 0 : ((int) (reviewedCount * 100.0f / totalCount)) + 3);
                boolean completed = album.isCompleted();
                // Completed rows get the check icon, the overlay and a struck-through grey date,
                // and no click listener.
                if (completed) {
                    completedIcon.setVisibility(View.VISIBLE);
                    completedOverlay.setVisibility(View.VISIBLE);
                    dateView.setTextColor(ColorCompat.getColor(context2, R.color.text_sub));
                    dateView.setPaintFlags(dateView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    completedIcon.setVisibility(View.GONE);
                    completedOverlay.setVisibility(View.GONE);
                    dateView.setTextColor(ColorCompat.getColor(context2, R.color.text_main));
                    dateView.setPaintFlags(dateView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // Only rows that are not completed react to taps, through AlbumClickListener.
                    itemView.setOnClickListener(new AlbumClickListener(this, album, context2));
                }
                viewGroup.addView(itemView, new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(120.0f)));
            }
        }
        // The rate runnable runs 1.5 s after the view is set up, unless onDestroy clears it first.
        this.handler.postDelayed(new RateDialogRunnable(this, 2), 1500L);
        Analytics.getInstance().sendEvent("OTH_FenbeVexCompleteAlbum", null);
    }

    /** Exposes a view's layout height as an animatable property. */
    public static final class HeightProperty extends Property<View, Integer> {
        /**
         * The type and name are passed straight to Property; get and set work on the view's height
         * in pixels.
         */
        public HeightProperty(Class<Integer> type, String str) {
            super(type, str);
        }

        @Override // android.util.Property
        public final Integer get(View view) {
            // Reads the laid-out height, which is 0 before the first layout pass.
            return view.getHeight();
        }

        @Override // android.util.Property
        public final void set(View view, Integer num) {
            view.getLayoutParams().height = num.intValue();
            // Setting the same params object again requests a layout, so the new height takes
            // effect.
            view.setLayoutParams(view.getLayoutParams());
        }
    }
}
