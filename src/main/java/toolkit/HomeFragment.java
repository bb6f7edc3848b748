/*
 * Drives the home screen: it inflates the layout, wires listeners onto the title bar, scroll view,
 * primary button, feature grid, arrow and side message, and then takes updates through the
 * HomeView methods. Storage, battery and network updates find their tile in the feature grid's
 * featureViews map by a string key and read the view holder stored as that view's tag; a missing
 * tile makes the update a no-op. onStart starts the pulse and arrow animations, sets red dots from
 * stored visit times and refreshes cards and the side message, and onStop undoes that work before
 * calling super. The view fields are set only when onCreateView ran with a non-null context, and
 * most other methods dereference them without null checks.
 */
package toolkit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.welvelix.common.ui.view.TitleBar;

import ora.clean.ui.callback.HomeFeatureCallback;

import wu.PrimaryButtonAnimatorListener;
import wu.PrimaryButtonPulseListener;
import wu.RingPulseListener;

import adconfig.AttributionConfig;

import app.ui.callback.NavigationClickListener;

import qx.PremiumChecker;
import config.PrimaryButtonThemes;

import contract.HomeView;

import java.util.ArrayList;
import java.util.Locale;

import app.mireria.MireRiaPrefs;

import app.ui.listener3.ActionClickListener;
import app.ui.listener3.CallbackAdapter;

import log.Logger;

import logutil.LogHelper;

import mvp.PresenterBinding;

import ora.photo.ui.MvpBaseFragment;

import ora.clean.ui.presenter.HomePresenter;
import ora.clean.ui.view.HomeFeaturesView;
import ora.clean.ui.view.HomePrimaryButton;
import ora.clean.ui.view.RingView;
import ora.lib.common.taskresult.view.TaskResultView;
import ora.lib.common.ui.view.HomeArrowView;
import ora.lib.main.ui.view.FullSizeScrollView;
import ora.lib.main.ui.view.SideMessageView;

import sidemessage.SideMessageTypes;

import space.SpaceSummary;

import storage.manager.ora.R;

import traffic.TrafficStats2;

import util.DensityUtils;
import util.FileSizeFormatter;

@PresenterBinding(value = HomePresenter.class)
public class HomeFragment extends MvpBaseFragment<Object> implements HomeView {
  public static final Logger logger = new Logger(HomeFragment.class.getSimpleName());
  /**
   * View references filled in onCreateView; all of them stay null if the fragment had no context
   * there.
   */
  public TitleBar titleBar;
  public FullSizeScrollView scrollView;
  public HomePrimaryButton primaryButton;
  public HomeFeaturesView featuresView;
  public TaskResultView taskResultView;
  public HomeArrowView arrowView;
  public SideMessageView sideMessageView;

  @Override
  public final void updateStorageSummary(final SpaceSummary spaceSummary) {
    final var button = this.primaryButton;
    final var context = button.getContext();
    // Double-checked creation of the shared themes object, synchronized on the class so two
    // threads racing on the first call build only one instance.
    if (PrimaryButtonThemes.instance == null) {
      synchronized (PrimaryButtonThemes.class) {
        if (PrimaryButtonThemes.instance == null) {
          PrimaryButtonThemes.instance = new PrimaryButtonThemes(context);
        }
      }
    }
    final var themes = PrimaryButtonThemes.instance;
    final var lastCleanTime = MireRiaPrefs.getLastCleanTime(button.getContext());
    final var elapsed = System.currentTimeMillis() - lastCleanTime;
    final PrimaryButtonThemes.Theme theme;
    // Elapsed time is in milliseconds, so the limits are 24 and 48 hours: a clean 10 hours ago
    // gives the safe theme, 30 hours ago the warning theme, 50 hours ago the danger theme.
    if (elapsed <= 86400000L) {
      theme = themes.safeTheme;
    } else if (elapsed < 172800000L) {
      theme = themes.warningTheme;
    } else {
      theme = themes.dangerTheme;
    }
    button.themeLevel = theme.level;
    // SRC_IN keeps the icon's shape and replaces its colour, so only its opaque pixels take the
    // theme colour.
    button.cleanIcon.setColorFilter(theme.primaryColor, PorterDuff.Mode.SRC_IN);
    button.cleanButton.getBackground().setTint(theme.primaryColor);

    final long totalSize = spaceSummary.totalSize;
    // Used share rounded to a whole percent, e.g. total 128 GB and free 32 GB give 96 / 128 * 100
    // = 75.
    final int usedPercent =
        (int) Math.round((double) (totalSize - spaceSummary.freeSize) / totalSize * 100.0);
    final RingView ringView = button.ringView;
    final int trackColor = theme.trackColor;
    final int progressColor = theme.primaryColor;
    // Integer math that multiplies before dividing, so 75 percent becomes 75 * 360 / 100 = 270
    // degrees without losing the fraction early.
    final int angle = usedPercent * 360 / 100;
    ringView.gradientStartColor = trackColor;
    ringView.gradientEndColor = progressColor;
    final float fromAngle = ringView.currentAngle;
    final float toAngle = angle;
    final var animator = ValueAnimator.ofFloat(fromAngle, toAngle);
    animator.setDuration(500L);
    animator.setInterpolator(new OvershootInterpolator());
    animator.addUpdateListener(new RingPulseListener(ringView));
    // A still-running ring animation is cancelled first so two animators don't drive the same
    // ring.
    final AnimatorSet previousSet = ringView.animatorSet;
    if (previousSet != null) {
      previousSet.cancel();
    }
    ringView.animatorSet = new AnimatorSet();
    ringView.animatorSet.play(animator);
    ringView.animatorSet.start();
    // Stored at once, before the animation ends, so the next call starts from this target.
    ringView.currentAngle = toAngle;

    // Locale.US fixes the format regardless of device locale; the positional arguments give used
    // size, then total size.
    final var text = String.format(Locale.US, "%1$s / %2$s",
        FileSizeFormatter.format(1, spaceSummary.totalSize - spaceSummary.freeSize),
        FileSizeFormatter.format(1, spaceSummary.totalSize));
    button.usedSpaceText.setText(text);
  }

  @Override
  public final void setBatteryInfoVisible(final boolean visible) {
    final var featureView = (View) this.featuresView.featureViews.get("battery_info");
    if (featureView == null) {
      return;
    }
    final var holder = (HomeFeaturesView.FeatureViewHolder) featureView.getTag();
    holder.indicatorIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void updateNetworkTraffic(final TrafficStats2 trafficStats2) {
    final HomeFeaturesView features = this.featuresView;
    final var featureView = (View) features.featureViews.get("network_traffic");
    if (featureView == null) {
      return;
    }
    final var holder = (HomeFeaturesView.FeatureViewHolder) featureView.getTag();
    final long uploadSpeed = trafficStats2.uploadSpeed;
    final long downloadSpeed = trafficStats2.downloadSpeed;
    if (uploadSpeed > downloadSpeed) {
      holder.networkUsageTextView.setText(FileSizeFormatter.format(0, uploadSpeed) + "/s");
      holder.networkUsageIconView.setScaleY(-1.0f);
      holder.networkUsageView.setBackground(androidx.core.content.ContextCompat.getDrawable(features.getContext(),
          R.drawable.bg_home_network_traffic_netspeed_up));
      return;
    }
    holder.networkUsageTextView.setText(FileSizeFormatter.format(0, downloadSpeed) + "/s");
    holder.networkUsageIconView.setScaleY(1.0f);
    holder.networkUsageView.setBackground(androidx.core.content.ContextCompat.getDrawable(features.getContext(),
        R.drawable.bg_home_network_traffic_netspeed_down));
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    final var view = inflater.inflate(R.layout.fragment_home, container, false);
    final var context = this.getContext();
    if (context == null) {
      return view;
    }
    this.titleBar = view.findViewById(io.bidmachine.R.id.title_bar);
    final var vTitleBarDivider = view.findViewById(R.id.v_title_bar_divider);
    // Divider starts hidden; HomeScrollListener shows it once the page scrolls past 20 dp.
    vTitleBarDivider.setVisibility(View.GONE);

    this.scrollView = view.findViewById(R.id.v_scroll);
    this.scrollView.setOnScrollChangeListener(
        new HomeScrollListener(this, vTitleBarDivider));

    this.primaryButton = view.findViewById(R.id.home_primary_button);
    // The context captured here is the one the listener later uses to build its intent.
    this.primaryButton.setListener(new PrimaryButtonClickListener(this, context));

    this.featuresView = view.findViewById(R.id.home_features);

    this.taskResultView = view.findViewById(R.id.recommendation_view);

    this.arrowView = view.findViewById(R.id.arrow_view);
    this.arrowView.setOnClickListener(
        new ActionClickListener(this, 7));

    this.sideMessageView = view.findViewById(R.id.side_message_view);
    this.sideMessageView.setCallback(new SideMessageCallback(this));
    return view;
  }

  @Override
  public final void onStart() {
    super.onStart();
    final var button = this.primaryButton;
    // Clears the flag onStop sets, then builds a fresh animator, since onStop nulled the old one;
    // the value swells to 1.05 and back twice in 500 ms, 125 ms per step.
    button.pulseStopped = false;
    button.animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f, 1.05f, 1.0f);
    button.animator.setDuration(500L);
    button.animator.setInterpolator(new LinearInterpolator());
    button.animator.addUpdateListener(new PrimaryButtonPulseListener(button));
    button.animator.addListener(new PrimaryButtonAnimatorListener(button));
    button.animator.start();

    final var arrow = this.arrowView;
    // The arrow animator is built once and reused, because onStop only cancels it; it bobs 1.5 dp
    // either side of rest, one second each way, reversing each cycle, forever.
    if (arrow.animator == null) {
      arrow.animator = ObjectAnimator.ofFloat(arrow.arrowImageView, View.TRANSLATION_Y,
          DensityUtils.dpToPx(1.5f), -DensityUtils.dpToPx(1.5f));
      arrow.animator.setDuration(1000L);
      arrow.animator.setRepeatCount(ValueAnimator.INFINITE);
      arrow.animator.setRepeatMode(ValueAnimator.REVERSE);
    }
    arrow.animator.start();
    final var context = this.getContext();

    final var now = System.currentTimeMillis();

    // Mode 0 is MODE_PRIVATE. A missing key reads as 0, so a feature never entered shows its dot.
    final var appManagerPrefs = context.getSharedPreferences("app_manager", 0);
    // True when the app manager was last entered more than 24 hours ago; e.g. 30 hours ago gives
    // true, 10 hours ago false.
    final var showAppManagerDot =
        now - (appManagerPrefs == null ? 0L
            : appManagerPrefs.getLong("last_enter_app_manager_time", 0L)) > 86400000L;
    // Both branches set visibility because the view keeps its last state, so a dot shown earlier
    // must be hidden again once the time is recent.
    if (showAppManagerDot) {
      final var featureView = (View) this.featuresView.featureViews.get("app_manager");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.VISIBLE);
      }
    } else {
      final var featureView = (View) this.featuresView.featureViews.get("app_manager");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.GONE);
      }
    }

    final var elviFenPrefs = context.getSharedPreferences("big_files", 0);
    // Big files use a 72-hour window.
    final var showElviFenDot =
        now - (elviFenPrefs == null ? 0L
            : elviFenPrefs.getLong("last_entered_big_files_time", 0L)) > 259200000L;
    if (showElviFenDot) {
      final var featureView = (View) this.featuresView.featureViews.get("big_files");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.VISIBLE);
      }
    } else {
      final var featureView = (View) this.featuresView.featureViews.get("big_files");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.GONE);
      }
    }

    final var antivirusPrefs = context.getSharedPreferences("antivirus", 0);
    // Antivirus uses a 48-hour window, measured from the last threat clean rather than the last
    // visit.
    final var showAntivirusDot =
        now - (antivirusPrefs == null ? 0L
            : antivirusPrefs.getLong("last_clean_threats_time", 0L)) > 172800000L;
    if (showAntivirusDot) {
      final var featureView = (View) this.featuresView.featureViews.get("antivirus");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.VISIBLE);
      }
    } else {
      final var featureView = (View) this.featuresView.featureViews.get("antivirus");
      if (featureView != null) {
        ((HomeFeaturesView.FeatureViewHolder) featureView.getTag()).redDotView
            .setVisibility(View.GONE);
      }
    }
    // Refills the recommendation cards that onStop released.
    this.taskResultView.populateCards(100, null);
    this.updateSideMessage();
  }

  @Override
  public final void onStop() {
    final var button = this.primaryButton;
    button.pulseStopped = true;
    if (button.animator != null) {
      // Listeners are removed before cancel so the cancel and end events don't reach them, and the
      // field is nulled so onStart builds a new animator.
      button.animator.removeAllUpdateListeners();
      button.animator.removeAllListeners();
      button.animator.cancel();
      button.animator = null;
    }
    // Only cancelled, not cleared, so onStart can restart the same animator.
    if (this.arrowView.animator != null) {
      this.arrowView.animator.cancel();
    }
    if (this.taskResultView != null) {
      this.taskResultView.releaseCards();
    }
    // The helper can be null when no message is attached, hence the check.
    final var attachedSideMessage = this.sideMessageView.messageHelper;
    if (attachedSideMessage != null) {
      attachedSideMessage.release();
    }
    super.onStop();
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final ArrayList<TitleBar.TitleButton> infos = new ArrayList<>();

    final var photoWidgetTitleBarItem =
        new TitleBar.ButtonIcon(R.drawable.ic_vector_widget);
    infos.add(new TitleBar.TitleButton(photoWidgetTitleBarItem,
        new TitleBar.ButtonText(this.getString(R.string.title_widget)),
        new CallbackAdapter(this)));

    // The premium entry appears only for users who aren't premium and only when license upgrade is
    // supported.
    if (!PremiumChecker.isPremium() &&
        AttributionConfig.isLicenseUpgradeSupported()) {
      final var premiumItem = new TitleBar.ButtonIcon(R.drawable.ic_vector_premium);
      infos.add(new TitleBar.TitleButton(premiumItem,
          new TitleBar.ButtonText(this.getString(R.string.upgrade_to_premium)),
          new io.bidmachine.v1_2(this, 3)));
    }

    // Inflated with a null parent, so the root's layout attributes are not applied here.
    final var customView =
        LayoutInflater.from(this.getContext()).inflate(R.layout.v_home_title_bar_middle, null);
    final TitleBar.Configure configure = this.titleBar.getConfigure();
    this.titleBar.e =
        new TitleBar.c_2(new TitleBar.ButtonIcon(R.drawable.ic_vector_menu),
            new NavigationClickListener(this, 6));
    this.titleBar.C = customView;
    this.titleBar.titleButtons = infos;
    configure.c(2);
    configure.a();

    this.featuresView.setListener(new HomeFeatureCallback(this, 7));

    final var sideMessageLayoutParams =
        (RelativeLayout.LayoutParams) this.sideMessageView.getLayoutParams();
    // The margin from layout is captured once so each insets pass adds the inset to this base
    // instead of stacking on the previous result.
    final var baseMargin = sideMessageLayoutParams.topMargin;
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this.sideMessageView,
        new SideMessageInsetListener(this, sideMessageLayoutParams, baseMargin));
  }

  /**
   * Asks SideMessageTypes which message fits this context, logs it, and expands or collapses the
   * view by the current scroll, with 100 dp as the threshold.
   */
  public final void updateSideMessage() {
    final var messageType = SideMessageTypes.getMessageType(this.getContext());
    LogHelper.logWithValue("messageType = ", messageType, logger);
    this.sideMessageView.setType(messageType);

    if (this.scrollView.getScrollY() < DensityUtils.dpToPx(100.0f)) {
      this.sideMessageView.expand();
    } else {
      this.sideMessageView.collapse();
    }
  }

  @Override
  public final void updateBatteryLevel(final float batteryLevel) {
    final HomeFeaturesView features = this.featuresView;
    final var featureView = (View) features.featureViews.get("battery_info");
    if (featureView == null) {
      return;
    }
    final var holder = (HomeFeaturesView.FeatureViewHolder) featureView.getTag();
    holder.indicatorTextView.setText((int) batteryLevel + "%");
    final int levelColor = batteryLevel <= 25.0f
        ? androidx.core.content.ContextCompat.getColor(features.getContext(), R.color.red_main)
        : batteryLevel <= 75.0f
            ? androidx.core.content.ContextCompat.getColor(features.getContext(), R.color.orange_main)
            : androidx.core.content.ContextCompat.getColor(features.getContext(), R.color.green_main);
    holder.indicatorView.getBackground().setTint(levelColor);
  }
}
