package unnamed;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.UserInfoActivity;

/**
 * One class serves two composable bodies, chosen by index: 0 wraps the screen in the app theme,
 * any other value renders the user info content.
 */
public final class UserInfoScreenLambda implements TwoArgFunction {
    public final int index;
    public final UserInfoActivity activity;

    public UserInfoScreenLambda(UserInfoActivity userInfoActivity, int i) {
        this.index = i;
        this.activity = userInfoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        VoidResult unit = VoidResult.INSTANCE;
        UserInfoActivity userInfoActivity = this.activity;
        switch (this.index) {
            case 0:
                // Bit 0 of the flags forces execution; when the low two bits equal 2 and the
                // composer allows it, the body is skipped and the previous output kept.
                if (((UiComposerImpl) ((UiComposer) obj)).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Nests a second instance with index 1, so the default branch runs inside the
                    // theme.
                    AppHelpers.applyAppTheme(LambdaFactory.composableLambda(-1437390088, new UserInfoScreenLambda(userInfoActivity, 1), (UiComposerImpl) ((UiComposer) obj)), (UiComposerImpl) ((UiComposer) obj), 6);
                } else {
                    ((UiComposerImpl) ((UiComposer) obj)).skipToGroupEnd();
                }
                return unit;
            default:
                if (((UiComposerImpl) ((UiComposer) obj)).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String str = (String) userInfoActivity.nicknameState.getValue();
                    String str2 = (String) userInfoActivity.signatureState.getValue();
                    String str3 = (String) userInfoActivity.birthdayState.getValue();
                    String str4 = (String) userInfoActivity.regionState.getValue();
                    boolean booleanValue = ((Boolean) userInfoActivity.verifiedState.getValue()).booleanValue();
                    AvatarImageView avatarView = userInfoActivity.ivAvatar;
                    // Each view must be assigned before composition; an unset field throws here
                    // instead of passing null into the content.
                    if (avatarView == null) {
                        AppHelpers.throwUninitialized("ivAvatar");
                        throw null;
                    }
                    CompatButton editButton = userInfoActivity.btnE;
                    if (editButton == null) {
                        AppHelpers.throwUninitialized("btnE");
                        throw null;
                    }
                    CompatButton logoutButton = userInfoActivity.btnLogout;
                    if (logoutButton == null) {
                        AppHelpers.throwUninitialized("btnLogout");
                        throw null;
                    }
                    UiComposerImpl composerImpl = (UiComposerImpl) ((UiComposer) obj);
                    // Each callback is remembered per slot and rebuilt only when the activity
                    // instance changes or the slot is still empty, so recompositions reuse the
                    // same lambda objects.
                    boolean changed = composerImpl.changed(userInfoActivity);
                    Object nextSlot = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    // Slot reads are positional: the remember blocks must keep this order, or each
                    // would read another's stored callback.
                    if (changed || nextSlot == empty) {
                        nextSlot = new UserInfoAction(userInfoActivity, 4);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    NoArgFunction function0 = (NoArgFunction) nextSlot;
                    UiComposerImpl composerImpl2 = (UiComposerImpl) ((UiComposer) obj);
                    boolean changed2 = composerImpl2.changed(userInfoActivity);
                    Object nextSlot2 = composerImpl2.rememberedValue();
                    if (changed2 || nextSlot2 == empty) {
                        nextSlot2 = new UserInfoAction(userInfoActivity, 5);
                        composerImpl2.updateRememberedValue(nextSlot2);
                    }
                    NoArgFunction function02 = (NoArgFunction) nextSlot2;
                    UiComposerImpl composerImpl3 = (UiComposerImpl) ((UiComposer) obj);
                    boolean changed3 = composerImpl3.changed(userInfoActivity);
                    Object nextSlot3 = composerImpl3.rememberedValue();
                    if (changed3 || nextSlot3 == empty) {
                        nextSlot3 = new UserInfoAction(userInfoActivity, 1);
                        composerImpl3.updateRememberedValue(nextSlot3);
                    }
                    NoArgFunction function03 = (NoArgFunction) nextSlot3;
                    UiComposerImpl composerImpl4 = (UiComposerImpl) ((UiComposer) obj);
                    boolean changed4 = composerImpl4.changed(userInfoActivity);
                    Object nextSlot4 = composerImpl4.rememberedValue();
                    if (changed4 || nextSlot4 == empty) {
                        nextSlot4 = new UserInfoAction(userInfoActivity, 2);
                        composerImpl4.updateRememberedValue(nextSlot4);
                    }
                    // The four remembered actions are passed in the order 4, 5, 1, 2; swapping
                    // them rewires which button runs which action.
                    ComposeSupport.UserInfoContent(str, str2, str3, str4, booleanValue, avatarView, editButton, logoutButton, function0, function02, function03, (NoArgFunction) nextSlot4, (UiComposerImpl) ((UiComposer) obj), 0);
                    // The nickname input is wrapped in a replace group with its own key, and the
                    // else branch opens an empty group, so both paths close with the same
                    // endGroup.
                    if (((Boolean) userInfoActivity.bindState.getValue()).booleanValue()) {
                        ((UiComposerImpl) ((UiComposer) obj)).startReplaceGroup(-463512573);
                        User user = userInfoActivity.currentUser;
                        String nickName = user != null ? user.nickName : null;
                        // A missing user or nickname falls back to an empty string so the input
                        // always gets text.
                        if (nickName == null) {
                            nickName = "";
                        }
                        UiComposerImpl composerImpl5 = (UiComposerImpl) ((UiComposer) obj);
                        boolean changed5 = composerImpl5.changed(userInfoActivity);
                        Object nextSlot5 = composerImpl5.rememberedValue();
                        if (changed5 || nextSlot5 == empty) {
                            nextSlot5 = new UserInfoAction(userInfoActivity, 3);
                            composerImpl5.updateRememberedValue(nextSlot5);
                        }
                        NoArgFunction function04 = (NoArgFunction) nextSlot5;
                        UiComposerImpl composerImpl6 = (UiComposerImpl) ((UiComposer) obj);
                        boolean changed6 = composerImpl6.changed(userInfoActivity);
                        Object nextSlot6 = composerImpl6.rememberedValue();
                        if (changed6 || nextSlot6 == empty) {
                            nextSlot6 = new NicknameCallback(userInfoActivity, 28);
                            composerImpl6.updateRememberedValue(nextSlot6);
                        }
                        ComposeSupport.NicknameInput(0, (UiComposerImpl) ((UiComposer) obj), function04, (OneArgFunction) nextSlot6, nickName);
                    } else {
                        ((UiComposerImpl) ((UiComposer) obj)).startReplaceGroup(-470898230);
                    }
                    ((UiComposerImpl) ((UiComposer) obj)).endGroup(false);
                } else {
                    ((UiComposerImpl) ((UiComposer) obj)).skipToGroupEnd();
                }
                return unit;
        }
    }
}
