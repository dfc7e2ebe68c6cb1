/*
 * Builds an Android ShortcutInfo from public fields set beforehand. Context, id, shortLabel and
 * intents must be set before build is called.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {
    public BaseActivity context;
    public PersistableBundle extras;
    public IconCompat icon;
    public String id;
    public Intent[] intents;
    public String longLabel;
    public String shortLabel;

    public final ShortcutInfo build() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this.context, this.id).setShortLabel(this.shortLabel).setIntents(this.intents);
        IconCompat iconCompat = this.icon;
        if (iconCompat != null) {
            builder.setIcon(SharedHelpers.toIcon(iconCompat, this.context));
        }
        // Null or empty long labels are skipped, which leaves the builder's default in place.
        if (!TextUtils.isEmpty(this.longLabel)) {
            builder.setLongLabel(this.longLabel);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.setDisabledMessage(null);
        }
        builder.setRank(0);
        PersistableBundle persistableBundle = this.extras;
        if (persistableBundle != null) {
            builder.setExtras(persistableBundle);
        }
        // Before API 29 there is no setLongLived, so the flag goes into the extras bundle instead.
        // This step creates extras if absent and stores them back in the field, so later builds
        // reuse that bundle.
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            builder.setLongLived(false);
        } else {
            if (this.extras == null) {
                this.extras = new PersistableBundle();
            }
            this.extras.putBoolean("extraLongLived", false);
            builder.setExtras(this.extras);
        }
        // API 33 and later get extra options applied through ShortcutCompat.
        if (i >= 33) {
            ShortcutCompat.applyApi33Options(builder);
        }
        return builder.build();
    }
}
