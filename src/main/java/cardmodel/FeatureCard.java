package cardmodel;

import android.view.View;

/**
 * A card recommending a feature: icon, texts, an action button and an optional usage bar.
 */
public class FeatureCard extends TaskCard {
    public int iconResId;
    public String title;
    public String description;
    public String buttonText;
    public View.OnClickListener clickListener;
    public View.OnClickListener buttonClickListener;
    public int backgroundColor;
    public boolean showProgress;
    public int progress;
    public int progressColor;
    public int progressBackgroundColor;
}
