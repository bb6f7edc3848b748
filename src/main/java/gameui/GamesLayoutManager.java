package gameui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The game assistant's grid of games, four to a row. */
public final class GamesLayoutManager extends GridLayoutManager {

    public static final int SPAN_COUNT = 4;

    public GamesLayoutManager(Context context) {
        super(context, SPAN_COUNT);
    }
}
