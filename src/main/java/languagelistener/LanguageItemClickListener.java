package languagelistener;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import ora.clean.ui.activity.MainActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import zn.ThinkItem;

/**
 * A tap on a language row: the language (row id indexes LANGUAGE_CODES) is stored and applied,
 * and the app restarts at its main screen in that language.
 */
public final class LanguageItemClickListener implements ThinkItem.ClickListener {

    public final ChooseLanguageActivity activity;
    public final int kind;

    public LanguageItemClickListener(ChooseLanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        String code = ChooseLanguageActivity.LANGUAGE_CODES[id];
        activity.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("language", code).apply();
        AppCompatDelegate.setApplicationLocales(code == null ? LocaleListCompat.getEmptyLocaleList()
                : LocaleListCompat.forLanguageTags(code.replace('_', '-')));
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
