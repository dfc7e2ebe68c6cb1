package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.video.VideoListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose body lambda for the video list screen; index 0 builds the outer scaffold content and
 * wraps index 1, any other index renders the screen itself.
 */
public final class VideoListContent implements Function2 {
    public final int index;

    public final VideoListActivity activity;

    public VideoListContent(VideoListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object $this$VideoListScaffold, Object it) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        VideoListActivity activity = this.activity;
        boolean no = false;
        switch (index) {
            case 0:
                Composer $this$VideoListScaffold1 = (Composer) $this$VideoListScaffold;
                int it1 = ((Integer) it).intValue();
                Composer composer = $this$VideoListScaffold1;
                // Low two bits of the change mask equal to 2 mean the parameters are unchanged, so
                // the composer may skip this group instead of recomposing.
                boolean changed = (it1 & 3) != 2 ? true : no;
                if (composer.shouldExecute(changed, it1 & 1)) {
                    // Nests a second instance with index 1, so the default branch runs inside the
                    // loadable wrapper.
                    LoadableContentKt.LoadableContent((Function2) ComposableLambdaKt.rememberComposableLambda(205950134, true, new VideoListContent(activity, 1), composer, 54), composer, 6);
                    return unit;
                } else {
                    // Skipping path: nothing is emitted and the previous composition is kept.
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                Composer $this$VideoListContent = (Composer) $this$VideoListScaffold;
                int it2 = ((Integer) it).intValue();
                Composer composer2 = $this$VideoListContent;
                boolean changed2 = (it2 & 3) != 2;
                if (composer2.shouldExecute(changed2, it2 & 1)) {
                    // The "show_mine" extra switches the title between the liked list and the
                    // general video list; it defaults to false when absent.
                    String screenTitle = activity.getIntent().getBooleanExtra("show_mine", false) ? activity.getString(R.string.video_liked) : activity.getString(R.string.video);
                    screenTitle.getClass();
                    boolean enabled = activity.getViewModel().enabled;
                    List arg3 = (List) activity.items.getValue();
                    List arg4 = (List) activity.selectedItems.getValue();
                    boolean arg6 = (Boolean) activity.isLoading.getValue();
                    boolean arg5 = (Boolean) activity.isRefreshing.getValue();
                    boolean arg7 = (Boolean) activity.showEmpty.getValue();
                    boolean arg8 = (Boolean) activity.isEditing.getValue();
                    // Each callback is cached in the composition slot and rebuilt only when the
                    // activity instance changes or the slot is still empty, so recomposition
                    // passes the same lambda objects.
                    boolean changed3 = composer2.changedInstance(activity);
                    Object it3 = composer2.rememberedValue();
                    Object obj = Composer.Companion.getEmpty();
                    if (changed3 || it3 == obj) {
                        it3 = new VideoListItemAction(activity, 1);
                        composer2.updateRememberedValue(it3);
                    }
                    Function1 arg9 = (Function1) it3;
                    boolean changed4 = composer2.changedInstance(activity);
                    Object it4 = composer2.rememberedValue();
                    if (changed4 || it4 == obj) {
                        it4 = new VideoListAction(activity, 1);
                        composer2.updateRememberedValue(it4);
                    }
                    Function0 arg10 = (Function0) it4;
                    boolean changed5 = composer2.changedInstance(activity);
                    Object it5 = composer2.rememberedValue();
                    if (changed5 || it5 == obj) {
                        it5 = new VideoListActivityFunction(activity);
                        composer2.updateRememberedValue(it5);
                    }
                    Function0 arg11 = (Function0) it5;
                    boolean changed6 = composer2.changedInstance(activity);
                    Object it6 = composer2.rememberedValue();
                    if (changed6 || it6 == obj) {
                        it6 = new VideoListAction(activity, 2);
                        composer2.updateRememberedValue(it6);
                    }
                    Function0 arg12 = (Function0) it6;
                    boolean changed7 = composer2.changedInstance(activity);
                    Object it7 = composer2.rememberedValue();
                    if (changed7 || it7 == obj) {
                        it7 = new VideoListAction(activity, 3);
                        composer2.updateRememberedValue(it7);
                    }
                    Function0 arg13 = (Function0) it7;
                    boolean changed8 = composer2.changedInstance(activity);
                    Object it8 = composer2.rememberedValue();
                    if (changed8 || it8 == obj) {
                        it8 = new VideoListAction(activity, 4);
                        composer2.updateRememberedValue(it8);
                    }
                    Function0 arg14 = (Function0) it8;
                    boolean changed9 = composer2.changedInstance(activity);
                    Object it9 = composer2.rememberedValue();
                    if (changed9 || it9 == obj) {
                        it9 = new VideoListAction(activity, 5);
                        composer2.updateRememberedValue(it9);
                    }
                    Function0 arg15 = (Function0) it9;
                    boolean changed10 = composer2.changedInstance(activity);
                    Object it10 = composer2.rememberedValue();
                    if (changed10 || it10 == obj) {
                        it10 = new VideoListItemAction(activity, 2);
                        composer2.updateRememberedValue(it10);
                    }
                    Function1 arg16 = (Function1) it10;
                    boolean changed11 = composer2.changedInstance(activity);
                    Object it11 = composer2.rememberedValue();
                    if (changed11 || it11 == obj) {
                        it11 = new VideoListItemAction(activity, 0);
                        composer2.updateRememberedValue(it11);
                    }
                    // Argument order matters: loading and refreshing are passed swapped relative
                    // to their local names, matching the screen's parameter order.
                    VideoListScreenKt.VideoListScreen(screenTitle, enabled, arg3, arg4, arg6, arg5, arg7, arg8, arg9, arg10,
                            arg11, arg12, arg13, arg14, arg15, arg16, (Function1) it11, composer2, 0, 0);
                    return unit;
                } else {
                    composer2.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
