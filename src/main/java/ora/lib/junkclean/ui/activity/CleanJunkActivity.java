/*
 * Runs the junk cleaning screen and shows its result. A launch from the scan screen brings the
 * selected items through RouteManager and two sizes as extras, and startCleaning hands them to the
 * bound presenter's cleanItems. showCleanComplete receives the cleaned size, and showCleanResult
 * saves the clean time, sets the result text and completeInfo, and plays the completion animation.
 * When that animation ends, taskCompleteListener shows the ok image and posts the next step after
 * 500 ms. Delayed steps run on mainHandler, which onDestroy clears, and the banner ad follows the
 * activity's pause, resume and destroy.
 */
package ora.lib.junkclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ck.AnimationDelayRunnable;
import ck.CleanDelayRunnable;

import eo.DateUtils2;
import eo.FileSizeFormatter;
import eo.RouteManager;

import androidx.core.view.ViewCompat;

import analytics.Analytics;

import h00.JunkItemSet;

import im.Logger;

import app.mireria.listener.AdPlaceholderListener;
import app.mireria.listener.CleanJunkActivityHolder;
import app.mireria.listener.WindowInsetsMarginAdjuster;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.common.ui.view.MaskingView;
import ora.lib.junkclean.ui.presenter.CleanJunkPresenter;
import ora.lib.junkclean.ui.view.JunkCleaningView;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import l00.CleanJunkPresenterContract;
import l00.CleanJunkView;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import mvp.PresenterBinding;

import y10.EventRecorder;

import mvp.PresenterHolder;

/*
 * Cleans the selected junk items and shows the cleaning result.
 */
@PresenterBinding(CleanJunkPresenter.class)
public class CleanJunkActivity extends PerformCleanActivity<CleanJunkPresenterContract> implements CleanJunkView, ActivityResultListener
{
	public static final Logger LOG6 = new Logger("CleanJunkActivity");
	
	public final Handler mainHandler;
	
	public JunkCleaningView junkCleaningView;
	public RelativeLayout mainLayout;
	public RelativeLayout bannerContainer;
	public RelativeLayout bannerPlaceholder;
	public AdManager.BannerAd bannerAd;
	/**
	 * Built with a placement string in the constructor and passed to showCleanFragment in
	 * onResumeAction.
	 */
	public final AdPlacementHelper tracker;
	public TaskCompleteAnimView taskCompleteAnimView;
	public ImageView okImage;
	public TextView resultText;
	/**
	 * Set by each branch of showCleanResult; it is null before any result is shown.
	 */
	public CompressResultInfo completeInfo;
	
	/**
	 * Bytes reported by showCleanComplete; showCleanResult shows the formatted size only when this
	 * is above 0.
	 */
	public long junkCleanedSize = 0;
	/**
	 * Read in showCleanComplete: true shows the result at once, and false defers it by 200 ms.
	 */
	public boolean cleaningFinished = false;
	
	public final TaskCompleteAnimView.TaskCompleteListener taskCompleteListener = new TaskCompleteAnimView.TaskCompleteListener()
	{
		@Override
		public void onTaskComplete(TaskCompleteAnimView view)
		{
			view.setVisibility(View.INVISIBLE);
			okImage.setVisibility(View.VISIBLE);
			mainHandler.postDelayed(new AnimationDelayRunnable(CleanJunkActivity.this,3), 500L);
		}
	};
	
	public CleanJunkActivity()
	{
		super();
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.tracker = new AdPlacementHelper("N_TR_MireRia");
	}
	/*
	 * Start from ScanJunkActivity
	 */
	public static void startFromScan(ScanJunkActivity activity,
    		JunkItemSet selected, long appCacheToClean, long appCacheCleaned)
	{
		Intent in = new Intent(activity, CleanJunkActivity.class);
		RouteManager manager = RouteManager.getInstance();
		// The item set does not travel in the Intent. It is stored in RouteManager under the key
		// that startCleaning reads back, while the two sizes go as long extras.
		manager.put(selected, "junk_clean://selected_junk_items");
		in.putExtra("app_cache_to_clean", appCacheToClean);
		in.putExtra("app_cache_cleaned", appCacheCleaned);
		activity.startActivity(in);
		// Passing zero for both animations turns off the window transition.
		activity.overridePendingTransition(0,0);
	}
	
	public static void startWithoutCleaning(AppBaseActivity activity)
	{
		Intent in = new Intent(activity, CleanJunkActivity.class);
		// startCleaning sees this extra and goes straight to the nothing-to-clean result without
		// calling the presenter.
		in.putExtra("no_need_to_clean_junk",true);
		activity.startActivity(in);
		activity.overridePendingTransition(0,0);
	}
	
	@Override
	public final void startCleaningAnimation()
	{
		junkCleaningView.post(new io.bidmachine.core.a_2(junkCleaningView, 2));
	}
	@Override
	public final void showCleanComplete(long junkCleaned)
	{
		LOG6.info("==> showCleanJunkComplete, junkCleaned: " + junkCleaned + " bytes");
		// The size is stored first because showCleanResult reads it to pick the message.
		junkCleanedSize = junkCleaned;
		if(cleaningFinished)
			showCleanResult(false);
		else
			mainHandler.postDelayed(new CleanDelayRunnable(this,3), 200L);
		
		// Logged on every call, including the replay of a finished clean after recreation in
		// onCreate.
		Analytics.getInstance().logEvent("clean_junk", null);
	}

    @Override
    public final Context getContext()
    {
    	return this;
    }
	@Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_junk);
        // The two interstitial placements match getBackAdPlacement and getResultAdPlacement; the
        // banner placement is checked below and again in startCleaning.
        AdManager mg = AdManager.getInstance();
        mg.preload(AdType.Interstitial, "I_TRB_MireRia");
        mg.preload(AdType.Interstitial, "I_TRA_MireRia");
        mg.preload(AdType.Banner, "B_JunkCleaning");

        junkCleaningView = findViewById(R.id.junk_cleaning);
        mainLayout = findViewById(R.id.main);
        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        okImage =  findViewById(R.id.iv_ok);
        resultText = findViewById(R.id.tv_clean_result);
        if(taskCompleteAnimView != null)
            taskCompleteAnimView.setTaskCompleteAnimViewListener(taskCompleteListener);
        JunkCleaningView cleaningView = junkCleaningView;
        MaskingView maskingView = findViewById(R.id.masking_view);
        // Wires the masking view both ways: the cleaning view keeps a reference to it, it reports
        // through the cleaning view's maskingCallback, and the holder becomes the cleaning view's
        // listener.
        CleanJunkActivityHolder holder = new CleanJunkActivityHolder(this);
        cleaningView.maskingView = maskingView;
        maskingView.setCallback(cleaningView.maskingCallback);
        cleaningView.cleaningListener = holder;
        
        bannerContainer = findViewById(R.id.v_banner_ad_container);
        bannerPlaceholder = findViewById(R.id.v_banner_ad_placeholder);
        // If the banner is not loaded yet, its container stays invisible but keeps its space,
        // while the placeholder is removed from the layout.
        if(!mg.isLoaded(AdType.Banner,"B_JunkCleaning"))
        {
        	bannerContainer.setVisibility(View.INVISIBLE);
        	bannerPlaceholder.setVisibility(View.GONE);
        }
        // A fresh launch cleans at once. After recreation the presenter decides: a finished clean
        // replays the animation and result with its stored size, a clean that is still needed
        // starts again, and anything else closes the activity.
        if(savedInstanceState == null)
            startCleaning();
        else
        {
        	PresenterHolder<CleanJunkPresenterContract> h = this.presenterHolder;
        	if(h.getPresenter().isCleanFinished() != false)
            {
                startCleaningAnimation();
                showCleanComplete(h.getPresenter().getCleanedSize());
            } else
            if(h.getPresenter().needsCleaning() != false)
                startCleaning();
            else
                finish();
        }
        
        EventRecorder tracker = EventRecorder.getInstance(this);
        tracker.record(180813);
	}
    @Override
    public final void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        LinearLayout cleaningCompleteView;
        
        // The layout's own top margins are captured once here and handed, with their params and
        // the complete view, to the insets listener.
        RelativeLayout.LayoutParams junkCleaningLp = (RelativeLayout.LayoutParams) junkCleaningView.getLayoutParams();
        int junkCleaningMarginTop = junkCleaningLp.topMargin;

        cleaningCompleteView = findViewById(R.id.ll_complete_view);
        RelativeLayout.LayoutParams completeViewLp = (RelativeLayout.LayoutParams)cleaningCompleteView.getLayoutParams();
        int completeViewMarginTop = completeViewLp.topMargin;
        
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, 
        		new WindowInsetsMarginAdjuster(this, 
        				junkCleaningLp,
        				junkCleaningMarginTop, 
        				completeViewLp, 
        				completeViewMarginTop, 
        				cleaningCompleteView));	
    }
   
    @Override
    public final void onDestroy()
    {
    	// Drops the pending 200 ms and 500 ms runnables so none of them runs after destroy.
    	this.mainHandler.removeCallbacksAndMessages(null);
    	
    	if(bannerAd != null)
    	{
    		bannerAd.destroy();
    		// Cleared after destroy so the checks in pause and resume skip it from then on.
    		bannerAd = null;
    	}
        super.onDestroy();
    }
    
    @Override
    public final void onPause()
    {
    	if(bannerAd != null)
    		bannerAd.pause();
    	super.onPause();
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        if(bannerAd != null)
            bannerAd.resume();
    }
	@Override
	public final String getBackAdPlacement()
	{
		return "I_TRA_MireRia";
	}
	@Override
	public final String getResultAdPlacement()
	{
		return "I_TRB_MireRia";
	}
	@Override
	public final void onResumeAction()
	{
		showCleanFragment(1
				,R.id.main
				,completeInfo
				,tracker
				,okImage
				,500);
	}

    public final void startCleaning()
    {
    	// Nothing to clean
    	if(getIntent().getBooleanExtra("no_need_to_clean_junk",false))
    	{
    		// The nothing-to-clean path sets a primary-colour background, hides the banner and
    		// shows the nothing result, with no presenter call and no banner shown.
    		mainLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
    		bannerContainer.setVisibility(View.INVISIBLE);
    		showCleanResult(true);
    		return;
    	}
        JunkItemSet junkItemSet = (JunkItemSet) RouteManager
        		.getInstance()
        		.get("junk_clean://selected_junk_items");
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        // Both sizes default to 0 when the extras are absent.
        long appCacheToClean = getIntent().getLongExtra("app_cache_to_clean", 0L);
        long appCacheCleaned = getIntent().getLongExtra("app_cache_cleaned", 0L);
        this.presenterHolder.getPresenter().cleanItems(junkItemSet, appCacheToClean, appCacheCleaned);
        
        AdManager mg = AdManager.getInstance();
        // The banner is shown only if it is already loaded; otherwise bannerAd stays null and the
        // lifecycle calls skip it.
        if(mg.isLoaded(AdType.Banner,"B_JunkCleaning"))
        	bannerAd = mg.showBanner(this,bannerContainer,"B_JunkCleaning",new AdPlaceholderListener(this));
    }
    
    public final void showCleanResult(boolean nothing)
    {
    	DateUtils2.setStatusBarTranslucent(getWindow(),false);
        long now = System.currentTimeMillis();
        // The clean time is saved on every result, including the nothing path; apply writes in the
        // background.
        SharedPreferences mPreferences = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = (mPreferences==null?null:mPreferences.edit());
        if(editor != null)
        {
        	editor.putLong("last_clean_junk_time", now);
        	editor.apply();
        }

        // There are three cases. nothing hides the cleaning view and shows the removed text. A
        // positive size, such as 1048576 bytes, goes through FileSizeFormatter into the
        // removed-size string. A size of 0 shows the same text as nothing but leaves the cleaning
        // view visible. Each case builds completeInfo with the same title.
        if(nothing)
    	{
    		junkCleaningView.setVisibility(View.GONE);
    		resultText.setText(R.string.text_cache_is_removed);
		    resultText.setVisibility(View.VISIBLE);
		    completeInfo = new CompressResultInfo(getString(R.string.title_cache_remove), getString(R.string.text_cache_is_removed));
    	}
    	else if(junkCleanedSize > 0)
    	{
    		String removedText = getString(R.string.text_cache_removed_size, FileSizeFormatter.format(1,junkCleanedSize));
    		resultText.setText(removedText);
    		resultText.setVisibility(View.VISIBLE);
    		completeInfo = new CompressResultInfo(getString(R.string.title_cache_remove), removedText);
    	}
    	else
		{
    		resultText.setText(R.string.text_cache_is_removed);
    		resultText.setVisibility(View.VISIBLE);
    		completeInfo = new CompressResultInfo(getString(R.string.title_cache_remove), getString(R.string.text_cache_is_removed));
		}
    	taskCompleteAnimView.setVisibility(View.VISIBLE);
    	taskCompleteAnimView.playAnimation();
    }

}
