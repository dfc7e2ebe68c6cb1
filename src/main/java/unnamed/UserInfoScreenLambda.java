/*
 * Composable content for the user info screen, selected by index. Index 0 wraps an index-1
 * instance in UserInfoTheme. Index 1 reads the activity's state holders and its three required
 * views, then builds remembered click callbacks and renders UserInfoContent. When bindState is
 * true, it also shows NicknameInput.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.UserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserInfoScreenLambda implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final UserInfoActivity activity;

    public UserInfoScreenLambda(UserInfoActivity userInfoActivity, int index) {
        this.index = index;
        this.activity = userInfoActivity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        int intValue = changedArg;
        Unit unit = Unit.INSTANCE;
        UserInfoActivity userInfoActivity = this.activity;
        switch (this.index) {
            case 0:
                // A value of 2 in the low two bits of the changed mask means the inputs are
                // unchanged. The composer may then skip this body and jump to the end of the
                // group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda keeps the index-1 body stable across
                    // recompositions, so UserInfoTheme receives the same lambda each time.
                    UserInfoContentKt.UserInfoTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1437390088, true, new UserInfoScreenLambda(userInfoActivity, 1), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String nickname = (String) userInfoActivity.nicknameState.getValue();
                    String signature = (String) userInfoActivity.signatureState.getValue();
                    String birthday = (String) userInfoActivity.birthdayState.getValue();
                    String region = (String) userInfoActivity.regionState.getValue();
                    boolean verified = ((Boolean) userInfoActivity.verifiedState.getValue()).booleanValue();
                    ImageView avatarView = userInfoActivity.ivAvatar;
                    // All three views must be assigned before the first composition. A missing one
                    // throws with the field name as the message.
                    if (avatarView == null) {
                        throw new IllegalStateException("ivAvatar");
                    }
                    Button editButton = userInfoActivity.btnE;
                    if (editButton == null) {
                        throw new IllegalStateException("btnE");
                    }
                    Button logoutButton = userInfoActivity.btnLogout;
                    if (logoutButton == null) {
                        throw new IllegalStateException("btnLogout");
                    }
                    Composer composerImpl = composer;
                    boolean changed = composerImpl.changed(userInfoActivity);
                    Object nextSlot = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Each callback is cached in the composer's slots and rebuilt only when the
                    // activity instance changes or the slot is still empty. Slots are read by
                    // position, so the order of these remember blocks must stay fixed.
                    if (changed || nextSlot == empty) {
                        nextSlot = new UserInfoAction(userInfoActivity, 4);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    Function0 onBack = (Function0) nextSlot;
                    Composer composerImpl2 = composer;
                    boolean changed2 = composerImpl2.changed(userInfoActivity);
                    Object nextSlot2 = composerImpl2.rememberedValue();
                    if (changed2 || nextSlot2 == empty) {
                        nextSlot2 = new UserInfoAction(userInfoActivity, 5);
                        composerImpl2.updateRememberedValue(nextSlot2);
                    }
                    Function0 onEditNickname = (Function0) nextSlot2;
                    Composer composerImpl3 = composer;
                    boolean changed3 = composerImpl3.changed(userInfoActivity);
                    Object nextSlot3 = composerImpl3.rememberedValue();
                    if (changed3 || nextSlot3 == empty) {
                        nextSlot3 = new UserInfoAction(userInfoActivity, 1);
                        composerImpl3.updateRememberedValue(nextSlot3);
                    }
                    Function0 onBindPhone = (Function0) nextSlot3;
                    Composer composerImpl4 = composer;
                    boolean changed4 = composerImpl4.changed(userInfoActivity);
                    Object nextSlot4 = composerImpl4.rememberedValue();
                    if (changed4 || nextSlot4 == empty) {
                        nextSlot4 = new UserInfoAction(userInfoActivity, 2);
                        composerImpl4.updateRememberedValue(nextSlot4);
                    }
                    // The four cached actions go in as onBack (code 4), onEditNickname (code 5),
                    // onBindPhone (code 1), and the final callback (code 2).
                    UserInfoContentKt.UserInfoContent(nickname, signature, birthday, region, verified, avatarView, editButton, logoutButton, onBack, onEditNickname, onBindPhone, (Function0) nextSlot4, composer, 0, 0);
                    // The two branches open replace groups with different keys. This keeps
                    // NicknameInput's remembered slots apart from the empty branch, and the shared
                    // endReplaceGroup closes whichever group was opened.
                    if (((Boolean) userInfoActivity.bindState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-463512573);
                        User user = userInfoActivity.currentUser;
                        // Falls back to an empty string when there is no current user or the
                        // nickname is null, so NicknameInput always receives a non-null value.
                        String nickName = user != null ? user.nickName : null;
                        if (nickName == null) {
                            nickName = "";
                        }
                        Composer composerImpl5 = composer;
                        boolean changed5 = composerImpl5.changed(userInfoActivity);
                        Object nextSlot5 = composerImpl5.rememberedValue();
                        if (changed5 || nextSlot5 == empty) {
                            nextSlot5 = new UserInfoAction(userInfoActivity, 3);
                            composerImpl5.updateRememberedValue(nextSlot5);
                        }
                        Function0 onDismiss = (Function0) nextSlot5;
                        Composer composerImpl6 = composer;
                        boolean changed6 = composerImpl6.changed(userInfoActivity);
                        Object nextSlot6 = composerImpl6.rememberedValue();
                        if (changed6 || nextSlot6 == empty) {
                            // The dismiss action and this NicknameCallback are cached with the
                            // same rule as the callbacks above and are recreated only when the
                            // activity changes.
                            nextSlot6 = new NicknameCallback(userInfoActivity, 28);
                            composerImpl6.updateRememberedValue(nextSlot6);
                        }
                        UserInfoContentKt.NicknameInput(onDismiss, (Function1) nextSlot6, nickName, composer, 0);
                    } else {
                        composer.startReplaceGroup(-470898230);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
