/*
 * Builds the Me tab: a count-up of the total space saved, a menu list whose entries depend on
 * premium state and developer mode, and an ad area that loads a native ad or hides.
 * updateSavedSpace reads the saved total from the main preferences and drives
 * SpaceSumUpdateListener and SpaceSumAnimatorListener, which both call formatSize to fill the
 * number and unit views. Menu rows all share one click listener and differ in the ListItemTag set
 * on them; the native ad handle lives in nativeAd and is destroyed in onDestroy.
 */
package toolkit;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;

import adtype.AdType;

import adconfig.AttributionConfig;

import apphelper.CleanRecordHelper;
import qx.PremiumChecker;

import app.ui.listener3.MainMenuClickListener;

import log.Logger;

import ora.photo.ui.MvpBaseFragment;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

import text.SizeUnitFormatter;

import util.LocaleUtils;

public class MeFragment extends MvpBaseFragment<PhotoCompressSelectPresenter> {
  public static final Logger logger = Logger.forClass(MeFragment.class);
  public final MainMenuClickListener itemClickListener =
      new MainMenuClickListener(this, 4);
  public TextView sizeNumberView;
  public TextView sizeUnitView;
  public LinearLayout listLayout;
  public ViewGroup adAreaView;
  public ViewGroup adPlaceholder;
  /**
   * Non-null once a load has been started, so updateSavedSpace won't request a second ad.
   */
  public AdManager.AdStackEntry nativeAd;
  public ViewGroup adContainer;

  /**
   * Splits a byte count into number and unit in steps of 1024: 0 gives 0 KB, below 1024 gives
   * plain bytes, otherwise one decimal in the largest unit that fits.
   */
  public static FormattedSize formatSize(final long size) {
    if (size == 0) {
      return new FormattedSize("0", "KB");
    }
    if (size < 1024) {
      return new FormattedSize(Long.toString(size), "B");
    }
    // The exponent is the floor of log base 1024 of size; e.g. 1,572,864 bytes gives exponent 2,
    // letter M at index 1, and value 1,572,864 / 1024^2 = 1.5, so 1.5 MB.
    final var unitPrefix = "KMGTPE".charAt((int) (Math.log(size) / Math.log(1024)) - 1) + "";
    final var valuePart =
        String.format(LocaleUtils.getLocale(), "%.1f",
            size / Math.pow(1024, (int) (Math.log(size) / Math.log(1024))));
    return new FormattedSize(valuePart, SizeUnitFormatter.concat(unitPrefix, "B"));
  }

  @Override
  public final void updateSavedSpace() {
    final var context = this.getContext();
    if (context != null) {
      final SharedPreferences sharedPreferences = context.getSharedPreferences("main", 0);
      long savedSpace = 0L;
      if (sharedPreferences != null) {
        savedSpace = sharedPreferences.getLong("saved_space_sum", 0L);
      }

      // Animates a 0 to 1 fraction that the update listener scales by the total, so the decelerate
      // curve makes the count rise fast and then settle.
      final var valueAnimator = ValueAnimator.ofFloat(0f, 1f);
      valueAnimator.setInterpolator(new DecelerateInterpolator());
      valueAnimator.setDuration(1000L);
      valueAnimator.addUpdateListener(
          new SpaceSumUpdateListener(this, savedSpace));
      // The end listener writes the exact total, since the float product in the update frames can
      // lose precision on large totals.
      valueAnimator.addListener(new SpaceSumAnimatorListener(this, savedSpace));
      valueAnimator.start();
    }

    // When native ads aren't allowed for the N_MeTab placement, the whole ad area is hidden
    // instead.
    if (AdManager.getInstance()
        .isAdAllowed(AdType.Native, "N_MeTab")) {
      if (this.nativeAd == null) {
        this.nativeAd = AdManager.getInstance().loadNativeAd(
            new io.bidmachine.NativeAdLoadedListener(this, 1));
      }
    } else {
      this.adAreaView.setVisibility(View.GONE);
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    final var view = inflater.inflate(R.layout.fragment_me, container, false);
    this.sizeNumberView = view.findViewById(R.id.tv_saved_space_size_number);
    this.sizeUnitView = view.findViewById(R.id.tv_saved_space_size_unit);
    this.listLayout = view.findViewById(R.id.ll_list);
    this.adAreaView = view.findViewById(R.id.v_ad_area);
    this.adContainer = this.adAreaView.findViewById(R.id.ll_ad_container);
    this.adPlaceholder = this.adAreaView.findViewById(R.id.rl_native_ad_placeholder_1);
    return view;
  }

  @Override
  public final void onDestroy() {
    if (this.nativeAd != null) {
      this.nativeAd.destroy();
      this.nativeAd = null;
    }
    super.onDestroy();
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final var context = this.getContext();
    if (context != null) {
      final var layoutInflater = LayoutInflater.from(context);
      // Premium users get a My premium row; others see remove ads only when upgrade is supported.
      if (PremiumChecker.isPremium()) {
        this.addListItem(layoutInflater, this.listLayout, 0,
            R.drawable.ic_vector_premium, this.getString(R.string.my_premium), false);
      } else if (AttributionConfig.isLicenseUpgradeSupported()) {
        this.addListItem(layoutInflater, this.listLayout, 0, R.drawable.ic_vector_remove_ads,
            this.getString(R.string.remove_ads), false);
      }

      this.addListItem(layoutInflater, this.listLayout, 2, R.drawable.ic_vector_setting,
          this.getString(io.bidmachine.R.string.settings), false);
      this.addListItem(layoutInflater, this.listLayout, 4, R.drawable.ic_vector_like,
          this.getString(R.string.item_text_i_like_the_app,
              this.getString(io.bidmachine.R.string.app_name)), false);
      this.addListItem(layoutInflater, this.listLayout, 5, R.drawable.ic_vector_mail,
          this.getString(R.string.mail_us), !CleanRecordHelper.isDeveloperModeEnabled(context));
      if (CleanRecordHelper.isDeveloperModeEnabled(context)) {
        this.addListItem(layoutInflater, this.listLayout, 6,
            R.drawable.ic_vector_bug, "Developer Console", true);
      }
    }

    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, new io.bidmachine.MeHeaderInsetsOrGameShortcutListener(this, 3));
  }

  public final void addListItem(final LayoutInflater layoutInflater,
      final ViewGroup listLayout, final int tag, @SuppressWarnings("SameParameterValue") final int iconRes,
      final String text, final boolean removeBottomSeparator) {
    final var listItemView =
        layoutInflater.inflate(R.layout.list_item_me_fragment, listLayout, false);
    final ImageView iconView = listItemView.findViewById(R.id.iv_icon);
    final TextView titleView = listItemView.findViewById(R.id.tv_title);

    if (removeBottomSeparator) {
      final View bottomSeparator =
          listItemView.findViewById(R.id.ll_separator);
      bottomSeparator.setVisibility(View.GONE);
    }

    iconView.setImageResource(iconRes);
    titleView.setText(text);
    listLayout.addView(listItemView);

    final LinearLayout.LayoutParams layoutParams =
        ((LinearLayout.LayoutParams) listItemView.getLayoutParams());
    listItemView.setLayoutParams(layoutParams);
    listItemView.setOnClickListener(this.itemClickListener);

    final ListItemTag tagValue = new ListItemTag();
    tagValue.position = tag;
    listItemView.setTag(tagValue);
  }

  /**
   * Row tag whose position is the code passed to addListItem, not the row's index in the list; the
   * codes used skip 1 and 3.
   */
  public static final class ListItemTag {
    public int position;
  }

  /**
   * Immutable number and unit pair returned by formatSize.
   */
  public static final class FormattedSize {
    public final String value;
    public final String unit;

    public FormattedSize(final String value, final String unit) {
      this.value = value;
      this.unit = unit;
    }
  }
}
