/*
 * Packs many unrelated one-argument functions into one x52, selected by classId. Each invoke casts
 * obj to the type its branch expects. A branch either performs a side effect and returns sk6.a, or
 * builds and returns a value such as a view, a view model, a string, an activity list or an
 * animatable. Branches share only the locals set before the switch. A classId outside 0 to 28
 * reaches the default.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

public final class SwitchFactory implements x52 {
    public final int classId;

    public SwitchFactory(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        hf cacheLoader = null;
        int i2 = 0;
        sk6 unit = sk6.a;
        switch (i) {
            case 0:
                // c runs only when the g54 holds a non-null T.
                hf4 shaderHolder = ((g54) obj).T;
                if (shaderHolder != null) {
                    ((ma2) shaderHolder).c();
                }
                return unit;
            case 1:
                ((Long) obj).getClass();
                return unit;
            case 2:
                v64 viewState = (v64) obj;
                if (viewState.r()) {
                    viewState.a.l0();
                }
                return unit;
            case 3:
                Context context = (Context) obj;
                context.getClass();
                // A new view is made on every call. CENTER_CROP scales the image uniformly to fill
                // the view and crops the overflow.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            case 4:
                rv0 extrasMap = (rv0) obj;
                extrasMap.getClass();
                Object shared = OperaDownloadViewModel.shared;
                // The Application is looked up from the extras under ku6.d. getClass makes a
                // missing entry fail before the view model is built.
                Object obj2 = extrasMap.a(ku6.d);
                obj2.getClass();
                return new OperaDownloadViewModel((Application) ((Application) obj2));
            case 5:
                return ArgPacker.concat((Integer) obj, "opera_skeleton_");
            case 6:
                rv0 extrasMap2 = (rv0) obj;
                CacheLogger cacheLogger = SongListViewModel.logger;
                extrasMap2.getClass();
                // The extras are only checked for null. This and the other view model branches
                // always pass 0 to the constructor.
                return new SongListViewModel(0);
            case 7:
                rv0 extrasMap3 = (rv0) obj;
                CacheLogger cacheLogger2 = SearchViewModel2.logger;
                extrasMap3.getClass();
                return new SearchViewModel2(0);
            case 8:
                return ArgPacker.concat((Integer) obj, "org_skeleton_");
            case 9:
                rv0 extrasMap4 = (rv0) obj;
                CacheLogger cacheLogger3 = SectionViewModel.logger;
                extrasMap4.getClass();
                return new SectionViewModel(0);
            case 10:
                jl4 savedState = (jl4) obj;
                int i3 = dg.a;
                yf1 valueNodeFactory = fe.b;
                savedState.getClass();
                // context, density and config are each read from savedState through ak6.H. A null
                // config makes this branch return null instead of an hf.
                Context context2 = (Context) ak6.H(savedState, valueNodeFactory);
                k61 density = (k61) ak6.H(savedState, pp0.h);
                cf4 config = (cf4) ak6.H(savedState, df4.a);
                if (config != null) {
                    cacheLoader = new hf(context2, density, config.a, config.b);
                }
                return cacheLoader;
            case 11:
                oy2 dimensions2 = (oy2) obj;
                // Branches 11 to 17 act only when H() is true. Branches 14 and 15 are identical,
                // as are 16 and 17.
                if (dimensions2.H()) {
                    oy2.T(dimensions2, false, 7);
                }
                return unit;
            case 12:
                oy2 dimensions22 = (oy2) obj;
                if (dimensions22.H()) {
                    oy2.V(dimensions22, false, 7);
                }
                return unit;
            case 13:
                oy2 dimensions23 = (oy2) obj;
                if (dimensions23.H()) {
                    dimensions23.F();
                }
                return unit;
            case 14:
                oy2 dimensions24 = (oy2) obj;
                if (dimensions24.H()) {
                    dimensions24.U(false);
                }
                return unit;
            case 15:
                oy2 dimensions25 = (oy2) obj;
                if (dimensions25.H()) {
                    dimensions25.U(false);
                }
                return unit;
            case 16:
                oy2 dimensions26 = (oy2) obj;
                if (dimensions26.H()) {
                    dimensions26.S(false);
                }
                return unit;
            case 17:
                oy2 dimensions27 = (oy2) obj;
                if (dimensions27.H()) {
                    dimensions27.S(false);
                }
                return unit;
            case 18:
                obj.getClass();
                // A null obj fails at getClass before the cast; otherwise the negated isAvailable
                // is returned.
                return Boolean.valueOf(!((Availability) obj).isAvailable());
            case 19:
                // Branches 19 and 21 only cast obj and return sk6.a.
                Element element = (Element) obj;
                return unit;
            case 20:
                rv0 extrasMap5 = (rv0) obj;
                CacheLogger cacheLogger4 = PanelViewModel.logger;
                extrasMap5.getClass();
                return new PanelViewModel(0);
            case 21:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
                return unit;
            case 22:
                ot4 view = (ot4) obj;
                // r runs only while the view is attached to a window.
                if (view.isAttachedToWindow()) {
                    view.r();
                }
                return unit;
            case 23:
                Context context3 = (Context) obj;
                // Lists activities answering the PROCESS_TEXT action for text/plain. The loop
                // keeps every match from this app's own package. From other packages it keeps only
                // exported activities that declare no permission or whose permission
                // checkSelfPermission reports as granted (0). An unexported activity elsewhere is
                // dropped.
                List<ResolveInfo> listQueryIntentActivities = context3.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList = new ArrayList(listQueryIntentActivities.size());
                int size = listQueryIntentActivities.size();
                for (; i2 < size; i2++) {
                    Object obj3 = listQueryIntentActivities.get(i2);
                    ResolveInfo resolveInfo = (ResolveInfo) obj3;
                    if (!context3.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String str = activityInfo.permission;
                        if (str != null && context3.checkSelfPermission(str) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(obj3);
                }
                return arrayList;
            case 24:
                vw2 spec = (vw2) obj;
                // a is set to 6000. Each of 90, 180, 270 and 360 is then paired with two times
                // 1200 apart, and each pair starts 300 after the previous one ends: (90, 300) and
                // (90, 1500), (180, 1800) and (180, 3000), and so on. Only the first pair's result
                // gets b = ex3.b.
                spec.a = 6000;
                spec.a(Float.valueOf(90.0f), 300).b = ex3.b;
                spec.a(Float.valueOf(90.0f), 1500);
                spec.a(Float.valueOf(180.0f), 1800);
                spec.a(Float.valueOf(180.0f), 3000);
                spec.a(Float.valueOf(270.0f), 3300);
                spec.a(Float.valueOf(270.0f), 4500);
                spec.a(Float.valueOf(360.0f), 4800);
                spec.a(Float.valueOf(360.0f), 6000);
                return unit;
            case 25:
                ni5.h((pi5) obj, nw4.c);
                return unit;
            case 26:
                qy2 delegatingDrawScope = (qy2) obj;
                qq queryContext = delegatingDrawScope.a.b;
                // savedSize is taken before h runs. The finally block hands it back to uc4.u even
                // if drawing throws.
                long savedSize = queryContext.G();
                queryContext.v().h();
                try {
                    ((qq) ((bb5) queryContext.b).b).v().n(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    delegatingDrawScope.a();
                    return unit;
                } finally {
                    uc4.u(queryContext, savedSize);
                }
            case 27:
                Float f = (Float) obj;
                f.getClass();
                ej6 converter = tk5.e;
                // The Float is wrapped in qj with converter tk5.e, and vy4 holds the result.
                qj animatableValue = new qj(f, converter, null, 12);
                return new vy4(animatableValue);
            case 28:
                rv0 extrasMap6 = (rv0) obj;
                CacheLogger cacheLogger5 = SearchRepository.logger;
                extrasMap6.getClass();
                return new SearchRepository(0);
            default:
                // Any classId not listed above treats obj as a ZipEntry.
                return ResourceFileSystem.a((ZipEntry) obj);
        }
    }
}
