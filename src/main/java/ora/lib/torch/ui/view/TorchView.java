package ora.lib.torch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The torch switch shown by the torch screen.
 */
public class TorchView extends AppCompatImageView {

    /** The host of the torch switch. */
    public interface Callback {
    }

    public TorchView(Context context) {
        this(context, null);
    }

    public TorchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
