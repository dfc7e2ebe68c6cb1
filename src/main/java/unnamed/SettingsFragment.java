package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.User;

import java.util.WeakHashMap;

/**
 * 设置页面 - 展示应用的配置和设置
 */
public final class SettingsFragment extends pe2 {

    public final g36 viewModel$delegate;

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModel$delegate.getValue();
    }

    public final aj4 showDialog;

    public SettingsFragment() {
        SettingsFragmentAction viewModelProducer = new SettingsFragmentAction(this, 0);
        // The view model is created lazily on first getValue, through the producer action with
        // index 0.
        viewModel$delegate = new g36(viewModelProducer, null, 2, null);
        // The dialog flag starts closed.
        showDialog = tk5.V(Boolean.FALSE);
    }

    @Override
    public final View o(LayoutInflater inflater) {
        no0 composeView = new no0(u());
        // Sets when the composition inside this view is disposed, tied to the view's lifecycle.
        composeView.setViewCompositionStrategy(c57.r);
        SettingsFragmentContent content = new SettingsFragmentContent(this, 0, (byte) 0);
        // The fixed number is the group key for the root content lambda and must stay stable
        // across recompositions.
        composeView.setContent(new an0(content, 1551037033, true));
        return composeView;
    }

    // Renders one entry of the settings list according to its type
    public final void renderSettingItem(SettingItem item, SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(-1626476909);
        // Each parameter takes two bits of the changed mask: 4 or 2 for the item, 32 or 16 for the
        // state, 256 or 128 for the fragment. Masking with 0x93 and comparing to 146 (2 + 16 +
        // 128) asks whether every argument is unchanged, in which case the body may be skipped.
        int $dirty = (composer.f(item) ? 4 : 2) | i | (composer.h(uiState) ? 32 : 16) | (composer.h(this) ? 256 : 128);
        // When nothing changed and skipping is allowed, the else branch skips the whole group
        // instead of redrawing the row.
        if (composer.R($dirty & 1, ($dirty & 0x93) != 146)) {
            SettingItemType type = item.type;
            int ordinal = type.ordinal();
            yz4 empty = so0.a;
            switch (ordinal) {
                case 0:
                    {
                        composer.a0(323792905);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        // The click action is rebuilt only when the fragment instance changed or
                        // nothing is remembered yet; otherwise the cached lambda is reused so the
                        // row is not recomposed for a new object.
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 7);
                            composer.k0(value);
                        }
                        uj5.h((w52) value, composer, 0);
                        composer.p(false);
                        break;
                    }
                case 1:
                    composer.a0(323796162);
                    // Shifting right by 3 moves the state bits from 16/32 down to 2/4, the slot
                    // the callee expects for its first parameter, and 0x7e keeps the state and
                    // fragment slots only.
                    renderTeenModeSwitch(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.p(false);
                    break;
                case 2:
                    composer.a0(323798249);
                    renderNotificationToggle(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.p(false);
                    break;
                case 3:
                    composer.a0(323800421);
                    renderAgreementCheckbox(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.p(false);
                    break;
                case 4:
                    {
                        composer.a0(323803349);
                        String title = t91.M(composer, R.string.liked);
                        String subtitle = t91.M(composer, R.string.video_liked);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 8);
                            composer.k0(value);
                        }
                        uj5.g(title, subtitle, (w52) value, composer, 0, 0);
                        composer.p(false);
                        break;
                    }
                case 5:
                    {
                        composer.a0(323815472);
                        String title = t91.M(composer, R.string.font_setting);
                        String subtitle = t91.M(composer, R.string.config_font_size);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 9);
                            composer.k0(value);
                        }
                        uj5.g(title, subtitle, (w52) value, composer, 0, 0);
                        composer.p(false);
                        break;
                    }
                case 6:
                    {
                        composer.a0(323825526);
                        String title = t91.M(composer, R.string.app_rating);
                        String subtitle = t91.M(composer, R.string.please_5_star);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 10);
                            composer.k0(value);
                        }
                        uj5.g(title, subtitle, (w52) value, composer, 0, 0);
                        composer.p(false);
                        break;
                    }
                case 7:
                    {
                        composer.a0(323834832);
                        String title = t91.M(composer, R.string.feedback);
                        String subtitle = t91.M(composer, R.string.expect_your_feedback);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 11);
                            composer.k0(value);
                        }
                        uj5.g(title, subtitle, (w52) value, composer, 0, 0);
                        composer.p(false);
                        break;
                    }
                case 8:
                    {
                        composer.a0(323845076);
                        String title = t91.M(composer, R.string.share_to_friend);
                        String subtitle = t91.M(composer, R.string.thanks_for_sharing);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 12);
                            composer.k0(value);
                        }
                        uj5.g(title, subtitle, (w52) value, composer, 0, 0);
                        composer.p(false);
                        break;
                    }
                case 9:
                    composer.a0(323861740);
                    renderPersonalizationToggle(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.p(false);
                    break;
                case 10:
                    {
                        composer.a0(323864525);
                        String title = t91.M(composer, R.string.about_app);
                        boolean changedInstance = composer.h(this);
                        Object value = composer.O();
                        if (changedInstance || value == empty) {
                            value = new SettingsFragmentAction(this, 13);
                            composer.k0(value);
                        }
                        // The null subtitle plus default mask 2 leaves this row with a title only.
                        uj5.g(title, null, (w52) value, composer, 0, 2);
                        composer.p(false);
                        break;
                    }
                // An item type outside the known ordinals ends the group and then calls into an
                // error path, returning before any restart scope is registered.
                default:
                    composer.a0(323792646);
                    composer.p(false);
                    v82.r();
                    return;
            }
        } else {
            composer.U();
        }
        // Registers how to re-run this row with the same arguments when state it read changes
        // later.
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new ComposableRestartLambda(this, item, uiState, i, 15);
        }
    }

    public final void renderNotificationToggle(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(-1464443443);
        int $dirty = i;
        // Bits already set by the caller are kept; the state is only checked for changes when its
        // two-bit slot is still empty.
        if (($dirty & 6) == 0) {
            $dirty |= composer.h(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        // Mask 19 covers the force bit and both argument slots; 18 means both are unchanged, so
        // the row can be skipped.
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            ew3 padded = tk5.a0(ir5.h(ir5.d(bw3.a, 1.0F), 60.0F, 0.0F, 2), 20.0F, 10.0F);
            p20 verticalAlignment = hg1.l;
            ta5 measurePolicy = sa5.a(s95.a, verticalAlignment, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, padded);
            mo0.c0.getClass();
            composer.d0();
            // While inserting, a new layout node is created; otherwise the existing node is reused
            // and only its properties are updated below.
            if (composer.S) {
                composer.k(oy2.S);
            } else {
                composer.n0();
            }
            t57.M(composer, hg1.w, measurePolicy);
            t57.M(composer, hg1.v, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            t57.M(composer, hg1.x, compositeKey);
            t57.L(composer);
            t57.M(composer, hg1.u, materialized);
            jb6.b(t91.M(composer, R.string.notification), null, a92.x(composer, R.color.black), t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // The weight-1 spacer pushes the switch to the right end of the row.
            ee.h(composer, new ez2(1.0F, true));
            boolean checked = uiState.notificationEnabled;
            boolean invalid = composer.h(this);
            Object rememberedValue = composer.O();
            if (invalid || rememberedValue == so0.a) {
                rememberedValue = new SettingsSwitchHandler(this, 0);
                composer.k0(rememberedValue);
            }
            e36.a(checked, (x52) rememberedValue, null, false, uj5.F(composer), composer, 0, 92);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsRowRestarter(this, uiState, i, 0);
        }
    }

    // Header image below the status bar with the settings button in the corner
    public final void renderHeader(float f, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(744846071);
        int $dirty = (composer.c(f) ? 4 : 2) | i | (composer.h(this) ? 32 : 16);
        if (composer.R($dirty & 1, ($dirty & 0x13) != 18)) {
            WeakHashMap insetsHolders = hz6.w;
            vx6 statusBars = r37.O(composer).f;
            k61 density = (k61) composer.j(pp0.h);
            // The status bar inset is turned from pixels into dp so it can be added to the dp
            // height f.
            float statusBarHeight = density.O(statusBars.a(density));
            bw3 companion = bw3.a;
            ew3 fillMaxWidth = ir5.d(companion, 1.0F);
            nj3 boxPolicy = q70.c(hg1.b, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, fillMaxWidth);
            mo0.c0.getClass();
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            t57.M(composer, setMeasurePolicy, boxPolicy);
            lo0 setLocalMap = hg1.v;
            t57.M(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            lo0 setCompositeKey = hg1.x;
            t57.M(composer, setCompositeKey, compositeKey);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            t57.M(composer, setModifier, materialized);
            // The header image height is the status bar height plus f, so the image also fills the
            // area behind the status bar.
            ee.b(z82.H(R$drawable.p_header, 0, composer), null, ir5.f(ir5.d(companion, 1.0F), statusBarHeight + f), null, ps0.a, 0.0F, null, composer, 24632, 104);
            q20 buttonAlignment = hg1.j;
            ew3 buttonModifier = t57.p(t57.t(ir5.l(tk5.Z(b80.a.a(companion, buttonAlignment), 20.0F), 56.0F), na5.a),
                    gk1.d(composer, 1273625521, R.color.colorPrimary, composer, false), a92.d);
            boolean changedInstance = composer.h(this);
            Object value = composer.O();
            yz4 empty = so0.a;
            if (changedInstance || value == empty) {
                value = new SettingsFragmentAction(this, 1);
                composer.k0(value);
            }
            w52 onClick = (w52) value;
            boolean changedInstance2 = composer.h(this);
            Object value2 = composer.O();
            if (changedInstance2 || value2 == empty) {
                value2 = new SettingsFragmentAction(this, 2);
                composer.k0(value2);
            }
            ew3 clickable = e92.s(buttonModifier, onClick, (w52) value2, 239);
            nj3 iconPolicy = q70.c(hg1.f, false);
            int currentCompositeKeyHash2 = Long.hashCode(composer.T);
            jl4 localMap2 = composer.l();
            ew3 iconModifier = uj5.L(composer, clickable);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t57.M(composer, setMeasurePolicy, iconPolicy);
            t57.M(composer, setLocalMap, localMap2);
            // Writes the composite key of the inner box, the same step done inline above for the
            // outer box.
            uc4.q(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            t57.M(composer, setModifier, iconModifier);
            ee.b(z82.H(R$drawable.ic_home_tab_news, 0, composer), "设置", ir5.l(companion, 50.0F), null, null, 0.0F, null, composer,
                    440, 120);
            // Two closes, one for the icon box and one for the outer header box.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new FloatRestartLambda(this, f, i);
        }
    }

    public final void renderScaffold(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(1284863879);
        int $dirty = (composer.h(uiState) ? 4 : 2) | i | (composer.h(this) ? 32 : 16);
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            m90.c(null, null, pt2.P(-15726351, new SettingsScaffoldContent(uiState, this), composer), composer, 3072, 7);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsStateRestarter(this, uiState, i, 0);
        }
    }

    public final void renderProfileCard(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(-754573651);
        int $dirty = i | (composer.h(uiState) ? 4 : 2) | (composer.h(this) ? 32 : 16);
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            bw3 companion = bw3.a;
            ew3 fillHeight = ir5.f(ir5.d(companion, 1.0F), 80.0F);
            boolean changedInstance = composer.h(this);
            Object value = composer.O();
            yz4 empty = so0.a;
            if (changedInstance || value == empty) {
                value = new ProfileClickHandler(this);
                composer.k0(value);
            }
            // The whole 80 dp profile row is clickable, with 16 dp horizontal padding inside the
            // click area.
            ew3 clickable = tk5.b0(e92.q(fillHeight, false, null, (w52) (nv2) value, 15), 16.0F, 0.0F, 2);
            p20 verticalAlignment = hg1.l;
            ir rowArrangement = s95.a;
            ta5 measurePolicy = sa5.a(rowArrangement, verticalAlignment, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, clickable);
            mo0.c0.getClass();
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            t57.M(composer, setMeasurePolicy, measurePolicy);
            lo0 setLocalMap = hg1.v;
            t57.M(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            lo0 setCompositeKey = hg1.x;
            t57.M(composer, setCompositeKey, compositeKey);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            t57.M(composer, setModifier, materialized);

            ew3 wrapContentSize = ir5.l(tk5.d0(companion, 10.0F, 0.0F, 0.0F, 0.0F, 14), 50.0F);
            ma5 circleShape = na5.a;
            ew3 size = t57.t(wrapContentSize, circleShape);
            boolean changedInstance2 = composer.h(this);
            Object value2 = composer.O();
            if (changedInstance2 || value2 == empty) {
                value2 = new SettingsFragmentAction(this, 3);
                composer.k0(value2);
            }
            w52 onClick = (w52) value2;
            Object value3 = composer.O();
            // This lambda captures nothing, so it is remembered once with no invalidation key.
            if (value3 == empty) {
                value3 = new StatelessLambda(5);
                composer.k0(value3);
            }
            ew3 avatarModifier = ew.A(e92.s(size, onClick, (w52) value3, 239), 1.0F, xj0.d, circleShape);
            nj3 columnPolicy = q70.c(hg1.f, false);
            int currentCompositeKeyHash2 = Long.hashCode(composer.T);
            jl4 localMap2 = composer.l();
            ew3 columnModifier = uj5.L(composer, avatarModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t57.M(composer, setMeasurePolicy, columnPolicy);
            t57.M(composer, setLocalMap, localMap2);
            uc4.q(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            t57.M(composer, setModifier, columnModifier);

            String avatarUrl = uiState.avatarUrl;
            // With no avatar URL the default icon is drawn; otherwise the image is loaded from the
            // URL.
            if (avatarUrl == null) {
                composer.a0(-63268979);
                ee.b(z82.H(R$drawable.ic_mine, 0, composer), "头像", ir5.c, null, ps0.a, 0.0F, null, composer, 25016, 104);
                composer.p(false);
            } else {
                composer.a0(-62965737);
                m90.e(avatarUrl, ir5.c, null, null, false, false, null, 0, 0, null, composer, 48, 1020);
                composer.p(false);
            }
            composer.p(true);
            String nickName = uiState.nickName;
            // A missing nickname shows the login text, so the row works as a login prompt.
            if (nickName == null) {
                composer.a0(-2075573305);
                nickName = t91.M(composer, R.string.login);
            } else {
                composer.a0(-2075573863);
            }
            composer.p(false);

            ew3 wrapWeight = tk5.Z(new ez2(1.0F, true), 10.0F);
            jb6.b(nickName, wrapWeight, a92.x(composer, R.color.black), t91.A(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);

            if (uiState.flowerVisible) {
                composer.a0(82075476);
                // Shows the flowers still left to give out of three: with 1 given, 2 are colored
                // and 1 gray. The value is clamped to 0..3, so more than 3 given shows all gray
                // and a negative count shows at most 3.
                int flowerCount = 3 - uiState.flowersGiven;
                flowerCount = d92.s(flowerCount, 0, 3);
                ew3 flowerModifier = tk5.d0(companion, 0.0F, 0.0F, 50.0F, 0.0F, 11);
                boolean changedInstance3 = composer.h(this);
                Object value4 = composer.O();
                if (changedInstance3 || value4 == empty) {
                    value4 = new SettingsFragmentAction(this, 4);
                    composer.k0(value4);
                }
                ew3 withRipple = e92.q(flowerModifier, false, null, (w52) value4, 15);
                ta5 rowPolicy = sa5.a(rowArrangement, hg1.k, composer, 0);
                int currentCompositeKeyHash3 = Long.hashCode(composer.T);
                jl4 localMap3 = composer.l();
                ew3 rowModifier = uj5.L(composer, withRipple);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t57.M(composer, setMeasurePolicy, rowPolicy);
                t57.M(composer, setLocalMap, localMap3);
                uc4.q(currentCompositeKeyHash3, composer, setCompositeKey, composer);
                t57.M(composer, setModifier, rowModifier);

                composer.a0(-697532801);
                // Always draws three icons; only how many are colored changes.
                for (int i2 = 0; i2 < 3; i2++) {
                    int resId = (i2 < flowerCount) ? R$drawable.ic_flower : R$drawable.ic_flower_gray;
                    ee.b(z82.H(resId, 0, composer), "献花", tk5.Z(ir5.l(companion, 30.0F), 3.0F), null, null, 0.0F, null, composer, 440, 120);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.a0(69137657);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsStateRestarter(this, uiState, i, 1);
        }
    }

    public final void renderPersonalizationToggle(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(357509226);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.h(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            ew3 fillHeight = ir5.h(ir5.d(bw3.a, 1.0F), 60.0F, 0.0F, 2);
            ew3 padded = tk5.a0(fillHeight, 20.0F, 10.0F);
            ta5 measurePolicy = sa5.a(s95.a, hg1.l, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, padded);
            mo0.c0.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(oy2.S);
            } else {
                composer.n0();
            }
            t57.M(composer, hg1.w, measurePolicy);
            t57.M(composer, hg1.v, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            t57.M(composer, hg1.x, compositeKey);
            t57.L(composer);
            t57.M(composer, hg1.u, materialized);
            String title = t91.M(composer, R.string.show_personalization_content);
            jb6.b(title, null, a92.x(composer, R.color.black), t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            ee.h(composer, new ez2(1.0F, true));
            boolean checked = uiState.personalizedContent;
            boolean invalid = composer.h(this);
            Object rememberedValue = composer.O();
            if (invalid || rememberedValue == so0.a) {
                rememberedValue = new SettingsSwitchHandler(this, 2);
                composer.k0(rememberedValue);
            }
            e36.a(checked, (x52) rememberedValue, null, false, uj5.F(composer), composer, 0, 92);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsRowRestarter(this, uiState, i, 3);
        }
    }

    public final void renderTeenModeSwitch(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(1981346329);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.h(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            ew3 fillHeight = ir5.h(ir5.d(bw3.a, 1.0F), 60.0F, 0.0F, 2);
            ew3 padded = tk5.a0(fillHeight, 20.0F, 10.0F);
            ta5 measurePolicy = sa5.a(s95.a, hg1.l, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, padded);
            mo0.c0.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(oy2.S);
            } else {
                composer.n0();
            }
            t57.M(composer, hg1.w, measurePolicy);
            t57.M(composer, hg1.v, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            t57.M(composer, hg1.x, compositeKey);
            t57.L(composer);
            t57.M(composer, hg1.u, materialized);

            String statusText = uiState.teenMode ? "已开启" : "未开启";
            String title = uc4.k("青少年模式(", statusText, ")");
            jb6.b(title, null, a92.x(composer, R.color.black), t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);

            ee.h(composer, new ez2(1.0F, true));

            boolean checked = uiState.teenMode;
            boolean invalid = composer.h(this);
            Object rememberedValue = composer.O();
            if (invalid || rememberedValue == so0.a) {
                rememberedValue = new SettingsSwitchHandler(this, 1);
                composer.k0(rememberedValue);
            }
            e36.a(checked, (x52) rememberedValue, null, false, uj5.F(composer), composer, 0, 92);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsRowRestarter(this, uiState, i, 1);
        }
    }

    public final void renderAgreementCheckbox(SettingsState uiState, to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(1932955322);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.h(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            Object rememberedValue = composer.O();
            yz4 empty = so0.a;
            // The dialog's open flag is remembered with no key, so it survives recomposition of
            // this row and starts closed.
            if (rememberedValue == empty) {
                rememberedValue = tk5.V(Boolean.FALSE);
                composer.k0(rememberedValue);
            }
            x04 checked = (x04) rememberedValue;

            bw3 companion = bw3.a;
            ew3 fillHeight = ir5.h(ir5.d(companion, 1.0F), 60.0F, 0.0F, 2);
            ew3 padded = tk5.a0(fillHeight, 20.0F, 10.0F);

            p20 verticalAlignment = hg1.l;
            ta5 rowPolicy = sa5.a(s95.a, verticalAlignment, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 materialized = uj5.L(composer, padded);
            mo0.c0.getClass();
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            t57.M(composer, setMeasurePolicy, rowPolicy);
            lo0 setLocalMap = hg1.v;
            t57.M(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            lo0 setCompositeKey = hg1.x;
            t57.M(composer, setCompositeKey, compositeKey);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            t57.M(composer, setModifier, materialized);

            String title = t91.M(composer, R.string.cn_s_t);
            jb6.b(title, null, a92.x(composer, R.color.black), t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);

            ee.h(composer, new ez2(1.0F, true));

            nj3 columnPolicy = q70.c(hg1.b, false);
            int currentCompositeKeyHash2 = Long.hashCode(composer.T);
            jl4 localMap2 = composer.l();
            ew3 columnModifier = uj5.L(composer, companion);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t57.M(composer, setMeasurePolicy, columnPolicy);
            t57.M(composer, setLocalMap, localMap2);
            uc4.q(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            t57.M(composer, setModifier, columnModifier);

            // The label shows the current script choice from the state, while the click only opens
            // the dialog.
            int textRes = uiState.traditionalChinese ? R.string.cn_t : R.string.cn_s;
            String s = t91.M(composer, textRes);
            long color = a92.x(composer, R.color.gray);
            long fontSize = t91.A(12);
            Object onTextClick = composer.O();
            if (onTextClick == empty) {
                onTextClick = new StateLambda(checked, 15);
                composer.k0(onTextClick);
            }
            ew3 textModifier = e92.q(companion, false, null, (w52) onTextClick, 15);
            jb6.b(s, textModifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);

            boolean isChecked = (Boolean) checked.getValue();
            Object onDismiss = composer.O();
            if (onDismiss == empty) {
                onDismiss = new StateLambda(checked, 16);
                composer.k0(onDismiss);
            }
            // The dialog is shown while the remembered flag is true; the dismiss action is
            // remembered once because it captures only that flag.
            cg.a(isChecked, (w52) onDismiss, null, 0L, null, null, null, 0L, 0.0F, pt2.P(-1546303669, new ComposeContentLambda(this, 10, checked), composer), composer, 48);

            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            restartGroup.d = new SettingsRowRestarter(this, uiState, i, 2);
        }
    }

    public final void renderAgreementFooter(to0 composeScope, int i) {
        x62 composer = (x62) composeScope;
        composer.b0(-864640487);
        int $dirty = i | (composer.h(this) ? 4 : 2);
        if (composer.R($dirty & 1, ($dirty & 3) != 2)) {
            bw3 companion = bw3.a;
            ew3 fillMaxWidth = ir5.d(companion, 1.0F);
            ew3 paddedH = tk5.b0(fillMaxWidth, 0.0F, 20.0F, 1);
            nj3 columnPolicy = q70.c(hg1.f, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            ew3 columnModifier = uj5.L(composer, paddedH);
            mo0.c0.getClass();
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            t57.M(composer, setMeasurePolicy, columnPolicy);
            lo0 setLocalMap = hg1.v;
            t57.M(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            lo0 setCompositeKey = hg1.x;
            t57.M(composer, setCompositeKey, compositeKey);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            t57.M(composer, setModifier, columnModifier);

            ta5 rowPolicy = sa5.a(s95.a, hg1.k, composer, 0);
            int currentCompositeKeyHash2 = Long.hashCode(composer.T);
            jl4 localMap2 = composer.l();
            ew3 rowModifier = uj5.L(composer, companion);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t57.M(composer, setMeasurePolicy, rowPolicy);
            t57.M(composer, setLocalMap, localMap2);
            uc4.q(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            t57.M(composer, setModifier, rowModifier);

            String userProtocol = "用户协议";
            long colorGray = a92.x(composer, R.color.gray_dark);
            long sp12 = t91.A(12);
            boolean changedInstance = composer.h(this);
            Object onClickNext2 = composer.O();
            yz4 empty = so0.a;
            if (changedInstance || onClickNext2 == empty) {
                onClickNext2 = new SettingsFragmentAction(this, 5);
                composer.k0(onClickNext2);
            }
            ew3 clickable1 = e92.q(companion, false, null, (w52) onClickNext2, 15);
            n86 underline = n86.c;
            // The two links share one underline style; the plain separator between them has no
            // click handler.
            jb6.b(userProtocol, clickable1, colorGray, sp12, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, null, composer, 805330950, 0, 261608);

            String separator = "与";
            jb6.b(separator, null, a92.x(composer, R.color.gray_dark), t91.A(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);

            long colorGray2 = a92.x(composer, R.color.gray_dark);
            long sp122 = t91.A(12);
            boolean changedInstance2 = composer.h(this);
            Object onClickNext22 = composer.O();
            if (changedInstance2 || onClickNext22 == empty) {
                onClickNext22 = new SettingsFragmentAction(this, 6);
                composer.k0(onClickNext22);
            }
            ew3 clickable2 = e92.q(companion, false, null, (w52) onClickNext22, 15);
            String privacy = "隐私政策";
            jb6.b(privacy, clickable2, colorGray2, sp122, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, null, composer, 805330950, 0, 261608);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        h05 restartGroup = composer.t();
        if (restartGroup != null) {
            // The footer restarts through the content class with only the fragment and flags,
            // because it takes no state argument.
            restartGroup.d = new SettingsFragmentContent(this, i);
        }
    }

    @Override
    public final void p() {
        r32 activity;
        C = true;
        activity = d();
        if (activity != null) {
            SettingsViewModel viewModel = getViewModel();
            y54 notificationCompat = new y54(activity);
            // Starts from the system-wide notification setting for this app; only when that is on
            // does the runtime permission check below matter.
            boolean enabled = notificationCompat.a.areNotificationsEnabled();
            // From SDK 33 the app also needs the POST_NOTIFICATIONS runtime grant; the
            // channel-level check alone can report true while posting is still blocked, so both
            // must hold.
            if (enabled && Build.VERSION.SDK_INT >= 33) {
                enabled = e92.l(activity, "android.permission.POST_NOTIFICATIONS") == 0;
            }
            // Stored on the view model before updateSettings runs, so that call sees the current
            // permission result.
            viewModel.notificationPermitted = enabled;
            viewModel.updateSettings();
            ry5 mutableStateFlow = viewModel.state;
            boolean isEnabled = enabled;
            // Retries until the compare-and-set succeeds, so a concurrent update to the state
            // between reading and writing is never lost; the new state is rebuilt from the value
            // read on each pass.
            while (true) {
                Object oldValue = mutableStateFlow.getValue();
                SettingsState oldState = (SettingsState) oldValue;
                SettingsState newState;
                if (isEnabled) {
                    newState = oldState;
                } else {
                    // Mask 383 keeps every field except the one at bit 128 (383 = 511 - 128), so
                    // this copy resets only that field to its default; with notifications off, the
                    // stored notification switch cannot stay on.
                    newState = SettingsState.copy(oldState, null, 0, null, null, false, false, false, false, 383);
                }
                if (mutableStateFlow.j(oldValue, newState)) {
                    break;
                }
            }
        }
        SettingsViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        User currentUser = User.Companion.getCurrentUser(User.class);
        ry5 mutableStateFlow2 = viewModel2.state;
        if (currentUser != null) {
            String user = currentUser.nickName;
            // A blank nickname is shown as a placeholder text instead of an empty label.
            if (wz5.n0(user)) {
                user = "未设置昵称";
            }
            String str = user;
            while (true) {
                Object oldValue2 = mutableStateFlow2.getValue();
                SettingsState oldState2 = (SettingsState) oldValue2;
                String avatar = currentUser.avatarUrl;
                // Mask 499 (511 - 8 - 4) keeps all fields except the nickname and avatar, which
                // are replaced; an empty avatar URL is stored as null so the profile card falls
                // back to the default icon.
                SettingsState newState2 = SettingsState.copy(oldState2, null, 0, str, avatar.length() == 0 ? null : avatar, false, false, false, false, 499);
                if (mutableStateFlow2.j(oldValue2, newState2)) {
                    break;
                }
            }
            String objectId = currentUser.getObjectId();
            // Fails fast with a NullPointerException when the user has no object id, before the
            // sync coroutine is launched.
            objectId.getClass();
            t91.E(t57.H(viewModel2), null, null, new UserObjectSyncSuspend(viewModel2, objectId, null), 3);
        } else {
            while (true) {
                Object oldValue3 = mutableStateFlow2.getValue();
                SettingsState oldState3 = (SettingsState) oldValue3;
                // No signed-in user: the same mask 499 resets nickname and avatar to their
                // defaults, which makes the card show the login text and the default icon.
                SettingsState newState3 = SettingsState.copy(oldState3, null, 0, null, null, false, false, false, false, 499);
                if (mutableStateFlow2.j(oldValue3, newState3)) {
                    break;
                }
            }
        }
        SettingsViewModel viewModel3 = getViewModel();
        // Runs last, after the permission and user fields above are written into the state.
        viewModel3.refresh();
    }
}
