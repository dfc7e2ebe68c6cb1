/*
 * Wraps one of many no-argument actions around a single target object, with kind choosing which
 * action invoke runs. Each case casts target to the type its action needs, so a mismatched kind
 * and target fail with ClassCastException at call time. Depending on the case, the result is Unit
 * after a side effect, the target itself, a value fetched from it, a Boolean, or a newly built
 * object such as a view model, a window size record or a database helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;
import com.telnovan.huangmei.ui.user.BindPhoneActivity;
import com.telnovan.huangmei.utils.BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x3x1x2;

import java.io.File;
import java.util.Objects;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;

public final class ThunkLambda implements Function0 {
    // Selects which action invoke() runs on target
    public final int kind;
    public final Object target;

    public ThunkLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Only case 4 and case 13 fill these in; in case 13, a non-null value marks that a hosting
        // context was found.
        Context context = null;
        Object value = null;
        switch (this.kind) {
            case 0:
                StdHelpers.cancel(((ScopeOwner) this.target).scope, null);
                return Unit.INSTANCE;
            case 1:
                Actions.perform((PendingAction) this.target);
                return Unit.INSTANCE;
            case 2:
                return ((ValueSource) this.target).get();
            case 3:
                return Unit.INSTANCE;
            case 4: {
                BaseComponentActivity activity = (ArtistRatingActivity) this.target;
                int stable = ArtistRatingActivity.$stable;
                ModelFactory factory = RatingViewModel.FACTORY;
                factory.getClass();
                ModelStore store = activity.getViewModelStore();
                ModelExtras extras = KotlinHelpers.defaultCreationExtras(activity);
                ModelProvider provider = CommonHelpers.createProvider(extras, store, factory, extras);
                // Gets or creates a RatingViewModel from the activity's store, keyed by the
                // lifecycle library's default key prefix plus the class's qualified name; a class
                // without one goes to the error branch instead.
                ClassReference type = ClassLookup.classOf(RatingViewModel.class);
                String qualifiedName = type.getQualifiedName();
                if (qualifiedName != null) {
                    value = (RatingViewModel) provider.get(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return value;
            }
            case 5:
                ((ViewSettingHolder) this.target).setting.getClass();
                throw new ClassCastException();
            case 6:
                ((RunnerHandle) this.target).start();
                return Unit.INSTANCE;
            case 7:
                return (Engine) this.target;
            case 8: {
                Activity activity = (BindPhoneActivity) this.target;
                int stable = BindPhoneActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 10:
                return ((TransactionHolder) this.target).session.store.snapshot();
            case 11:
                return (CachedValue) this.target;
            case 12: {
                // Runs the dialog's callback when one is set and returns true either way.
                final Function0 callback = ((DialogState) this.target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Boolean.TRUE;
            }
            case 13: {
                final WindowInfoSource source = (WindowInfoSource) this.target;
                // When this check fails, the result is a zero pixel size paired with the dp size
                // derived from the view's density.
                boolean isZeroSize = IntSizes.isEqual(0L, 0L);
                View view = source.view;
                if (isZeroSize) {
                    Context viewContext = view.getContext();
                    ContextWrapper wrapper;
                    // Walk the wrapper chain to the hosting Activity, InputMethodService or Application
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            value = context;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        // Stops when a wrapper has no base context, leaving value null so the
                        // configuration fallback below is used.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (value != null) {
                        MetricsCalculatorCompanion.INSTANCE.getClass();
                        MetricsDecorator decorator = MetricsDefaults.decorator;
                        decorator.getClass();
                        int sdk = Build.VERSION.SDK_INT;
                        // Picks the metrics calculator by platform level: one for 34 and above,
                        // one for 30 to 33, and the legacy one below 30.
                        WindowBounds metrics = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE
                                : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE)
                                .computeCurrentMetrics(context, decorator.value);
                        int width = metrics.getBounds().width();
                        // Packs width into the high 32 bits and height into the low 32; e.g. 1080
                        // by 2400 becomes (1080L << 32) | 2400.
                        long pxSize = 0xffffffffL & metrics.getBounds().height() | (long) width << 32;
                        long dpSize = DensityHelpers.density(context).toDpSize(RuntimeHelpers.toSize(pxSize));
                        return new WindowSizeInfo(pxSize, dpSize);
                    }
                    // Reached when no Activity, InputMethodService or Application context was
                    // found; the configuration's screen size in dp is converted to pixels with the
                    // view's density.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    ScreenDensity density = DensityHelpers.density(viewContext);
                    long dpSize = DpSizes.of(configuration.screenWidthDp, configuration.screenHeightDp);
                    long size = density.toPxSize(dpSize);
                    // The pixel size holds two float bit patterns; each is decoded, truncated to
                    // int and repacked with width high and height low, matching the layout built
                    // above.
                    int width = (int) Float.intBitsToFloat((int) (size >> 32));
                    long pxSize = (int) Float.intBitsToFloat((int) (size & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
                    return new WindowSizeInfo(pxSize, dpSize);
                }
                long dpSize = DensityHelpers.density(view.getContext()).toDpSize(RuntimeHelpers.toSize(0L));
                return new WindowSizeInfo(0L, dpSize);
            }
            case 14:
                return ConnectPlan.b((Handshake) this.target);
            case 15:
                // ":memory:" is SQLite's name for a database that lives only in memory.
                return ((DatabaseFactory) this.target).open(":memory:");
            case 16:
                return ((ValueProvider) this.target).get();
            case 17: {
                OffsetSource source = (OffsetSource) this.target;
                return new OffsetAdapter(source, 0.0F);
            }
            case 18:
                ((CloseableResource) this.target).close();
                return Unit.INSTANCE;
            case 19: {
                Activity activity = (DisplayBitmapActivity) this.target;
                int stable = DisplayBitmapActivity.$stable;
                activity.finishAfterTransition();
                return Unit.INSTANCE;
            }
            case 20: {
                File file = (File) this.target;
                // Removing the path under the shared lock keeps this removal from interleaving
                // with other code that synchronizes on the same lock.
                synchronized (FileLocks.LOCK) {
                    FileLocks.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 21:
                // Forces the owner's lazy value and returns it as a LoadedModule.
                return (LoadedModule) ((LazyOwner) this.target).lazyValue.getValue();
            case 22:
                ((PopupMenuHost) this.target).dismissMenu();
                return Unit.INSTANCE;
            case 23: {
                final OpenHelperConfig config = (OpenHelperConfig) this.target;
                final Context configContext = config.context;
                String name = config.name;
                SQLiteOpenHelper helper;
                // A named database goes into the no-backup files directory only when the config
                // asks for it. Otherwise the name is passed as is, and a null name gives
                // SQLiteOpenHelper an in-memory database.
                if (name != null && config.useNoBackupDirectory) {
                    File file = new File(Objects.requireNonNull(configContext.getNoBackupFilesDir()), name);
                    helper = new OpenHelper(configContext, file.getAbsolutePath(), new DatabaseRef(2), config.callback, config.allowDataLossOnRecovery);
                } else {
                    helper = new OpenHelper(configContext, config.name, new DatabaseRef(2), config.callback, config.allowDataLossOnRecovery);
                }
                // Write-ahead logging is set before the helper is returned, so the first open
                // already uses the configured mode.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 24: {
                Activity activity = (GenreActivity) this.target;
                int stable = GenreActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 25:
                return Http2Connection.n((Http2Connection) this.target);
            case 26:
                return StdHelpers.wrap(((TypeSource) this.target).getType());
            case 27: {
                final View v2 = (View) ((ViewHolderRef) this.target).view;
                final Object systemService = v2.getContext().getSystemService("input_method");
                // getClass throws a NullPointerException before the cast if the service is
                // unavailable.
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            case 28: {
                final Object systemService2 = ((KeyboardController) this.target).view.getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager) systemService2;
            }
            default: {
                // Reached for kind 9 and every kind above 28; returns false only while the state
                // is active and not done.
                final StateFlags state = ((StateOwner) this.target).state;
                if (state.isActive() && !state.isDone()) {
                    return false;
                }
                return true;
            }
        }
    }
}
