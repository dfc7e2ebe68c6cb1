/*
 * Given a Context, returns a new, empty FrameLayout that carries the R.id.bannerContainer id.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.tool.debug.TestAdActivity;

import kotlin.jvm.functions.Function1;

/** Makes TestAdActivity's banner container, the view its banner load fills (moved from DispatchFunction2, case 3). */
public final class BannerContainerFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // getClass throws NullPointerException on a null context before any view is made.
        context.getClass();
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.bannerContainer);
        return container;
    }
}
