package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.ClearTextClickListener;
import app.ui.widget.MenuPopupShower;
import app.ui.widget.SearchEditorActionListener;
import logging.Logger;
import storage.manager.ora.R;

/**
 * The screen's top bar: a back button, a title (or a custom view), title buttons with an overflow
 * menu, and a search mode with a text field.
 */
public class TitleBar extends FrameLayout {
    public static final Logger LOGGER = new Logger("TitleBar");

    public enum TitleMode {
        View, Edit, Search
    }

    /** A title bar listener. A listener overrides one of the two methods; the bar calls onButtonClick. */
    public interface ButtonClickListener extends View.OnClickListener {
        default void onButtonClick(View view) {
            onClick(view);
        }

        @Override
        default void onClick(View view) {
            onButtonClick(view);
        }
    }

    public interface SearchChangeListener {
        void onSearchTextChanged(String text);
    }

    public interface TitleModeListener {
        void onTitleModeChanged(TitleMode mode);
    }

    /** An icon given by drawable resource; resId 0 means no icon. */
    public static class ButtonIcon {
        public int resId;

        public ButtonIcon() {
        }

        public ButtonIcon(int resId) {
            this.resId = resId;
        }
    }

    /** A text given literally or by string resource; the literal text wins. */
    public static class ButtonText {
        public String text;
        public int resId;

        public ButtonText(int resId) {
            this.resId = resId;
        }

        public ButtonText(String text) {
            this.text = text;
        }

        public String getText(Context context) {
            if (text != null) {
                return text;
            }
            return resId != 0 ? context.getString(resId) : null;
        }
    }

    /** A button of the bar; type 1 shows its text instead of its icon. */
    public static class TitleButton {
        public int type;
        public ButtonText text;
        public ButtonIcon icon;
        public View.OnClickListener clickListener;
        public boolean visible = true;
        public boolean tinted;
        public boolean disabled;
        /** Cleared to grey the button out while what it acts on is off. */
        public boolean enabled = true;

        public TitleButton() {
        }

        public TitleButton(ButtonIcon icon, ButtonText text, View.OnClickListener clickListener) {
            this.icon = icon;
            this.text = text;
            this.clickListener = clickListener;
        }

        public void onClick(View view) {
            if (clickListener instanceof ButtonClickListener) {
                ((ButtonClickListener) clickListener).onButtonClick(view);
            } else if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    /** The button shown in place of the back button. */
    public static class c_2 {
        public final ButtonIcon icon;
        public final View.OnClickListener clickListener;

        public c_2(ButtonIcon icon, View.OnClickListener clickListener) {
            this.icon = icon;
            this.clickListener = clickListener;
        }
    }

    /** The views of the search mode. */
    public static class SearchHolder {
        public LinearLayout layout;
        public ImageView backView;
        public EditText searchEditText;
        public ImageView clearView;
    }

    /** Collects the settings of the bar; apply() shows them. */
    public class Configure {
        public final TitleBar titleBar = TitleBar.this;

        public void setTitle(int resId) {
            title = resId != 0 ? getContext().getString(resId) : null;
        }

        public void setTitle(CharSequence text) {
            title = text;
        }

        public void setTitleText(CharSequence text) {
            setTitle(text);
        }

        public void setTitleResId(int resId) {
            setTitle(resId);
        }

        public void setTitleRes(int resId) {
            setTitle(resId);
        }

        public void setTitleResource(int resId) {
            setTitle(resId);
        }

        public void d(int resId) {
            setTitle(resId);
        }

        public void e(String text) {
            setTitle(text);
        }

        public void setBackClickListener(View.OnClickListener listener) {
            backClickListener = listener;
            showBackButton = true;
        }

        public void setOnBackClickListener(View.OnClickListener listener) {
            setBackClickListener(listener);
        }

        public void setBackButtonClickListener(View.OnClickListener listener) {
            setBackClickListener(listener);
        }

        public void setBackButtonListener(View.OnClickListener listener) {
            setBackClickListener(listener);
        }

        public void setBackListener(View.OnClickListener listener) {
            setBackClickListener(listener);
        }

        public void f(View.OnClickListener listener) {
            setBackClickListener(listener);
        }

        public void setShowBackButton(boolean show) {
            showBackButton = show;
        }

        public void setCenterTitle(boolean center) {
            centerTitle = center;
        }

        public void setMaxVisibleButtons(int count) {
            maxVisibleButtons = count;
        }

        public void c(int count) {
            setMaxVisibleButtons(count);
        }

        public void setButtonsVisible(boolean visible) {
            buttonsVisible = visible;
        }

        public void b(boolean visible) {
            setButtonsVisible(visible);
        }

        public void setDividerVisible(boolean visible) {
            dividerVisible = visible;
        }

        public void apply() {
            refresh();
        }

        public void a() {
            apply();
        }
    }

    public List<TitleButton> titleButtons = new ArrayList<>();
    public c_2 e;
    public View C;
    public CharSequence title;
    public View.OnClickListener backClickListener;
    public View.OnClickListener titleActionListener;
    public View.OnClickListener clearTextClickListener;
    public SearchChangeListener searchListener;
    public TitleModeListener titleModeListener;
    public TitleMode titleMode = TitleMode.View;
    public TitleMode lastMode;
    public boolean showBackButton;
    public boolean centerTitle;
    public boolean buttonsVisible = true;
    public boolean dividerVisible = true;
    public boolean loading;
    public int maxVisibleButtons = 3;
    public int backgroundColor;
    public int titleTextColor;
    public int buttonColor;
    public int backgroundAlpha = 255;
    public float elevation;
    public Insets windowInsets = Insets.NONE;
    public PopupWindow popupWindow;
    public int popupPaddingStart;
    public int popupPaddingTop;
    public int popupPaddingEnd;
    public int popupPaddingBottom;
    public int popupMenuItemMinWidth = -1;

    private final LinearLayout viewLayout;
    private final ImageView backView;
    private View replacedBackView;
    private final TextView titleView;
    private final FrameLayout customContainer;
    private final LinearLayout buttonContainer;
    private final ProgressBar progressBar;
    private final View dividerView;
    private final SearchHolder searchHolder = new SearchHolder();

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, R.color.th_content_bg);
        titleTextColor = ContextCompat.getColor(context, R.color.th_text_primary);
        buttonColor = titleTextColor;
        elevation = dp(2);
        int height = dp(56);

        viewLayout = new LinearLayout(context);
        viewLayout.setOrientation(LinearLayout.HORIZONTAL);
        viewLayout.setGravity(Gravity.CENTER_VERTICAL);
        backView = createIconView(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        viewLayout.addView(backView, new LinearLayout.LayoutParams(height, height));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(dp(16), 0, dp(8), 0);
        viewLayout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        customContainer = new FrameLayout(context);
        viewLayout.addView(customContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        viewLayout.addView(progressBar, new LinearLayout.LayoutParams(dp(24), dp(24)));
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
        viewLayout.addView(buttonContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout searchLayout = new LinearLayout(context);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchHolder.layout = searchLayout;
        searchHolder.backView = createIconView(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        searchHolder.backView.setOnClickListener(v -> {
            if (titleActionListener != null) {
                titleActionListener.onClick(v);
            } else {
                setTitleMode(TitleMode.View);
            }
        });
        searchLayout.addView(searchHolder.backView, new LinearLayout.LayoutParams(height, height));
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(R.string.search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchHolder.clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (searchListener != null && titleMode == TitleMode.Search) {
                    searchListener.onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new SearchEditorActionListener(this, searchHolder));
        searchHolder.searchEditText = editText;
        searchLayout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        searchHolder.clearView = createIconView(androidx.appcompat.R.drawable.abc_ic_clear_material);
        searchHolder.clearView.setVisibility(GONE);
        searchHolder.clearView.setOnClickListener(new ClearTextClickListener(this, searchHolder));
        searchLayout.addView(searchHolder.clearView, new LinearLayout.LayoutParams(height, height));
        searchLayout.setVisibility(GONE);
        addView(searchLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        dividerView = new View(context);
        dividerView.setBackgroundColor(0x1F000000);
        LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.gravity = Gravity.BOTTOM;
        dividerParams.topMargin = height - 1;
        addView(dividerView, dividerParams);
        refresh();
    }

    public Configure getConfigure() {
        return new Configure();
    }

    public TitleMode getTitleMode() {
        return titleMode;
    }

    /** Switches between the normal, edit and search layouts and tells the mode listener. */
    public void setTitleMode(TitleMode mode) {
        if (mode == titleMode) {
            return;
        }
        lastMode = titleMode;
        titleMode = mode;
        refresh();
        if (mode == TitleMode.Search) {
            searchHolder.searchEditText.requestFocus();
        } else {
            searchHolder.searchEditText.clearFocus();
        }
        if (titleModeListener != null) {
            titleModeListener.onTitleModeChanged(mode);
        }
    }

    public void setSearchText(String text) {
        searchHolder.searchEditText.setText(text);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    public void j(boolean loading) {
        setLoading(loading);
    }

    public void applyInsets(Insets insets) {
        windowInsets = insets;
        setPadding(insets.left, insets.top, insets.right, 0);
    }

    /** Rebuilds the bar's views from its current settings. */
    public void refresh() {
        int background = backgroundColor == 0 ? Color.TRANSPARENT
                : Color.argb(Color.alpha(backgroundColor) * backgroundAlpha / 255, Color.red(backgroundColor),
                        Color.green(backgroundColor), Color.blue(backgroundColor));
        setBackgroundColor(background);
        setElevation(elevation);
        dividerView.setVisibility(dividerVisible && titleMode != TitleMode.Search ? VISIBLE : GONE);
        boolean search = titleMode == TitleMode.Search;
        viewLayout.setVisibility(search ? GONE : VISIBLE);
        searchHolder.layout.setVisibility(search ? VISIBLE : GONE);
        searchHolder.backView.setImageTintList(ColorStateList.valueOf(buttonColor));
        searchHolder.clearView.setImageTintList(ColorStateList.valueOf(buttonColor));
        searchHolder.searchEditText.setTextColor(titleTextColor);

        viewLayout.removeView(replacedBackView);
        replacedBackView = null;
        if (e != null) {
            // The button in place of back (the main screen's menu) shows its icon over its word too.
            replacedBackView = createButtonView(new TitleButton(e.icon, new ButtonText(R.string.menu), e.clickListener));
            replacedBackView.setOnClickListener(e.clickListener);
            viewLayout.addView(replacedBackView, 0);
            backView.setVisibility(GONE);
        } else {
            backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            backView.setOnClickListener(backClickListener);
            backView.setVisibility(showBackButton || backClickListener != null ? VISIBLE : GONE);
        }
        backView.setImageTintList(ColorStateList.valueOf(buttonColor));

        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setGravity(centerTitle ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        customContainer.removeAllViews();
        if (C != null) {
            if (C.getParent() instanceof ViewGroup) {
                ((ViewGroup) C.getParent()).removeView(C);
            }
            customContainer.addView(C, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customContainer.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
        } else {
            customContainer.setVisibility(GONE);
            titleView.setVisibility(VISIBLE);
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        refreshButtons();
    }

    public void update() {
        refresh();
    }

    public void b() {
        refresh();
    }

    public void c() {
        refreshButtons();
    }

    public void e() {
        titleView.setText(title);
    }

    private void refreshButtons() {
        buttonContainer.removeAllViews();
        buttonContainer.setVisibility(buttonsVisible ? VISIBLE : GONE);
        List<TitleButton> shown = new ArrayList<>();
        for (TitleButton button : titleButtons) {
            if (button.visible) {
                shown.add(button);
            }
        }
        // With more buttons than fit, the last place opens a menu of the rest.
        int inBar = shown.size() > maxVisibleButtons ? Math.max(maxVisibleButtons - 1, 0) : shown.size();
        for (int i = 0; i < inBar; i++) {
            TitleButton button = shown.get(i);
            View view = createButtonView(button);
            view.setOnClickListener(button::onClick);
            boolean usable = !button.disabled && button.enabled;
            view.setEnabled(usable);
            view.setAlpha(usable ? 1f : 0.3f);
            buttonContainer.addView(view);
        }
        if (inBar < shown.size()) {
            ImageView more = createIconView(R.drawable.th_ic_vector_more);
            more.setImageTintList(ColorStateList.valueOf(buttonColor));
            MenuPopupShower shower = new MenuPopupShower(this, shown, inBar);
            more.setOnClickListener(shower::onButtonClick);
            buttonContainer.addView(more, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
    }

    private View createButtonView(TitleButton button) {
        String text = button.text != null ? button.text.getText(getContext()) : null;
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(buttonColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), 0, dp(12), 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (button.type == 1 || button.icon == null || button.icon.resId == 0) {
            return textView;
        }
        // The icon in its own colour over its word.
        Drawable icon = ContextCompat.getDrawable(getContext(), button.icon.resId);
        icon.setBounds(0, 0, dp(24), dp(24));
        textView.setCompoundDrawables(null, icon, null, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setContentDescription(text);
        return textView;
    }

    private ImageView createIconView(int resId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            imageView.setImageDrawable(drawable);
        }
        return imageView;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
