/*
 * Builds and shows the title bar's overflow popup menu when its button is clicked. onButtonClick
 * inflates a popup layout, adds one row per title button from startIndex to the end of the list,
 * measures the content, and stores a new PopupWindow in the title bar anchored to the clicked
 * view. State is shared through the title bar: cached popup paddings, a minimum row width and the
 * popupWindow field. Each row's click goes to a MenuItemClickListener built with the title bar,
 * the item and its list index.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.util.List;

import drawables.DrawableLoader;
import storage.manager.ora.R;
import utils.UiUtils;

public final class MenuPopupShower implements TitleBar.ButtonClickListener {
    public final TitleBar titleBar;
    /**
     * Raw list of TitleBar.TitleButton; each element is cast when read, so any other element
     * throws ClassCastException.
     */
    public final List items;
    /**
     * Index of the first item shown; items before it are skipped, and a value at or past the list
     * size shows an empty popup.
     */
    public final int startIndex;

    public MenuPopupShower(TitleBar titleBar, List items, int startIndex) {
        this.titleBar = titleBar;
        this.items = items;
        this.startIndex = startIndex;
    }

    @Override
    public final void onButtonClick(View view) {
        TitleBar titleBar = this.titleBar;
        // The inflated root is cast to FrameLayout, so the layout's root must be one.
        View popupActionBarView = (FrameLayout) View.inflate(titleBar.getContext(), R.layout.th_popup_actionbar, null);

        LinearLayout contentView = popupActionBarView.findViewById(R.id.popup_view_container);
        // A padding of zero or less on the title bar counts as not set, so the layout's own
        // padding is copied in once and reused for later popups; a positive value set beforehand
        // wins over the layout.
        if (titleBar.popupPaddingStart <= 0) {
            titleBar.popupPaddingStart = contentView.getPaddingStart();
        }
        if (titleBar.popupPaddingTop <= 0) {
            titleBar.popupPaddingTop = contentView.getPaddingTop();
        }
        if (titleBar.popupPaddingEnd <= 0) {
            titleBar.popupPaddingEnd = contentView.getPaddingEnd();
        }
        if (titleBar.popupPaddingBottom <= 0) {
            titleBar.popupPaddingBottom = contentView.getPaddingBottom();
        }

        // Drops any children the container came with before the rows are added, then applies the
        // chosen paddings.
        contentView.removeAllViewsInLayout();
        contentView.setPadding(titleBar.popupPaddingStart, titleBar.popupPaddingTop, titleBar.popupPaddingEnd, titleBar.popupPaddingBottom);

        LayoutInflater layoutInflater = LayoutInflater.from(titleBar.getContext());
        final List menuItems = this.items;
        int iMenuItem = this.startIndex;
        int itemCount = menuItems.size();
        // For example, with five items and startIndex 2, rows are built for indexes 2, 3 and 4
        // only.
        for (; iMenuItem < itemCount; ++iMenuItem) {
            final TitleBar.TitleButton menuItem = (TitleBar.TitleButton) menuItems.get(iMenuItem);

            LinearLayout menuItemLayout = (LinearLayout) layoutInflater.inflate(R.layout.th_popup_action_menu_item, contentView, false);
            // A negative minimum width keeps the row layout's own minimum; zero or more overrides
            // it.
            if (titleBar.popupMenuItemMinWidth >= 0) {
                menuItemLayout.setMinimumWidth(titleBar.popupMenuItemMinWidth);
            }

            // Throws NullPointerException at once if the list holds a null item.
            menuItem.getClass();

            ImageView ivMenuItemIcon = menuItemLayout.findViewById(R.id.iv_menu_item_icon);
            if (menuItem.icon != null) {
                TitleBar.ButtonIcon icon = menuItem.icon;
                Context context = titleBar.getContext();
                Drawable iconDrawable;
                // A resource id of 0 counts as no icon, and an icon that resolves to no drawable
                // hides the image view instead of leaving an empty slot.
                if (icon.resId != 0) {
                    iconDrawable = DrawableLoader.getDrawable(context, icon.resId);
                } else {
                    iconDrawable = null;
                }
                if (iconDrawable != null) {
                    ivMenuItemIcon.setImageDrawable(iconDrawable);
                } else {
                    ivMenuItemIcon.setVisibility(View.GONE);
                }
            } else {
                ivMenuItemIcon.setVisibility(View.GONE);
            }
            // Tinted items get the popup icon tint here and the popup text color below.
            if (menuItem.tinted) {
                ivMenuItemIcon.setColorFilter(titleBar.getResources().getColor(R.color.th_popup_menu_icon_tint));
            }

            TextView tvMenuItemLabel = menuItemLayout.findViewById(R.id.tv_menu_item_name);
            TitleBar.ButtonText label = menuItem.text;
            // Literal text takes priority, and the string resource is used only when it is null,
            // so label itself must not be null.
            String labelString = label.text != null ? label.text : titleBar.getContext().getString(label.resId);
            tvMenuItemLabel.setText(labelString);

            if (menuItem.tinted) {
                tvMenuItemLabel.setTextColor(titleBar.getResources().getColor(R.color.th_popup_menu_text_color));
            }
            // Disabled rows are dimmed to 30 percent opacity and made unclickable, though they
            // still receive a click listener.
            if (menuItem.disabled) {
                // Disabled
                tvMenuItemLabel.setAlpha(0.3f);
                ivMenuItemIcon.setAlpha(0.3f);
                menuItemLayout.setEnabled(false);
            }

            // Passes the item's index in the full list, not its position within the popup.
            menuItemLayout.setOnClickListener(new MenuItemClickListener(titleBar, menuItem, iMenuItem));

            String menuItemHighlightText = null;
            if (!TextUtils.isEmpty(menuItemHighlightText)) {
                TextView tvHighlightText = menuItemLayout.findViewById(R.id.tv_highlight_text);
                tvHighlightText.setVisibility(View.VISIBLE);
                tvHighlightText.setText(menuItemHighlightText);
            }

            LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentView.addView(menuItemLayout, rootLayoutParams);
        }

        // Measuring with zero specs, which mean unspecified, gives the content's natural width;
        // the window is sized to that width instead of filling the screen.
        popupActionBarView.measure(0, 0);
        int measuredPopupWidth = popupActionBarView.getMeasuredWidth();

        titleBar.popupWindow = new PopupWindow(popupActionBarView, measuredPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleBar.popupWindow.setBackgroundDrawable(new BitmapDrawable());

        boolean useRtlAnimation = UiUtils.isRtl(titleBar.getContext());
        // Shows the single-item animation when at most one row is shown (itemCount minus
        // startIndex is 1 or less); each style has a right-to-left variant chosen from the
        // context.
        if (itemCount - this.startIndex <= 1) {
            titleBar.popupWindow.setAnimationStyle(useRtlAnimation ? R.style.th_title_bar_menu_popup_animation_single_rtl : R.style.th_title_bar_menu_popup_animation_single);
        } else {
            titleBar.popupWindow.setAnimationStyle(useRtlAnimation ? R.style.th_title_bar_menu_popup_animation_rtl : R.style.th_title_bar_menu_popup_animation);
        }
        int popupWindowXOff = 0;
        // Shifting up by the anchor's height lines the popup's top up with the anchor's top
        // instead of placing it below.
        int popupWindowYOff = -view.getHeight();
        titleBar.popupWindow.showAsDropDown(view, popupWindowXOff, popupWindowYOff, Gravity.BOTTOM | Gravity.END);
        // The focus and touch flags are set after the window is shown, so update is needed to
        // apply them to the window already on screen.
        titleBar.popupWindow.setFocusable(true);
        titleBar.popupWindow.setTouchable(true);
        titleBar.popupWindow.setOutsideTouchable(true);
        titleBar.popupWindow.update();

        // Attached last, and built with the title bar that holds the popupWindow field.
        titleBar.popupWindow.setOnDismissListener(new PopupDismissListener(titleBar));
    }
}
