package mainlistener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the upgrade options out in one column (or row) in order. */
public class ColumnLayoutManager extends LinearLayoutManager {

    public ColumnLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
