// Replacement for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator).
package net.lucode.hackware.magicindicator.abs;

import android.view.View;

/**
 * What a MagicIndicator shows: a view that follows the pager's scroll and selection.
 */
public interface IPagerNavigator {
    View getView();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
