/*
 * Creates AdLoader instances from an AdConfig, given either an Activity or a plain Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoaderFactory {

    AdLoader createForActivity(Activity activity, AdConfig config);

    AdLoader createForContext(Context context, AdConfig config);
}
