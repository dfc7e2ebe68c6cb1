/*
 * Supplies the composable content for ShowActivity; the constructor's kind picks one of two
 * bodies. Kind 0 wraps a new kind-1 instance in a remembered composable lambda and passes it to
 * ScreenSupport.themed. Kind 1 reads the activity's state holders, fields and views and builds or
 * reuses one cached callback per action. It hands all of these to ShowScreen, then adds
 * DramaInfoDialog while forecastFlow holds a drama. Both bodies use the same skip test, and every
 * cached callback is tied to the activity instance held here.
 */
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

public final class ShowScreenContent implements Function2<Composer, Integer, Unit> {
  /**
   * 0 selects the themed wrapper; any other value selects the screen body.
   */
  public final /* synthetic */ int kind;
  public final /* synthetic */ ShowActivity activity;

  public /* synthetic */ ShowScreenContent(ShowActivity showActivity, int kind) {
    this.kind = kind;
    this.activity = showActivity;
  }

  @Override
  public final Unit invoke(Composer scope, Integer changed) {
    int $changed = 0;
    int $changed2;
    Composer obj;
    switch (kind) {
      case 0: {
        Composer composeScope = scope;
        $changed = changed;
        $changed2 = $changed;

        // Low two bits equal to 2 mean the caller reports its arguments unchanged; shouldExecute
        // then takes that and bit 0 to decide whether the body runs.
        boolean shouldRun = ($changed2 & 3) != 2;
        Composer composer = composeScope;

        if (composer.shouldExecute(shouldRun, $changed2 & 1)) {
          obj = composer;

          // The inner lambda is this same class with kind 1, so the themed wrapper and the screen
          // body share one activity; the key and flag words are passed through as given.
          ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(1175147014, true,
          new ShowScreenContent(this.activity, 1), obj, 54), obj, 6);
        } else {
          obj = composer;
          // The body is skipped, so the output from the previous run is kept as it is.
          obj.skipToGroupEnd();
        }

        break;
      }
      default: {
        Composer composeScope = scope;
        $changed = changed;
        $changed2 = $changed;

        boolean shouldRun = ($changed2 & 3) != 2;
        Composer composer = composeScope;

        if (composer.shouldExecute(shouldRun, $changed2 & 1)) {
          // Values are read once per run and passed on as plain values; a holder carrying another
          // type fails the cast, and a null Boolean throws NullPointerException when unboxed.
          int colorValue = ((Number) activity.colorState.getValue()).intValue();
          boolean savingValue = (Boolean) activity.saving.getValue();
          boolean isVisibleValue = (Boolean) activity.isVisible.getValue();
          // Unlike its neighbours, this is a plain field rather than a holder read through
          // getValue.
          boolean isFavoriteValue = activity.isFavorite;
          String orgValue = (String) activity.orgState.getValue();
          String   theaterValue = (String) activity.theaterState.getValue();
          String locationValue = (String) activity.infoState.getValue();
          String timeValue = (String) activity.timeState.getValue();
          List playsValue = (List) activity.playsState.getValue();
          Drama artistsValue = (Drama) activity.artistsFlow.getValue();
          Organization extraValue = (Organization) activity.extraFlow.getValue();
          boolean hasArtistsValue = (Boolean) activity.hasArtists.getValue();
          boolean hasLinkValue = (Boolean) activity.hasLink.getValue();
          boolean hasTicketValue = (Boolean) activity.hasTicket.getValue();
          boolean hasInfoValue = (Boolean) activity.hasInfo.getValue();
          // This check runs again on every execution of the body, using the activity's context.
          boolean isWxInstalledValue = WXShareCenterKt.isWxInstalled(activity.mContext);
          ImageView ivShowValue = activity.showImage;

          // The helper throws UninitializedPropertyAccessException, so the throw after it is never
          // reached; a view used before it is set fails the whole run.
          if (ivShowValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivShow");
            throw null;
          }

          String titleValue = (String) activity.titleState.getValue();
          List showsValue = (List) activity.showState.getValue();

          // Each callback is cached and only rebuilt when the activity changed.
          boolean all2 = composer.changedInstance(activity);

          // rememberedValue returns the next slot in order, so the sequence of remembered reads
          // must stay the same on every run; inserting, removing or reordering one would hand a
          // callback the wrong slot.
          Object artistClickSlot = composer.rememberedValue();

          // The callback is rebuilt on the first composition, when the slot is empty, or when the
          // activity instance differs from the stored one; otherwise the same object is reused, so
          // ShowScreen receives an unchanged callback.
          if (all2 || artistClickSlot == Composer.Companion.getEmpty()) {
            artistClickSlot = new ShowCallback0(activity, 4);
            composer.updateRememberedValue(artistClickSlot);
          }

          Function1 itemCallback = (Function1) artistClickSlot;
          obj = composer;
          // The same uninitialized check repeats for each input and button, and the first missing
          // one stops the run.
          EditText etTitleValue = activity.titleInput;

          if (etTitleValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etTitle");
            throw null;
          }

          EditText etOrgValue = activity.orgInput;

          if (etOrgValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etOrg");
            throw null;
          }

          EditText etTheaterValue = activity.theaterInput;

          if (etTheaterValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etTheater");
            throw null;
          }

          EditText etPlayValue = activity.playInput;

          if (etPlayValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPlay");
            throw null;
          }

          EditText etArtistValue = activity.artistInput;

          if (etArtistValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etArtist");
            throw null;
          }

          EditText etInfoValue = activity.infoInput;

          if (etInfoValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInfo");
            throw null;
          }

          Button btnLinkValue = activity.linkButton;

          if (btnLinkValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLink");
            throw null;
          }

          Button btnTicketValue = activity.ticketButton;

          if (btnTicketValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnTicket");
            throw null;
          }

          Button btnEditValue = activity.saveButton;

          if (btnEditValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
            throw null;
          }

          // Unlike the views above, this one is taken without a null check.
          FrameLayout frameLayout = (FrameLayout) activity.containerViewLazy.getValue();

          // Each changedInstance call compares against its own stored slot, so the check is
          // repeated for every cached callback instead of being shared.
          boolean all0 = composer.changedInstance(activity);

          Object backSlot = composer.rememberedValue();

          if (all0 || backSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 1);
            composer.updateRememberedValue(newCallback);
            backSlot = newCallback;
          }

          Function0 onBack = (Function0) backSlot;

          boolean all1 = composer.changedInstance(activity);

          Object shareSlot = composer.rememberedValue();

          if (all1 || shareSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 2);
            composer.updateRememberedValue(newCallback);
            shareSlot = newCallback;
          }

          // Held in a variable that is reused below for the dialog's dismiss callback.
          Function0 function2 = (Function0) shareSlot;

          boolean all = composer.changedInstance(activity);

          Object toggleEditSlot = composer.rememberedValue();

          if (all || toggleEditSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 3);
            composer.updateRememberedValue(newCallback);
            toggleEditSlot = newCallback;
          }

          Function0 onToggleEdit = (Function0) toggleEditSlot;

          boolean all11 = composer.changedInstance(activity);

          Object orgClickSlot = composer.rememberedValue();

          if (all11 || orgClickSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 4);
            composer.updateRememberedValue(newCallback);
            orgClickSlot = newCallback;
          }

          Function0 onOrgClick = (Function0) orgClickSlot;

          boolean all12 = composer.changedInstance(activity);

          Object playClickSlot = composer.rememberedValue();

          if (all12 || playClickSlot == Composer.Companion.getEmpty()) {
            ShowCallback0 newCallback = new ShowCallback0(activity, 0);
            composer.updateRememberedValue(newCallback);
            playClickSlot = newCallback;
          }

          Function1 onPlayClick = (Function1) playClickSlot;

          boolean all3 = composer.changedInstance(activity);

          Object dramaClickSlot = composer.rememberedValue();

          if (all3 || dramaClickSlot == Composer.Companion.getEmpty()) {
            ShowCallback0 newCallback = new ShowCallback0(activity, 1);
            composer.updateRememberedValue(newCallback);
            dramaClickSlot = newCallback;
          }

          Function1 onDramaClick = (Function1) dramaClickSlot;

          boolean all4 = composer.changedInstance(activity);

          Object dramaInfoSlot = composer.rememberedValue();

          if (all4 || dramaInfoSlot == Composer.Companion.getEmpty()) {
            ShowCallback0 newCallback = new ShowCallback0(activity, 2);
            composer.updateRememberedValue(newCallback);
            dramaInfoSlot = newCallback;
          }

          Function1 onDramaInfo = (Function1) dramaInfoSlot;

          boolean all8 = composer.changedInstance(activity);

          Object organizationClickSlot = composer.rememberedValue();

          if (all8 || organizationClickSlot == Composer.Companion.getEmpty()) {
            ShowCallback0 newCallback = new ShowCallback0(activity, 3);
            composer.updateRememberedValue(newCallback);
            organizationClickSlot = newCallback;
          }

          Function1 onOrganizationClick = (Function1) organizationClickSlot;

          boolean all13 = composer.changedInstance(activity);

          Object reportSlot = composer.rememberedValue();

          if (all13 || reportSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 5);
            composer.updateRememberedValue(newCallback);
            reportSlot = newCallback;
          }

          Function0 onReport = (Function0) reportSlot;

          boolean all14 = composer.changedInstance(activity);

          Object saveSlot = composer.rememberedValue();

          // This is the last callback before the ShowScreen call, which takes it directly with a
          // cast.
          if (all14 || saveSlot == Composer.Companion.getEmpty()) {
            ShowActions newCallback = new ShowActions(activity, 8);
            composer.updateRememberedValue(newCallback);
            saveSlot = newCallback;
          }

          // Only position links each value to a ShowScreen parameter, and several arguments share
          // the types Function0 and Function1, so reordering them here would swap callbacks
          // silently.
          ShowScreenKt.ShowScreen(colorValue, savingValue, isVisibleValue, isFavoriteValue, orgValue,
            theaterValue, locationValue, timeValue, playsValue, artistsValue, extraValue,
            hasArtistsValue, hasLinkValue, hasTicketValue, hasInfoValue, isWxInstalledValue,
            ivShowValue, titleValue, showsValue, itemCallback, etTitleValue, etOrgValue, etTheaterValue,
            etPlayValue, etArtistValue, etInfoValue, btnLinkValue, btnTicketValue, btnEditValue,
            frameLayout, onBack, function2, onToggleEdit, onOrgClick, onPlayClick, onDramaClick,
            onDramaInfo, onOrganizationClick, onReport, (Function0) saveSlot, obj, 0, 0, 0, 0);

          // Read after ShowScreen is emitted, so the dialog is composed after the screen content.
          Drama drama = (Drama) activity.forecastFlow.getValue();

          // The drama card is only shown while a forecast drama is set.
          if (drama == null) {
            // The empty branch still opens and closes a group, so each outcome has its own key and
            // the slots after this point stay aligned.
            composer.startReplaceGroup(528513708);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(528513709);

            // The callback is remembered inside the group, so it is cached only while the dialog
            // is shown and is discarded when drama becomes null.
            boolean all5 = composer.changedInstance(activity);

            Object dismissSlot = composer.rememberedValue();

            if (all5 || dismissSlot == Composer.Companion.getEmpty()) {
              ShowActions newCallback = new ShowActions(activity, 0);
              composer.updateRememberedValue(newCallback);
              dismissSlot = newCallback;
            }

            function2 = (Function0) dismissSlot;
            ShowScreenKt.DramaInfoDialog(drama, function2, obj, 0);
            composer.endReplaceGroup();
          }
        } else {
          obj = composer;

          obj.skipToGroupEnd();
        }

        break;
      }
    }

    // Both kinds return Unit; their output goes to the composer as a side effect.
    return Unit.INSTANCE;
  }
}
