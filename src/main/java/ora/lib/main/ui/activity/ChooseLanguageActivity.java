/*
 * Language picker that builds one row per entry of LANGUAGE_CODES, checks the row for the saved
 * "language" preference, and sends all row clicks to one shared listener. Each row's index is its
 * position in LANGUAGE_CODES, so reordering or inserting codes changes which language a row, and
 * the stored check index, refers to.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import apphelper.CleanRecordHelper;

import app.ui.callback.ButtonActionClickListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import language.LanguageNames;

import languagelist.LanguageItemView;
import languagelist.LanguageListAdapter;

import languagelistener.LanguageItemClickListener;

import logging.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class ChooseLanguageActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final Logger LOG = new Logger("ChooseLanguageActivity");
    /**
     * Index 0 holds null; it is the row checked when nothing matches, it never gets a code suffix,
     * and the lookup loop starts at 1 so it never calls equals on it.
     */
    public static final String[] LANGUAGE_CODES = new String[]{null, "en", "ar", "bg", "cs", "da", "de", "el", "es", "es_US", "fi", "fr", "hi", "hu", "in", "it", "ja", "kk", "ko", "ms", "my", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sr", "sv", "th", "tr", "uk", "vi", "zh", "zh_TW", "zh_HK"};

    /**
     * A single listener instance is shared by every row.
     */
    public final LanguageItemClickListener itemClickListener = new LanguageItemClickListener(this, 5);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.change_language);
        titleBarConfigure.f(new ButtonActionClickListener(this, 3));
        titleBarConfigure.a();

        ArrayList languageItems = new ArrayList<>();
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            String languageName = LanguageNames.getLanguageName(this, LANGUAGE_CODES[i]);
            // In developer mode the code is appended to the name, e.g. "{es_US}"; the null entry
            // is left unchanged.
            if (CleanRecordHelper.isDeveloperMode(this) && LANGUAGE_CODES[i] != null) {
                languageName += " {" + LANGUAGE_CODES[i] + "}";
            }
            LanguageItemView languageItemView = new LanguageItemView(this, i, languageName);
            ImageView imageView = languageItemView.findViewById(R.id.th_iv_checked);
            // Tints the row's check mark with the primary color.
            imageView.setColorFilter(getColor(io.bidmachine.R.color.colorPrimary));
            languageItemView.setThinkItemClickListener(itemClickListener);
            languageItems.add(languageItemView);
        }
        ThinkList languageList = findViewById(R.id.tlv_language);

        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        String currentLanguageCode = sharedPreferences != null ? sharedPreferences.getString("language", null) : null;
        // A missing preference, or a saved code not in the array, leaves row 0 checked; e.g. a
        // saved "fr" checks row 11.
        int defaultIndex = 0;
        if (currentLanguageCode != null) {
            for (int i = 1; i < LANGUAGE_CODES.length; i++) {
                if (LANGUAGE_CODES[i].equals(currentLanguageCode)) {
                    defaultIndex = i;
                    break;
                }
            }
        }

        LanguageListAdapter adapter = new LanguageListAdapter(languageItems);
        // The checked index is set before the adapter is attached, so the list first appears with
        // the right row checked.
        adapter.checkedIndex = defaultIndex;
        languageList.setAdapter(adapter);
    }

}
