package passwordinput;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.widget.SwitchClickListener;

/** A password field with an eye button that shows or masks what was typed. */
public class PasswordInputView extends LinearLayout {
    public final EditText passwordTextView;
    public final ImageView toggleView;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        passwordTextView = new EditText(context);
        passwordTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordTextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(passwordTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        toggleView = new ImageView(context);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        addView(toggleView, new LayoutParams(size, size));
        toggleView.setOnClickListener(new SwitchClickListener(this, 2));
        updateToggleState();
    }

    /** Shows an open eye while the text is masked (tap to show) and a closed one otherwise. */
    public void updateToggleState() {
        boolean masked = passwordTextView.getTransformationMethod() instanceof PasswordTransformationMethod;
        toggleView.setImageResource(masked ? android.R.drawable.ic_menu_view : android.R.drawable.ic_menu_close_clear_cancel);
        toggleView.setContentDescription(masked ? "Show password" : "Hide password");
    }
}
