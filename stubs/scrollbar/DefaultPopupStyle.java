// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.util.Consumer;

/** The plain popup look: white bold text on a dark rounded label. */
public final class DefaultPopupStyle implements Consumer<TextView> {

    @Override
    public void accept(TextView textView) {
        float density = textView.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        int padding = (int) (12 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
    }
}
