/*
 * Keeps two unrelated kinds of state in six untyped slots, chosen by the constructor argument.
 * With 1 the slots hold drawable id tables that getTintList searches; with any other value they
 * hold identifier sources and the OpenIdCache that isOpenIdSupported reads and updates, and
 * getInstance shares one object built this way. shareImage, updatePeriodInfo, updateCurrentPeriods
 * and registerOpenIdReceiver cast the same slots to other types, so each works only on an object
 * whose slots match. Static helpers build tint lists and a rating drawable, and match media
 * periods against the player.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.util.Objects;

public final class DeviceIdHelper {
    public static volatile DeviceIdHelper instance;

    // The slots hold different data depending on the mode chosen in the constructor.
    public Object idSlot1;
    public Object idSlot2;
    public Object idSlot3;
    public Object idSlot4;
    public Object idSlot5;
    public Object idSlot6;

    /**
     * Any argument other than 1 takes the default branch, which leaves idSlot6 null;
     * registerOpenIdReceiver relies on that null to register only once.
     */
    public DeviceIdHelper(int i) {
        switch (i) {
            case 1:
                this.idSlot1 = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.idSlot2 = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.idSlot3 = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                this.idSlot4 = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.idSlot5 = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.idSlot6 = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
            default:
                this.idSlot1 = new DeviceIdSource("udid");
                this.idSlot2 = new DeviceIdSource("oaid");
                this.idSlot4 = new DeviceIdSource("vaid");
                this.idSlot3 = new DeviceIdSource("aaid");
                this.idSlot5 = new OpenIdCache(6, false);
                return;
        }
    }

    /**
     * Reads only the first row, starting from a null value, code 0 and an expiry one day ahead,
     * and each column overrides its default only if it exists; a closed cursor returns the
     * defaults. The cursor is left open for the caller to close.
     */
    public static OpenIdResult readOpenIdResult(Cursor cursor) {
        OpenIdResult openIdResult = new OpenIdResult(2);
        openIdResult.value = null;
        openIdResult.code = 0;
        // 86400000 ms is 24 hours, so a row read at time t with no expired column expires at t +
        // 86400000.
        openIdResult.expired = System.currentTimeMillis() + 86400000;
        if (cursor.isClosed()) {
            return openIdResult;
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex("value");
        if (columnIndex >= 0) {
            openIdResult.value = cursor.getString(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("code");
        if (columnIndex2 >= 0) {
            openIdResult.code = cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("expired");
        if (columnIndex3 >= 0) {
            openIdResult.expired = cursor.getLong(columnIndex3);
        }
        return openIdResult;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; the argument 0 selects the identifier-source mode.
     */
    public static final DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper(0);
                }
            }
        }
        return instance;
    }

    public static boolean containsId(int i, int[] iArr) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters because a ColorStateList uses the first matching state set: disabled, then
     * pressed and focused (both nk0.f of colorControlHighlight and i), and the empty set last
     * catches every other state with i itself, e.g. 0 for borderless buttons.
     */
    public static ColorStateList createCheckableColorStateList(Context context, int i) {
        int[] iArr = new int[4];
        int themeColor = ThemeColorResolver.getThemeColor(context, R.attr.colorControlHighlight);
        iArr[0] = ThemeColorResolver.getDisabledThemeColor(context, R.attr.colorButtonNormal);
        int[][] iArr2 = new int[4][];
        iArr2[0] = ThemeColorResolver.DISABLED_STATE_SET;
        iArr2[1] = ThemeColorResolver.PRESSED_STATE_SET;
        int pressedColor = nk0.f(themeColor, i);
        iArr2[2] = ThemeColorResolver.FOCUSED_STATE_SET;
        int focusedColor = nk0.f(themeColor, i);
        iArr2[3] = ThemeColorResolver.EMPTY_STATE_SET;
        iArr[1] = pressedColor;
        iArr[2] = focusedColor;
        iArr[3] = i;
        return new ColorStateList(iArr2, iArr);
    }

    /**
     * Returns the first entry of currentPeriods that isPeriodMatching accepts; playingPeriod is
     * tried only when the list is empty, so a non-empty list with no match yields null even if
     * playingPeriod would match.
     */
    public static PeriodInfo findMatchingPeriod(PlayerState player, com.google.common.collect.g currentPeriods, PeriodInfo playingPeriod, PeriodWindow period) {
        sd6 currentTimeline = player.getCurrentTimeline();
        int currentPeriodIndex = player.getAudioSessionId();
        Object uidOfPeriod = currentTimeline.p() ? null : currentTimeline.l(currentPeriodIndex);
        int adGroupIndexForPositionUs = !player.isLoading() && !currentTimeline.p() ? currentTimeline.f(currentPeriodIndex, period, false).adGroupIndexAt(pn6.H(player.getCurrentPosition()) - period.positionInWindow) : -1;
        for (int i = 0; i < currentPeriods.size(); i++) {
            PeriodInfo periodInfo = (PeriodInfo) currentPeriods.get(i);
            if (isPeriodMatching(periodInfo, uidOfPeriod, player.isLoading(), player.getRepeatMode(), player.getPlayerState(), adGroupIndexForPositionUs)) {
                return periodInfo;
            }
        }
        if (currentPeriods.isEmpty() && playingPeriod != null && isPeriodMatching(playingPeriod, uidOfPeriod, player.isLoading(), player.getRepeatMode(), player.getPlayerState(), adGroupIndexForPositionUs)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * The dimension resource i gives each star's side in pixels; a star is reused only if it is
     * already a BitmapDrawable of exactly that size, else drawn onto a new ARGB_8888 bitmap. The
     * layer ids are those a progress bar looks up for its track, secondary and primary fill.
     */
    public static LayerDrawable createRatingDrawable(DrawableResolver drawableResolver, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable star = drawableResolver.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableResolver.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == dimensionPixelSize && star.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) star;
            // A second BitmapDrawable over the same bitmap lets the REPEAT tile mode below apply
            // only to the progress layer, leaving the background star untiled.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable2 = new BitmapDrawable(bitmap);
        }
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable3;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == dimensionPixelSize && halfStar.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas);
            bitmapDrawable3 = new BitmapDrawable(bitmap);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * The uid must equal uidOfPeriod; then, while loading, adGroupIndex must equal repeatMode and
     * adIndexInGroup must equal playerState, otherwise adGroupIndex must be -1 and
     * nextAdGroupIndex must equal adGroupIndexForPositionUs. Example: not loading, -1, next 2,
     * computed 2 gives true.
     */
    public static boolean isPeriodMatching(PeriodInfo periodInfo, Object uidOfPeriod, boolean isLoading, int repeatMode, int playerState, int adGroupIndexForPositionUs) {
        boolean equals = periodInfo.uid.equals(uidOfPeriod);
        int i = periodInfo.adGroupIndex;
        if (!equals) {
            return false;
        }
        if (isLoading && i == repeatMode && periodInfo.adIndexInGroup == playerState) {
            return true;
        }
        return !isLoading && i == -1 && periodInfo.nextAdGroupIndex == adGroupIndexForPositionUs;
    }

    /**
     * mutate keeps the color filter from spreading to other drawables sharing this resource's
     * constant state; a null mode falls back to TintMode.tintMode.
     */
    public static void setTintColor(Drawable drawable, int i, PorterDuff.Mode mode) {
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = TintMode.tintMode;
        }
        PorterDuff.Mode mode2 = TintMode.tintMode;
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (TintMode.class) {
            porterDuffColorFilter = DrawableResolver.getColorFilter(i, mode);
        }
        mutate.setColorFilter(porterDuffColorFilter);
    }

    /**
     * Slots act as share state: idSlot1 the Bundle, idSlot2 and idSlot3 strings, idSlot4 the
     * ShareContext, idSlot5 the Activity, idSlot6 the ShareParams. With i 0, str goes under
     * imageLocalUrl; otherwise the bundle is sent unchanged unless both strings are empty, which
     * reports an error and skips doShare.
     */
    public void shareImage(int i, String str) {
        ShareParams shareParams = (ShareParams) this.idSlot6;
        ShareContext shareContext = (ShareContext) this.idSlot4;
        Bundle bundle = (Bundle) this.idSlot1;
        if (i != 0) {
            if (TextUtils.isEmpty((String) this.idSlot2) && TextUtils.isEmpty((String) this.idSlot3)) {
                ShareActivityContext activityContext = OperaActivity.contextOf((OperaActivity) shareContext.activity);
                if (activityContext != null) {
                    StringFormat.showMessage(activityContext, "分享失败，请稍后重试", ColorResources.messageOptions(activityContext));
                }
                LogSink.logError("openSDK_LOG.QQShare", "shareToMobileQQ -- error: 获取分享图片失败!");
                ReportManager reportManager = ReportManager.getInstance();
                shareParams.token.getClass();
                reportManager.report(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), "获取分享图片失败!");
                return;
            }
        } else {
            bundle.putString("imageLocalUrl", str);
        }
        shareParams.doShare((Activity) this.idSlot5, bundle, shareContext);
    }

    /**
     * With a cache and isLocal false the cached answer returns at once; otherwise the provider is
     * queried only when there is no cache or the provider app's version differs or is unknown. A
     * cached null counts as false.
     */
    public boolean isOpenIdSupported(Context context, boolean isLocal) {
        boolean sameVersion;
        boolean supported = false;
        OpenIdCache openIdCache = (OpenIdCache) this.idSlot5;
        if (openIdCache.hasCache() && !isLocal) {
            Boolean bool = (Boolean) openIdCache.cachedResult;
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0);
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so a provider from an ordinary app gives false
        // without touching the cache.
        String str = (resolveContentProvider == null || (resolveContentProvider.applicationInfo.flags & 1) == 0) ? null : resolveContentProvider.packageName;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String str2 = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(str, 0);
            if (packageInfo != null) {
                str2 = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        if (openIdCache.hasCache()) {
            if (!TextUtils.isEmpty(str2)) {
                sameVersion = TextUtils.equals((String) openIdCache.cachedVersion, str2);
            } else {
                sameVersion = false;
            }
            if (sameVersion) {
                "use same version cache, safeVersion : ".concat(String.valueOf(str2));
                Boolean bool2 = (Boolean) openIdCache.cachedResult;
                if (bool2 != null) {
                    return bool2.booleanValue();
                }
                return false;
            }
        }
        // Saving the version before querying lets a later call with the same version reuse the
        // result stored below, even a false one from a failed query.
        openIdCache.cachedVersion = str2;
        Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor query = null;
        try {
            query = context.getContentResolver().query(parse, null, null, new String[]{"supported"}, null);
            if (query != null) {
                OpenIdResult openIdResult = readOpenIdResult(query);
                // code 0 gives true, code 1000 with value "0" gives true, code 1000 with value "1"
                // gives false; a null cursor or an exception leaves false.
                if (1000 != openIdResult.code || "0".equals(openIdResult.value)) {
                    supported = true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        "query support, result : ".concat(String.valueOf(supported));
        openIdCache.cachedResult = supported;
        return supported;
    }

    /**
     * A null period is ignored; when timeline.b(uid) is -1 the period keeps the timeline recorded
     * for it in the previous idSlot3 map, and is dropped if that map has none.
     */
    public void updatePeriodInfo(PeriodBuilder builder, PeriodInfo periodInfo, sd6 timeline) {
        if (periodInfo == null) {
            return;
        }
        if (timeline.b(periodInfo.uid) != -1) {
            builder.put(periodInfo, timeline);
            return;
        }
        sd6 timeline2 = (sd6) ((PeriodMap) this.idSlot3).get(periodInfo);
        if (timeline2 != null) {
            builder.put(periodInfo, timeline2);
        }
    }

    /**
     * Guarded by idSlot6, which must be null or hold a receiver; the permission argument limits
     * delivery to senders holding it, and the null handler delivers on the main thread.
     */
    public synchronized void registerOpenIdReceiver(Context context) {
        if (((OpenIdChangeReceiver) this.idSlot6) != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE");
        OpenIdChangeReceiver receiver = new OpenIdChangeReceiver();
        this.idSlot6 = receiver;
        context.registerReceiver(receiver, intentFilter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null);
    }

    /**
     * Needs an object built with 1, since idSlot2, idSlot5 and idSlot6 are cast to int arrays.
     * Named ids are tested first, then spinners, the three tables in order and the seekbar thumb;
     * any other id returns null.
     */
    public ColorStateList getTintList(Context context, int i) {
        int[] iArr;
        int[][] iArr2;
        if (i == R.drawable.abc_edit_text_material) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            ColorStateList themeColorStateList = ThemeColorResolver.getThemeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful themed list supplies the disabled and default colors, while the checked
            // color always comes from colorControlActivated.
            if (themeColorStateList != null && themeColorStateList.isStateful()) {
                iArr2 = new int[][]{ThemeColorResolver.DISABLED_STATE_SET, ThemeColorResolver.CHECKED_STATE_SET, ThemeColorResolver.EMPTY_STATE_SET};
                iArr = new int[]{themeColorStateList.getColorForState(iArr2[0], 0), ThemeColorResolver.getThemeColor(context, R.attr.colorControlActivated), themeColorStateList.getDefaultColor()};
            } else {
                iArr = new int[]{ThemeColorResolver.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal), ThemeColorResolver.getThemeColor(context, R.attr.colorControlActivated), ThemeColorResolver.getThemeColor(context, R.attr.colorSwitchThumbNormal)};
                iArr2 = new int[][]{ThemeColorResolver.DISABLED_STATE_SET, ThemeColorResolver.CHECKED_STATE_SET, ThemeColorResolver.EMPTY_STATE_SET};
            }
            return new ColorStateList(iArr2, iArr);
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createCheckableColorStateList(context, ThemeColorResolver.getThemeColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            return createCheckableColorStateList(context, 0);
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createCheckableColorStateList(context, ThemeColorResolver.getThemeColor(context, R.attr.colorAccent));
        }
        if (i != R.drawable.abc_spinner_mtrl_am_alpha && i != R.drawable.abc_spinner_textfield_background_material) {
            if (containsId(i, (int[]) this.idSlot2)) {
                return ThemeColorResolver.getThemeColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsId(i, (int[]) this.idSlot5)) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsId(i, (int[]) this.idSlot6)) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (i == R.drawable.abc_seekbar_thumb_material) {
                return ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return ColorResources.getColorStateList(context, R.color.abc_tint_spinner);
    }

    /**
     * With a non-empty idSlot2 list every entry is carried over plus idSlot4 if the list lacks it;
     * otherwise idSlot5, idSlot6 and idSlot4 are used, each skipped when equal to one already
     * handled so equal periods are not put twice.
     */
    public void updateCurrentPeriods(sd6 timeline) {
        PeriodBuilder builder = PeriodMap.builder();
        if (!((com.google.common.collect.g) this.idSlot2).isEmpty()) {
            for (int i = 0; i < ((com.google.common.collect.g) this.idSlot2).size(); i++) {
                updatePeriodInfo(builder, (PeriodInfo) ((com.google.common.collect.g) this.idSlot2).get(i), timeline);
            }
            if (!((com.google.common.collect.g) this.idSlot2).contains((PeriodInfo) this.idSlot4)) {
                updatePeriodInfo(builder, (PeriodInfo) this.idSlot4, timeline);
            }
        } else {
            updatePeriodInfo(builder, (PeriodInfo) this.idSlot5, timeline);
            if (!Objects.equals((PeriodInfo) this.idSlot6, (PeriodInfo) this.idSlot5)) {
                updatePeriodInfo(builder, (PeriodInfo) this.idSlot6, timeline);
            }
            if (!Objects.equals((PeriodInfo) this.idSlot4, (PeriodInfo) this.idSlot5) && !Objects.equals((PeriodInfo) this.idSlot4, (PeriodInfo) this.idSlot6)) {
                updatePeriodInfo(builder, (PeriodInfo) this.idSlot4, timeline);
            }
        }
        // Assigned only after building so the fallback lookups in updatePeriodInfo read the
        // previous map, not a partial one.
        this.idSlot3 = builder.build();
    }

    /**
     * Leaves every slot null; they must be filled with the types each method casts to before it is
     * called.
     */
    public DeviceIdHelper() {
    }
}
