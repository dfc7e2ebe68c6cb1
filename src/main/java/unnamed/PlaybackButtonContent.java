/*
 * Composes one of three controls, chosen by kind, from the isPlaying flag. Kind 0 is a play or
 * pause icon button and kind 1 a text label for switching teen mode. Any other kind is a tinted
 * icon button inside a centered layout node. Each branch draws only when ComposerImpl.R accepts
 * the changed bits and otherwise calls U(); every branch returns Unit.a.
 */
package unnamed;

import com.telnovan.huangmei.R;

public final class PlaybackButtonContent implements Function2 {
    public final int kind;
    public final boolean isPlaying;

    /**
     * The flag is the first constructor argument, but kind comes from the second.
     */
    public PlaybackButtonContent(boolean playing, int i) {
        this.kind = i;
        this.isPlaying = playing;
    }

    @Override
    public final Object invoke(Object objO, Object objO2) {
        int typeCode = this.kind;
        final boolean playing = this.isPlaying;
        Unit unitInstance = Unit.a;
        switch(typeCode)
        {
            case 0:
                // R gets bit 1 of the changed value and whether its low two bits differ from 2.
                // For example, changed 2 gives 0 and false, while changed 3 gives 1 and true.
                if(((ComposerImpl)objO).R(((Integer)objO2).intValue()&1, (((Integer)objO2).intValue()&3) != 2))
                {
                    int resId;
                    // One flag picks both the drawable and the text passed with it, so the pause
                    // icon always comes with "暂停" and the play icon with "播放".
                    if(playing)
                        resId = R.drawable.ic_pause_white;
                    else
                        resId = R.drawable.ic_play_white;
                    String desc;
                    if(playing)
                        desc = "暂停";
                    else
                        desc = "播放";
                    AudioComposeUtils.drawIconButton(ActivityScopeProvider.H(resId, 0, (ComposerImpl)objO), desc, null, null, null, 0f, null, ((ComposerImpl)objO), 8, 0x7c);
                }
                else
                {
                    ((ComposerImpl)objO).U();
                }
                return unitInstance;
            case 1:
                if(((ComposerImpl)objO).R(((Integer)objO2).intValue()&1, (((Integer)objO2).intValue()&3) != 2))
                {
                    String desc;
                    // Here the flag picks the label: true gives the text for turning teen mode
                    // off, false the text for turning it on.
                    if(playing)
                        desc = "关闭青少年模式";
                    else
                        desc = "开启青少年模式";
                    TextElements.b(desc, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposerImpl)objO, 0, 0, 0x3fffe);
                }
                else
                {
                    ((ComposerImpl)objO).U();
                }
                return unitInstance;
            default:
                if(((ComposerImpl)objO).R(((Integer)objO2).intValue()&1, (((Integer)objO2).intValue()&3) != 2))
                {
                    int resId;
                    if(playing)
                        resId = R.drawable.ic_mini_pause;
                    else
                        resId = R.drawable.ic_mini_play;
                    String desc;
                    if(playing)
                        desc = "暂停";
                    else
                        desc = "播放";
                    // The steps from IconLayout.c through p(true) wrap the button in a node using
                    // the centered measure policy. d0() must come before the k or n0 branch and
                    // the ComposerHelper calls, and p(true) must follow the button, so the whole
                    // block has to move as one unit.
                    MeasurePolicy boxMeasurePolicy;
                    Modifier modifier;
                    int anonymousSwitchCase;
                    CompositionLocalMap currentComposition;
                    boxMeasurePolicy = IconLayout.c(Theme.Center, false);
                    anonymousSwitchCase = Long.hashCode(((ComposerImpl)objO).T);
                    currentComposition =((ComposerImpl)objO).l();
                    modifier = ModifierMaterializer.resolveModifierScoped(((ComposerImpl)objO), EmptyModifier.a);
                    ComposeUiNode.c0.getClass();
                    ((ComposerImpl)objO).d0();
                    // Field S decides between k(Dimensions2.S) and n0(). This choice falls after
                    // d0() and before any ComposerHelper.M call.
                    if(((ComposerImpl)objO).S)
                        ((ComposerImpl)objO).k(Dimensions2.S);
                    else
                        ((ComposerImpl)objO).n0();
                    ComposerHelper.M(((ComposerImpl)objO), Theme.KindTwo, boxMeasurePolicy);
                    ComposerHelper.M(((ComposerImpl)objO), Theme.KindOne, currentComposition);
                    ComposerHelper.M(((ComposerImpl)objO), Theme.KindThree, anonymousSwitchCase);
                    ComposerHelper.L(((ComposerImpl)objO));
                    ComposerHelper.M(((ComposerImpl)objO), Theme.KindZero, modifier);
                    // Unlike kind 0, this button gets the modifier LayoutUtils.l(EmptyModifier.a,
                    // 22.0f), the ProfileDefaults color provider and a TintFilter on
                    // ColorPalette.d.
                    AudioComposeUtils.drawIconButton(ActivityScopeProvider.H(resId, 0, (ComposerImpl)objO), desc, LayoutUtils.l(EmptyModifier.a, 22.0f), null, ProfileDefaults.colorProvider, 0f, new TintFilter(ColorPalette.d, 5), ((ComposerImpl)objO), 1597832, 40);
                    ((ComposerImpl)objO).p(true);
                }
                else
                {
                    ((ComposerImpl)objO).U();
                }
                return unitInstance;
        }
    }
}
