package clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.view.TitleBar;

import model.AdPlacementHelper;
import model.CompressResultInfo;
import ora.lib.common.taskresult.view.TaskResultView;

import storage.manager.ora.R;

/**
 * The result page shown over a task page when its task is done: the done icon moves from where the
 * task page showed it to its place above the message, then the recommendation cards follow. Back
 * presses are left to the host, which swallows them while the icon is moving.
 */
public class CleanFragment extends Fragment {
    public interface Listener {
        void onCleanBackRequested();
    }

    public boolean running;
    public int type;
    public String title;
    public String message;
    public String adScene;
    public int resultViewY;
    public TaskResultView resultView;

    public static CleanFragment newInstance(int type, CompressResultInfo resultInfo, AdPlacementHelper adPlacementHelper,
                                            ImageView iconView) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", resultInfo.title);
        args.putString("message", resultInfo.message);
        args.putString("ad_scene", adPlacementHelper == null ? null : adPlacementHelper.scene);
        int[] location = new int[2];
        if (iconView != null) {
            iconView.getLocationInWindow(location);
        }
        args.putInt("result_view_y", location[1]);
        CleanFragment fragment = new CleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        type = args.getInt("type");
        title = args.getString("title");
        message = args.getString("message");
        adScene = args.getString("ad_scene");
        resultViewY = args.getInt("result_view_y");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page covers the task page and takes its touches.
        view.setClickable(true);
        TitleBar.Configure configure = ((TitleBar) view.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(title);
        configure.setBackClickListener(v -> {
            Context context = getContext();
            if (context instanceof Listener && !running) {
                ((Listener) context).onCleanBackRequested();
            }
        });
        configure.apply();

        ImageView iconView = view.findViewById(R.id.iv_result_icon);
        TextView messageView = view.findViewById(R.id.tv_result_message);
        ImageView transitionIconView = view.findViewById(R.id.iv_transition_ok);
        TextView transitionMessageView = view.findViewById(R.id.tv_transition_result_message);
        View transitionBackground = view.findViewById(R.id.v_transition_bg);
        iconView.setImageResource(R.drawable.ic_vector_hollow_success);
        messageView.setText(message);
        transitionMessageView.setText(message);
        iconView.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        transitionIconView.setY(resultViewY);
        transitionMessageView.setY(resultViewY + transitionIconView.getHeight());

        resultView = new TaskResultView(getContext(), null);
        ((LinearLayout) view.findViewById(R.id.ll_cards)).addView(resultView);

        running = true;
        view.post(() -> {
            if (getView() == null) {
                return;
            }
            transitionIconView.animate().y(iconView.getY()).setDuration(500L).start();
            transitionMessageView.animate().y(messageView.getY()).setDuration(500L).withEndAction(() -> {
                iconView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                transitionIconView.setVisibility(View.GONE);
                transitionMessageView.setVisibility(View.GONE);
                transitionBackground.setVisibility(View.GONE);
                resultView.populateCards(type, adScene);
                running = false;
            }).start();
        });
    }

    @Override
    public void onDestroyView() {
        if (resultView != null) {
            resultView.releaseCards();
        }
        super.onDestroyView();
    }
}
