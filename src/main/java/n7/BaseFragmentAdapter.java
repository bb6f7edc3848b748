package n7;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Base of the ViewPager2 page adapters whose pages are fragments of one activity. */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }
}
