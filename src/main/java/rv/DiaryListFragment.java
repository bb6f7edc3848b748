package rv;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import im.AppExecutors;
import usage.DailyUsageAdapter;
import usage.UsageLoader;
import usagedata.UsageSummary;

/** App diary page: Today's app usage: the total time and each app's share, the most used first. */
public class DiaryListFragment extends Fragment {
    public DailyUsageAdapter adapter;
    public RecyclerView recyclerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new DailyUsageAdapter(requireActivity());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reloads the usage off the main thread; usage access may have been granted meanwhile. */
    public void refresh() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final UsageLoader loader = new UsageLoader(context);
        long end = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        AppExecutors.executor.execute(() -> {
            final UsageSummary summary = loader.loadSummary(start, end);
            handler.post(() -> {
                if (adapter == null || !isAdded()) {
                    return;
                }
                adapter.usageSummary = summary;
                adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
