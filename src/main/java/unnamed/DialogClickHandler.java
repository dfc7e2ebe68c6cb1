/*
 * One dialog click listener serves several dialogs: kind picks the branch and fixes how target and
 * extra are cast, and which is either an index into a name array or a choice between saving and
 * sharing. Kinds 0, 1 and 4 open GenreActivity for the chosen name, each with a different context
 * source. Kind 2 saves a report Feedback, and kind 3 marks a Bmob object deleted and updates it.
 * Kind 5 opens the second value of a Pair, kind 6 starts account closing, and kind 7 and the
 * default branch save or share a bitmap.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Feedback;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseActivityReportThisClosure1x2;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.user.UserInfoActivity;
import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.utils.BizAdminDialogShowDeleteBmobObjectDialogClosure2x1;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Values outside 0 to 7 reach the default branch, which casts target to WebImageHandler.
     */
    public final int kind;

    /**
     * Cast per kind to an activity, TextView, report subject, Bmob object, Pair, User or
     * WebImageHandler; a target that does not match its kind throws ClassCastException.
     */
    public final Object target;

    public final Object extra;

    /**
     * Parameter order is target, kind, extra, which differs from the field order.
     */
    public DialogClickHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target1 = this.target;
        switch (kind) {
            case 0: {
                ArtistActivity artistActivity = (ArtistActivity) target1;
                String[] names = (String[]) extra;
                BaseActivity ctx = artistActivity.ctx;
                // which indexes the names array, so it must be below the array's length.
                String name = names[which];
                ctx.getClass();
                name.getClass();
                Intent info = new Intent(ctx, GenreActivity.class);
                // Genre is sent as null, and the chosen name travels only in the form
                // GenreNameCodec encodes.
                info.putExtra("Genre", (Serializable) null);
                info.putExtra("name", GenreNameCodec.encode(name));
                AtomicLong atomicLong = ActivityStarter.counter;
                ActivityStarter.start(ctx, info, ActivityStarter.buildOptions(null));
                break;
            }
            case 1: {
                // Same flow as kind 0, with the TextView's context as the starting context.
                TextView textView = (TextView) target1;
                String[] temp = (String[]) extra;
                Context context = textView.getContext();
                context.getClass();
                String name = temp[which];
                name.getClass();
                Intent intent2 = new Intent(context, GenreActivity.class);
                intent2.putExtra("Genre", (Serializable) null);
                intent2.putExtra("name", GenreNameCodec.encode(name));
                AtomicLong atomicLong1 = ActivityStarter.counter;
                ActivityStarter.start(context, intent2, ActivityStarter.buildOptions(null));
                break;
            }
            case 2: {
                BaseActivity activity = (BaseActivity) extra;
                Feedback feedback = new Feedback();
                int resType;
                // Report type: a String starting with http (case-sensitive) is 5, any other String
                // is 4, and a non-string is 0; for example abc gives 4.
                if (target1 instanceof String) {
                    if (StringsKt.startsWith((String) target1, "http", false)) {
                        resType = 5;
                    } else {
                        resType = 4;
                    }
                } else {
                    resType = 0;
                }
                // Only Bmob objects supply an id, so anything else reports resId 0; only type 5
                // keeps the text, which is then the http string itself.
                Object resId = target1 instanceof BmobObject ? ((BmobObject) target1).getObjectId() : Integer.valueOf(0);
                String text = resType == 5 ? String.valueOf(target1) : "";
                feedback.setResType(resType);
                feedback.setResId(resId.toString());
                feedback.setText(text);
                feedback.setContent("");
                feedback.setUser(User.Companion.getCurrentUser(User.class));
                PrefKey<String> pushIdKey = PrefKeys.PUSH_ID;
                // Passes the key's default value along with the key.
                feedback.setPushId(Prefs.get(pushIdKey, pushIdKey.defaultValue));
                feedback.setReportType("report");
                // The save callback is bound to the activity passed as extra.
                feedback.save(new BaseActivityReportThisClosure1x2(activity));
                break;
            }
            case 3: {
                BmobObject target = (BmobObject) target1;
                Context context = (Context) extra;
                // Only these five types get a deleted flag; any other Bmob object is still
                // updated, unchanged.
                if (target instanceof HmVideo) {
                    ((HmVideo) target).setDeleted(true);
                } else if (target instanceof HmAd) {
                    ((HmAd) target).setDeleted(true);
                } else if (target instanceof HmNews) {
                    ((HmNews) target).setDeleted(true);
                } else if (target instanceof HmShow) {
                    ((HmShow) target).setDeleted(true);
                } else if (target instanceof FocusNews) {
                    ((FocusNews) target).isDeleted = true;
                }
                target.update(new BizAdminDialogShowDeleteBmobObjectDialogClosure2x1(context));
                break;
            }
            case 4: {
                // The OperaActivity itself is the context here.
                OperaActivity operaActivity = (OperaActivity) target1;
                String[] names2 = (String[]) extra;
                String name = names2[which];
                name.getClass();
                Intent intent = new Intent(operaActivity, GenreActivity.class);
                intent.putExtra("Genre", (Serializable) null);
                intent.putExtra("name", GenreNameCodec.encode(name));
                AtomicLong atomicLong2 = ActivityStarter.counter;
                ActivityStarter.start(operaActivity, intent, ActivityStarter.buildOptions(null));
                break;
            }
            case 5: {
                Pair pair = (Pair) target1;
                Context context = (Context) extra;
                // A null pair or a null second value does nothing; otherwise that string goes to
                // AdServiceHolder.open.
                if (pair != null) {
                    String second = (String) pair.getSecond();
                    if (second != null) {
                        AdServiceHolder.open(context, second);
                    }
                }
                break;
            }
            case 6: {
                User user = (User) target1;
                UserInfoActivity subject = (UserInfoActivity) extra;
                // A null user does nothing; otherwise the close-account lambda runs in the view
                // model's scope.
                if (user != null) {
                    ActionQueueViewModel actionQueueViewModel = (ActionQueueViewModel) subject.viewModel.getValue();
                    actionQueueViewModel.getClass();
                    ContextRunner.launch(ViewModelKt.getViewModelScope(actionQueueViewModel), null, null, (scope, cont) -> CloseAccountLambdaKt.closeAccountLambda(user, actionQueueViewModel, cont), 3);
                }
                break;
            }
            case 7: {
                WebActivity subject = (WebActivity) target1;
                Bitmap bitmap = (Bitmap) extra;
                // Option 0 saves under a title made of the current time in milliseconds plus .jpg;
                // any other option shares the bitmap through WXShareCenter with false as its
                // second argument.
                if (which == 0) {
                    saveToGallery(subject, bitmap, System.currentTimeMillis() + ".jpg");
                } else {
                    WXShareCenter.Companion.getClass();
                    WXShareCenter.Companion.getInstance(subject).shareImage(bitmap, false);
                }
                break;
            }
            default: {
                WebImageHandler handler = (WebImageHandler) target1;
                Bitmap bitmap = (Bitmap) extra;
                // Same choice as kind 7, using the handler's activity.
                WebActivity subject = handler.activity;
                if (which == 0) {
                    saveToGallery(subject, bitmap, System.currentTimeMillis() + ".jpg");
                } else {
                    WXShareCenter.Companion.getClass();
                    WXShareCenter.Companion.getInstance(subject).shareImage(bitmap, false);
                }
                break;
            }
        }
    }

    /** Adds the bitmap to the system gallery under the given title and says so. */
    private static void saveToGallery(Context context, Bitmap bitmap, String title) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
        // The toast is posted through the context's main executor.
        Toasts.showToast(context, "保存成功", ContextCompat.getMainExecutor(context));
    }
}
