package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body for the show screen, with two variants chosen by the class id: id 0 wraps the
 * content, any other id draws it.
 */
public final class ShowScreenContent implements Function2<Composer, Integer, Unit> {
  public final /* synthetic */ int $r8$classId;
  public final /* synthetic */ ShowActivity f$0;

  public /* synthetic */ ShowScreenContent(ShowActivity showActivity, int i) {
    this.$r8$classId = i;
    this.f$0 = showActivity;
  }

  @Override
  public final Unit invoke(Composer scope, Integer changed) {
    int $changed = 0;
    int $changed2;
    Composer obj;
    switch ($r8$classId) {
      case 0: {
        Composer composeScope = scope;
        $changed = changed;
        $changed2 = $changed;

        // When the low two bits of the changed mask equal 2, no inputs changed, so the group may
        // be skipped if the scope allows it.
        boolean shouldRun = ($changed2 & 3) != 2;
        Composer $this$LinearProgressIndicator = composeScope;

        if ($this$LinearProgressIndicator.shouldExecute(shouldRun, $changed2 & 1)) {
          obj = $this$LinearProgressIndicator;

          // The nested lambda is built with id 1, so it runs the default branch below; id 0 only
          // adds this wrapper around it.
          ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(1175147014, true,
          new ShowScreenContent(this.f$0, 1), obj, 54), obj, 6);
        } else {
          obj = $this$LinearProgressIndicator;
          // Skipping keeps the previous output of this group instead of recomposing it.
          obj.skipToGroupEnd();
        }

        break;
      }
      default: {
        Composer composeScope = scope;
        $changed = changed;
        $changed2 = $changed;

        boolean shouldRun = ($changed2 & 3) != 2;
        Composer $this$LinearProgressIndicator = composeScope;

        if ($this$LinearProgressIndicator.shouldExecute(shouldRun, $changed2 & 1)) {
          // All screen state is read before drawing, so changes to any of these values trigger a
          // recompose of this scope.
          int colorValue = ((Number) f$0.colorState.getValue()).intValue();
          boolean savingValue = (Boolean) f$0.saving.getValue();
          boolean isVisibleValue = (Boolean) f$0.isVisible.getValue();
          boolean isFavoriteValue = f$0.isFavorite;
          String orgValue = (String) f$0.orgState.getValue();
          String   theaterValue = (String) f$0.theaterState.getValue();
          String locationValue = (String) f$0.infoState.getValue();
          String timeValue = (String) f$0.timeState.getValue();
          List playsValue = (List) f$0.playsState.getValue();
          Drama artistsValue = (Drama) f$0.artistsFlow.getValue();
          Organization extraValue = (Organization) f$0.extraFlow.getValue();
          boolean hasArtistsValue = (Boolean) f$0.hasArtists.getValue();
          boolean hasLinkValue = (Boolean) f$0.hasLink.getValue();
          boolean hasTicketValue = (Boolean) f$0.hasTicket.getValue();
          boolean hasInfoValue = (Boolean) f$0.hasInfo.getValue();
          boolean isWxInstalledValue = WXShareCenterKt.isWxInstalled(f$0.mContext);
          ImageView ivShowValue = f$0.showImage;

          // Views that were never bound stop rendering here with an error naming the missing
          // field; the throw after it is never reached.
          if (ivShowValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivShow");
            throw null;
          }

          String titleValue = (String) f$0.titleState.getValue();
          List showsValue = (List) f$0.showState.getValue();

          // Each callback is cached and only rebuilt when the activity changed.
          boolean all2 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O2 = $this$LinearProgressIndicator.rememberedValue();

          // A cached callback is reused unless the activity changed or the slot holds nothing yet,
          // so the same instance is handed down between recomposes.
          if (all2 || O2 == Composer.Companion.getEmpty()) {
            O2 = new ShowCallback0(f$0, 4);
            $this$LinearProgressIndicator.updateRememberedValue(O2);
          }

          Function1 itemCallback = (Function1) O2;
          obj = $this$LinearProgressIndicator;
          EditText etTitleValue = f$0.titleInput;

          if (etTitleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etTitle");
            throw null;
          }

          EditText etOrgValue = f$0.orgInput;

          if (etOrgValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etOrg");
            throw null;
          }

          EditText etTheaterValue = f$0.theaterInput;

          if (etTheaterValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etTheater");
            throw null;
          }

          EditText etPlayValue = f$0.playInput;

          if (etPlayValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPlay");
            throw null;
          }

          EditText etArtistValue = f$0.artistInput;

          if (etArtistValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etArtist");
            throw null;
          }

          EditText etInfoValue = f$0.infoInput;

          if (etInfoValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInfo");
            throw null;
          }

          Button animatorSet = f$0.linkButton;

          if (animatorSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLink");
            throw null;
          }

          Button btnTicketValue = f$0.ticketButton;

          if (btnTicketValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnTicket");
            throw null;
          }

          Button animatorSet2 = f$0.saveButton;

          if (animatorSet2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
            throw null;
          }

          FrameLayout frameLayout = (FrameLayout) f$0.containerViewLazy.getValue();

          // Each cache slot is read in a fixed order; adding, removing or reordering these blocks
          // shifts every later slot and mixes up the cached callbacks.
          boolean all0 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O0 = $this$LinearProgressIndicator.rememberedValue();

          if (all0 || O0 == Composer.Companion.getEmpty()) {
            // The number passed to ShowActions and ShowCallback0 picks which action the callback
            // runs, so each slot must keep its own number.
            ShowActions tmp2_1 = new ShowActions(f$0, 1);
            $this$LinearProgressIndicator.updateRememberedValue(tmp2_1);
            O0 = tmp2_1;
          }

          Function0 function = (Function0) O0;

          boolean all1 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O1 = $this$LinearProgressIndicator.rememberedValue();

          if (all1 || O1 == Composer.Companion.getEmpty()) {
            ShowActions tmp3_1 = new ShowActions(f$0, 2);
            $this$LinearProgressIndicator.updateRememberedValue(tmp3_1);
            O1 = tmp3_1;
          }

          Function0 function2 = (Function0) O1;

          boolean all = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O = $this$LinearProgressIndicator.rememberedValue();

          if (all || O == Composer.Companion.getEmpty()) {
            ShowActions tmp4_1 = new ShowActions(f$0, 3);
            $this$LinearProgressIndicator.updateRememberedValue(tmp4_1);
            O = tmp4_1;
          }

          Function0 function3 = (Function0) O;

          boolean all11 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O11 = $this$LinearProgressIndicator.rememberedValue();

          if (all11 || O11 == Composer.Companion.getEmpty()) {
            ShowActions tmp5_1 = new ShowActions(f$0, 4);
            $this$LinearProgressIndicator.updateRememberedValue(tmp5_1);
            O11 = tmp5_1;
          }

          Function0 function4 = (Function0) O11;

          boolean all12 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O12 = $this$LinearProgressIndicator.rememberedValue();

          if (all12 || O12 == Composer.Companion.getEmpty()) {
            ShowCallback0 tmp6_1 = new ShowCallback0(f$0, 0);
            $this$LinearProgressIndicator.updateRememberedValue(tmp6_1);
            O12 = tmp6_1;
          }

          Function1 function5 = (Function1) O12;

          boolean all3 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O3 = $this$LinearProgressIndicator.rememberedValue();

          if (all3 || O3 == Composer.Companion.getEmpty()) {
            ShowCallback0 tmp7_1 = new ShowCallback0(f$0, 1);
            $this$LinearProgressIndicator.updateRememberedValue(tmp7_1);
            O3 = tmp7_1;
          }

          Function1 function6 = (Function1) O3;

          boolean all4 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O4 = $this$LinearProgressIndicator.rememberedValue();

          if (all4 || O4 == Composer.Companion.getEmpty()) {
            ShowCallback0 tmp8_1 = new ShowCallback0(f$0, 2);
            $this$LinearProgressIndicator.updateRememberedValue(tmp8_1);
            O4 = tmp8_1;
          }

          Function1 function7 = (Function1) O4;

          boolean all8 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O8 = $this$LinearProgressIndicator.rememberedValue();

          if (all8 || O8 == Composer.Companion.getEmpty()) {
            ShowCallback0 tmp9_1 = new ShowCallback0(f$0, 3);
            $this$LinearProgressIndicator.updateRememberedValue(tmp9_1);
            O8 = tmp9_1;
          }

          Function1 function8 = (Function1) O8;

          boolean all13 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O13 = $this$LinearProgressIndicator.rememberedValue();

          if (all13 || O13 == Composer.Companion.getEmpty()) {
            ShowActions tmp10_1 = new ShowActions(f$0, 5);
            $this$LinearProgressIndicator.updateRememberedValue(tmp10_1);
            O13 = tmp10_1;
          }

          Function0 function9 = (Function0) O13;

          boolean all14 = $this$LinearProgressIndicator.changedInstance(f$0);

          Object O14 = $this$LinearProgressIndicator.rememberedValue();

          if (all14 || O14 == Composer.Companion.getEmpty()) {
            ShowActions tmp11_1 = new ShowActions(f$0, 8);
            $this$LinearProgressIndicator.updateRememberedValue(tmp11_1);
            O14 = tmp11_1;
          }

          // The views and callbacks gathered above are passed in one call, in the order the
          // parameters are declared; the last argument is the changed mask, 0 here.
          ShowScreenKt.ShowScreen(colorValue, savingValue, isVisibleValue, isFavoriteValue, orgValue,
            theaterValue, locationValue, timeValue, playsValue, artistsValue, extraValue,
            hasArtistsValue, hasLinkValue, hasTicketValue, hasInfoValue, isWxInstalledValue,
            ivShowValue, titleValue, showsValue, itemCallback, etTitleValue, etOrgValue, etTheaterValue,
            etPlayValue, etArtistValue, etInfoValue, animatorSet, btnTicketValue, animatorSet2,
            frameLayout, function, function2, function3, function4, function5, function6,
            function7, function8, function9, (Function0) O14, obj, 0, 0, 0, 0);

          Drama drama = (Drama) f$0.forecastFlow.getValue();

          // The drama card is only shown while a forecast drama is set.
          if (drama == null) {
            // Both branches open a group with their own key, so the composer can tell the empty
            // case from the card case and keep their slots apart.
            $this$LinearProgressIndicator.startReplaceGroup(528513708);
            $this$LinearProgressIndicator.endReplaceGroup();
          } else {
            $this$LinearProgressIndicator.startReplaceGroup(528513709);

            boolean all5 = $this$LinearProgressIndicator.changedInstance(f$0);

            Object O5 = $this$LinearProgressIndicator.rememberedValue();

            // This cache slot sits inside the card group, so it only exists while a forecast drama
            // is set.
            if (all5 || O5 == Composer.Companion.getEmpty()) {
              ShowActions tmp12_1 = new ShowActions(f$0, 0);
              $this$LinearProgressIndicator.updateRememberedValue(tmp12_1);
              O5 = tmp12_1;
            }

            function2 = (Function0) O5;
            ShowScreenKt.DramaInfoDialog(drama, function2, obj, 0);
            $this$LinearProgressIndicator.endReplaceGroup();
          }
        } else {
          obj = $this$LinearProgressIndicator;

          // The default branch skips the same way as the wrapper when nothing changed.
          obj.skipToGroupEnd();
        }

        break;
      }
    }

    return Unit.INSTANCE;
  }
}
