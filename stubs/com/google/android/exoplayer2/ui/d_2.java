// Stand-in for the player control view of ExoPlayer 2's UI module (com.google.android.exoplayer2:exoplayer-ui).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player controls with their settings pop-up: a list of settings (playback speed, audio
 * track), each opening its own list of choices in the same pop-up. The app shows video through
 * media3's PlayerView, so this view only holds what the app's click listeners reach into.
 */
public class d_2 extends FrameLayout {
    /** The settings list. */
    public final g_2 f;
    /** The playback speed choices. */
    public final d_3 g;
    /** The audio track choices. */
    public final a_2 i;
    /** The settings pop-up. */
    public final PopupWindow k;
    /** The settings button the pop-up opens from. */
    public final View z;
    /** The player being controlled. */
    public Player h0;
    private final RecyclerView settingsView;

    public d_2(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        k = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        z = new View(context);
        addView(z);
        f = new g_2();
        g = new d_3();
        i = new a_2();
        z.setOnClickListener(v -> a(this));
    }

    /** Opens the settings list from the settings button. */
    public static void a(d_2 view) {
        view.d(view.f, view.z);
    }

    /** Shows the given list in the settings pop-up, below the anchor. */
    public void d(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.dismiss();
        k.showAsDropDown(anchor);
    }

    /** A row of a list in the settings pop-up. */
    public class f_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0 = d_2.this;
        public final TextView text;

        public f_2(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    /** A list of texts shown in the settings pop-up. */
    public abstract class TextAdapter extends RecyclerView.Adapter<f_2> {
        abstract String textAt(int position);

        @Override
        public f_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new f_2(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            holder.text.setText(textAt(position));
        }
    }

    /** The settings: playback speed, then audio track, each with its current choice in j. */
    public class g_2 extends TextAdapter {
        public final String[] j = new String[2];
        private final String[] names = {"Speed", "Audio"};

        @Override
        String textAt(int position) {
            return j[position] == null ? names[position] : names[position] + ": " + j[position];
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }

    /** The playback speed choices. */
    public class d_3 extends TextAdapter {
        private final float[] speeds = {0.5f, 1f, 1.5f, 2f};

        @Override
        String textAt(int position) {
            return speeds[position] + "x";
        }

        @Override
        public int getItemCount() {
            return speeds.length;
        }
    }

    /** Choices for one track type; the first row returns it to automatic selection. */
    public class i_2 extends TextAdapter {
        public final d_2 this$0$ = d_2.this;

        @Override
        String textAt(int position) {
            return "Auto";
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /** The audio track choices. */
    public class a_2 extends i_2 {
    }
}
