/*
 * Dispatches a click to one of four actions chosen by the kind given at construction, casting the
 * stored target to the type that action needs. Kind 0 hands the selected apps to the lock-pattern
 * setup screen and closes the current screen. Kind 1 closes its activity, and kind 2 puts the app
 * manager's title bar back into view mode. Any other kind accepts the game-shortcut suggestion: it
 * clears the suggestion flag, composes an icon from up to four game icons plus a logo, asks the
 * launcher to pin or install a shortcut to the game assistant, and dismisses the dialog. A target
 * whose class doesn't match the kind throws ClassCastException on click.
 */
package app.lock.listener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import util.CollectionUtils2;

import com.welvelix.common.ui.view.TitleBar;

import gamecontroller.GameAssistantController;

import java.util.HashSet;
import java.util.List;
import java.util.Random;

import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.applock.ui.activity.InitLockPatternActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.junkclean.ui.activity.MireRiaDeveloperActivity;
import ora.lib.main.ui.activity.LandingActivity;

import shortcut.ShortcutHelper;
import shortcut.ShortcutSpec;

import storage.manager.ora.R;

import utils.DrawableUtils;
import router.RouteManager;

public final class ActivityActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases and every other value falls
     * to the game-shortcut case.
     */
    public final int kind;
    /**
     * Activity or dialog fragment the chosen branch casts and acts on, so its class must match the
     * kind.
     */
    public final Object target;

    public ActivityActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                InitAppLockActivity initAppLockActivity = (InitAppLockActivity) obj;
                HashSet hashSet = initAppLockActivity.adapter.selectedApps;
                Intent intent = new Intent(initAppLockActivity, InitLockPatternActivity.class);
                // The selected apps travel through RouteManager rather than intent extras.
                // InitLockPatternActivity must read the same key.
                RouteManager.getInstance().put(hashSet, "init_applock_pattern://selected_apps");
                initAppLockActivity.startActivity(intent);
                // Called right after startActivity, so the switch to the pattern screen plays with
                // no enter or exit animation.
                initAppLockActivity.overridePendingTransition(0, 0);
                // Finishing removes this screen, so Back from the pattern screen does not return
                // to it.
                initAppLockActivity.finish();
                return;
            case 1:
                MireRiaDeveloperActivity mireRiaDeveloperActivity = (MireRiaDeveloperActivity) obj;
                int i2 = MireRiaDeveloperActivity.NO_ACTION;
                mireRiaDeveloperActivity.finish();
                return;
            case 2:
                ((AppManagerActivity) obj).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            default:
                // The host of this dialog must be a SelmeMexMainActivity, or the cast on the next
                // line throws.
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) obj;
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) suggestCreateGameShortcutDialogFragment.getActivity();
                SharedPreferences sharedPreferences = selmeMexMainActivity.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
                Bitmap bitmap = null;
                // The flag is written before any drawing or pinning, so it ends up false whether
                // or not a shortcut is made below.
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("should_create_game_shortcut", false);
                    edit.apply();
                }
                SelmeMexMainActivity.LOG.debug("==> onConfirmCreateGameShortcut");
                GameAssistantController controller = GameAssistantController.getInstance(selmeMexMainActivity);
                // Only the first four games are used; a list of six keeps items 0 to 3 through a
                // subList view over the adapter's list, and a list of two is used as it is.
                List<GameApp> list = selmeMexMainActivity.gameAdapter.apps;
                if (list == null) {
                    list = null;
                } else if (list.size() >= 4) {
                    list = selmeMexMainActivity.gameAdapter.apps.subList(0, 4);
                }
                Resources resources = controller.context.getResources();
                // Decoded resources are not always mutable and a Canvas can draw only onto a
                // mutable bitmap, so the background is copied as ARGB_8888 first.
                Bitmap copy = BitmapFactory.decodeResource(resources, R.drawable.bg_game_assistant_shortcut).copy(Bitmap.Config.ARGB_8888, true);
                // If the copy fails, bitmap stays null and the branch skips straight to dismissing
                // the dialog.
                if (copy != null) {
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    Paint paint = new Paint(1);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    Canvas canvas = new Canvas(copy);
                    // Up to four game icons in a 2x2 grid, with the logo in the bottom-right corner
                    if (!CollectionUtils2.isEmpty(list)) {
                        if (list.size() >= 1) {
                            Bitmap icon = DrawableUtils.toBitmap(controller.getAppIcon(list.get(0).packageName));
                            if (icon != null) {
                                // The first game fills the top-left slot, inset by 1/16 of each
                                // side and 3/8 of it across; on a 192-pixel background that is the
                                // square from 12 to 84, with the whole icon scaled into it. A null
                                // icon leaves the slot as background.
                                canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect((int) (((double) width) * 0.0625d), (int) (((double) height) * 0.0625d), (int) (((double) width) * 0.4375d), (int) (((double) height) * 0.4375d)), paint);
                            }
                        }
                        if (list.size() >= 2) {
                            Bitmap icon2 = DrawableUtils.toBitmap(controller.getAppIcon(list.get(1).packageName));
                            if (icon2 != null) {
                                // The second game goes in the top-right slot; on a 192-pixel-wide
                                // background it runs from x = 108 to x = 180.
                                canvas.drawBitmap(icon2, new Rect(0, 0, icon2.getWidth(), icon2.getHeight()), new Rect((int) (((double) width) * 0.5625d), (int) (((double) height) * 0.0625d), (int) (((double) width) * 0.9375d), (int) (((double) width) * 0.4375d)), paint);
                            }
                        }
                        if (list.size() >= 3) {
                            Bitmap icon3 = DrawableUtils.toBitmap(controller.getAppIcon(list.get(2).packageName));
                            if (icon3 != null) {
                                // The third game takes the bottom-left slot, from 9/16 to 15/16 of
                                // the height.
                                canvas.drawBitmap(icon3, new Rect(0, 0, icon3.getWidth(), icon3.getHeight()), new Rect((int) (((double) width) * 0.0625d), (int) (((double) height) * 0.5625d), (int) (((double) width) * 0.4375d), (int) (((double) height) * 0.9375d)), paint);
                            }
                        }
                        if (list.size() >= 4) {
                            Bitmap icon4 = DrawableUtils.toBitmap(controller.getAppIcon(list.get(3).packageName));
                            if (icon4 != null) {
                                // The fourth icon is drawn before the logo, so the logo overlaps
                                // its lower-right part.
                                canvas.drawBitmap(icon4, new Rect(0, 0, icon4.getWidth(), icon4.getHeight()), new Rect((int) (((double) width) * 0.5625d), (int) (((double) width) * 0.5625d), (int) (((double) width) * 0.9375d), (int) (((double) width) * 0.9375d)), paint);
                            }
                        }
                        Bitmap decodeResource = BitmapFactory.decodeResource(resources, R.drawable.fg_shortcut_logo_game_assistant);
                        // The logo covers the corner from 3/4 of each side to the edge, 144 to 192
                        // on a 192-pixel background, and is drawn last so it sits on top.
                        canvas.drawBitmap(decodeResource, new Rect(0, 0, decodeResource.getWidth(), decodeResource.getHeight()), new Rect((int) (((double) width) * 0.75d), (int) (((double) height) * 0.75d), width, height), paint);
                        // bitmap is set only here, so with no games or a failed copy no shortcut
                        // is requested and the dialog is just dismissed.
                        bitmap = copy;
                    }
                }
                if (bitmap != null) {
                    String str = selmeMexMainActivity.getString(R.string.title_shortcut_games);
                    // API 26 and above pin the shortcut through the shortcut helper; older
                    // releases broadcast the launcher's install-shortcut intent.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // When pinning isn't supported nothing is requested, and the dialog still
                        // closes.
                        if (ShortcutHelper.isRequestPinShortcutSupported(selmeMexMainActivity)) {
                            // The shortcut opens LandingActivity with the jump_feature action and
                            // extras naming the game assistant as the target, the same launch
                            // intent the older-release path builds.
                            Intent intent2 = new Intent(selmeMexMainActivity, LandingActivity.class);
                            intent2.setAction("jump_feature");
                            intent2.putExtra("from_ui", "Shortcut");
                            intent2.putExtra("to_feature", "game_assistant");
                            ShortcutSpec shortcutSpec = new ShortcutSpec();
                            shortcutSpec.context = selmeMexMainActivity;
                            shortcutSpec.id = "shortcut://game_assistant";
                            shortcutSpec.icon = IconCompat.createWithBitmap(bitmap);
                            shortcutSpec.label = str;
                            shortcutSpec.intents = new Intent[]{intent2};
                            // An empty title string throws out of onClick before any pin request
                            // is made, and the dialog is then not dismissed.
                            if (TextUtils.isEmpty(str)) {
                                throw new IllegalArgumentException("Shortcut must have a non-empty label");
                            }
                            if (shortcutSpec.intents == null || shortcutSpec.intents.length == 0) {
                                throw new IllegalArgumentException("Shortcut must have an intent");
                            }
                            // A random request code makes it unlikely that this PendingIntent
                            // matches one from an earlier request, so each request gets its own
                            // callback intent.
                            PendingIntent broadcast = PendingIntent.getBroadcast(selmeMexMainActivity, new Random().nextInt(), ShortcutHelper.createShortcutResultIntent(selmeMexMainActivity, shortcutSpec), 201326592);
                            // The intent sender is how the launcher notifies the app once the
                            // shortcut has been pinned.
                            ShortcutHelper.requestPinShortcut(selmeMexMainActivity, shortcutSpec, broadcast.getIntentSender());
                        }
                    } else {
                        Intent intent3 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        // With duplicate set to true, the launcher may add another icon even if
                        // one already exists.
                        intent3.putExtra("duplicate", true);
                        intent3.putExtra("android.intent.extra.shortcut.NAME", str);
                        intent3.putExtra("android.intent.extra.shortcut.ICON", bitmap);
                        Intent intent4 = new Intent(selmeMexMainActivity, LandingActivity.class);
                        intent4.setAction("jump_feature");
                        intent4.putExtra("from_ui", "Shortcut");
                        intent4.putExtra("to_feature", "game_assistant");
                        intent3.putExtra("android.intent.extra.shortcut.INTENT", intent4);
                        selmeMexMainActivity.sendBroadcast(intent3);
                    }
                }
                // Dismissal is reached on every path of this branch that does not throw.
                suggestCreateGameShortcutDialogFragment.dismissSafely(suggestCreateGameShortcutDialogFragment.getActivity());
                return;
        }
    }
}
