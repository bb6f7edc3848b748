package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import recentapp.duration.sheet.SheetOptionClickListener;
import recentapp.duration.sheet.SheetSecondOptionClickListener;
import recentapp.duration.sheet.SheetToggleClickListener;

/**
 * The app lock screen's popup menu: one action (id 3) and two switches (ids 4 and 5). The listener
 * hears the action and each switch's new state; the popup closes after every choice.
 */
public class AppLockPopupMenu {

    /** Told which entry was chosen. */
    public interface Listener {
        void onMenuItemClick(int id);

        void onMenuItemCheckedChanged(int id, boolean checked);
    }

    /** The shown window. */
    public static final class Popup {
        public PopupWindow popupWindow;
    }

    /** A menu row with a check box. */
    public static final class SwitchItem {
        public final LinearLayout view;
        public final CheckBox checkBox;

        public SwitchItem(Context context, CharSequence text, boolean checked) {
            view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = menuText(context, text);
            view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            checkBox.setChecked(checked);
            view.addView(checkBox);
        }

        public void setMenuChecked(boolean checked) {
            checkBox.setChecked(checked);
        }
    }

    public final Listener listener;
    public final Popup popup = new Popup();
    public final TextView actionItem;
    public final SwitchItem firstSwitchItem;
    public final SwitchItem secondSwitchItem;

    public AppLockPopupMenu(Context context, CharSequence actionText, CharSequence firstSwitchText, boolean firstChecked,
                            CharSequence secondSwitchText, boolean secondChecked, Listener listener) {
        this.listener = listener;
        actionItem = menuText(context, actionText);
        actionItem.setOnClickListener(new SheetOptionClickListener(this, 1));
        firstSwitchItem = new SwitchItem(context, firstSwitchText, firstChecked);
        firstSwitchItem.view.setOnClickListener(new SheetToggleClickListener(this, 2));
        secondSwitchItem = new SwitchItem(context, secondSwitchText, secondChecked);
        secondSwitchItem.view.setOnClickListener(new SheetSecondOptionClickListener(this, 1));
    }

    private static TextView menuText(Context context, CharSequence text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /** Shows the menu below the anchor. */
    public void show(View anchor) {
        Context context = anchor.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(actionItem);
        content.addView(firstSwitchItem.view);
        content.addView(secondSwitchItem.view);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setElevation(context.getResources().getDisplayMetrics().density * 4);
        window.setOnDismissListener(() -> {
            content.removeAllViews();
            popup.popupWindow = null;
        });
        popup.popupWindow = window;
        window.showAsDropDown(anchor);
    }
}
