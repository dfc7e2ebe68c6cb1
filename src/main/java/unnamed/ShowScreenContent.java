package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.List;

/**
 * Composable body for the show screen, with two variants chosen by the class id: id 0 wraps the
 * content, any other id draws it.
 */
public final class ShowScreenContent implements TwoArgCallback {
  public final /* synthetic */ int $r8$classId;
  public final /* synthetic */ ShowActivity f$0;

  public /* synthetic */ ShowScreenContent(ShowActivity showActivity, int i) {
    this.$r8$classId = i;
    this.f$0 = showActivity;
  }

  @Override
  public final Object invoke(Object scope, Object changed) {
    int $changed = 0;
    int $changed2;
    ComposeScopeImpl obj;
    switch ($r8$classId) {
      case 0: {
        ComposeScope composeScope = (ComposeScope) scope;
        $changed = (Integer) changed;
        $changed2 = $changed;
        int stability = ShowActivity.stability;

        // When the low two bits of the changed mask equal 2, no inputs changed, so the group may
        // be skipped if the scope allows it.
        boolean shouldRun = ($changed2 & 3) != 2;
        ComposeScopeImpl $this$LinearProgressIndicator = (ComposeScopeImpl) composeScope;

        if ($this$LinearProgressIndicator.shouldRun($changed2 & 1, shouldRun)) {
          obj = $this$LinearProgressIndicator;

          // The nested lambda is built with id 1, so it runs the default branch below; id 0 only
          // adds this wrapper around it.
          UiHelpers.renderContent(LambdaFactory.create(1175147014,
          new ShowScreenContent(this.f$0, 1), obj), obj, 6);
        } else {
          obj = $this$LinearProgressIndicator;
          // Skipping keeps the previous output of this group instead of recomposing it.
          obj.skipGroup();
        }

        break;
      }
      default: {
        ComposeScope composeScope = (ComposeScope) scope;
        $changed = (Integer) changed;
        $changed2 = $changed;
        int stability = ShowActivity.stability;

        boolean shouldRun = ($changed2 & 3) != 2;
        ComposeScopeImpl $this$LinearProgressIndicator = (ComposeScopeImpl) composeScope;

        if ($this$LinearProgressIndicator.shouldRun($changed2 & 1, shouldRun)) {
          // All screen state is read before drawing, so changes to any of these values trigger a
          // recompose of this scope.
          int colorValue = ((Number) f$0.colorState.getValue()).intValue();
          boolean savingValue = (Boolean) f$0.saving.getValue();
          boolean isVisibleValue = (Boolean) f$0.isVisible.getValue();
          boolean isFavoriteValue = f$0.isFavorite;
          String orgValue = (String) f$0.orgState.getValue();
          String   theaterValue = (String) f$0.theaterState.getValue();
          String locationValue = (String) f$0.locationState.getValue();
          String timeValue = (String) f$0.timeState.getValue();
          List playsValue = (List) f$0.playsState.getValue();
          Drama artistsValue = (Drama) f$0.artistsFlow.getValue();
          Organization extraValue = (Organization) f$0.extraFlow.getValue();
          boolean hasArtistsValue = (Boolean) f$0.hasArtists.getValue();
          boolean hasLinkValue = (Boolean) f$0.hasLink.getValue();
          boolean hasTicketValue = (Boolean) f$0.hasTicket.getValue();
          boolean hasInfoValue = (Boolean) f$0.hasInfo.getValue();
          boolean isWxInstalledValue = WXShareCenterKt.isWxInstalled(f$0.ctx);
          ImageView ivShowValue = f$0.showImage;

          // Views that were never bound stop rendering here with an error naming the missing
          // field; the throw after it is never reached.
          if (ivShowValue == null) {
            UiHelpers.throwUninitialized("ivShow");
            throw null;
          }

          String titleValue = (String) f$0.titleState.getValue();
          List showsValue = (List) f$0.showState.getValue();

          // Each callback is cached and only rebuilt when the activity changed.
          boolean all2 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O2 = $this$LinearProgressIndicator.getCachedValue();

          // A cached callback is reused unless the activity changed or the slot holds nothing yet,
          // so the same instance is handed down between recomposes.
          if (all2 || O2 == ComposeDefaults.EMPTY) {
            O2 = new ShowCallback0(f$0, 4);
            $this$LinearProgressIndicator.setCachedValue(O2);
          }

          SingleArgCallback itemCallback = (SingleArgCallback) O2;
          obj = $this$LinearProgressIndicator;
          EditField etTitleValue = f$0.titleInput;

          if (etTitleValue == null) {
            UiHelpers.throwUninitialized("etTitle");
            throw null;
          }

          EditField etOrgValue = f$0.orgInput;

          if (etOrgValue == null) {
            UiHelpers.throwUninitialized("etOrg");
            throw null;
          }

          EditField etTheaterValue = f$0.theaterInput;

          if (etTheaterValue == null) {
            UiHelpers.throwUninitialized("etTheater");
            throw null;
          }

          EditField etPlayValue = f$0.playInput;

          if (etPlayValue == null) {
            UiHelpers.throwUninitialized("etPlay");
            throw null;
          }

          EditField etArtistValue = f$0.artistInput;

          if (etArtistValue == null) {
            UiHelpers.throwUninitialized("etArtist");
            throw null;
          }

          EditField etInfoValue = f$0.infoInput;

          if (etInfoValue == null) {
            UiHelpers.throwUninitialized("etInfo");
            throw null;
          }

          ButtonField animatorSet = f$0.linkButton;

          if (animatorSet == null) {
            UiHelpers.throwUninitialized("btnLink");
            throw null;
          }

          ButtonField btnTicketValue = f$0.ticketButton;

          if (btnTicketValue == null) {
            UiHelpers.throwUninitialized("btnTicket");
            throw null;
          }

          ButtonField animatorSet2 = f$0.saveButton;

          if (animatorSet2 == null) {
            UiHelpers.throwUninitialized("btnEdit");
            throw null;
          }

          FrameLayout frameLayout = (FrameLayout) f$0.containerView.getValue();

          // Each cache slot is read in a fixed order; adding, removing or reordering these blocks
          // shifts every later slot and mixes up the cached callbacks.
          boolean all0 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O0 = $this$LinearProgressIndicator.getCachedValue();

          if (all0 || O0 == ComposeDefaults.EMPTY) {
            // The number passed to ShowActions and ShowCallback0 picks which action the callback
            // runs, so each slot must keep its own number.
            ShowActions tmp2_1 = new ShowActions(f$0, 1);
            $this$LinearProgressIndicator.setCachedValue(tmp2_1);
            O0 = tmp2_1;
          }

          NoArgCallback function = (NoArgCallback) O0;

          boolean all1 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O1 = $this$LinearProgressIndicator.getCachedValue();

          if (all1 || O1 == ComposeDefaults.EMPTY) {
            ShowActions tmp3_1 = new ShowActions(f$0, 2);
            $this$LinearProgressIndicator.setCachedValue(tmp3_1);
            O1 = tmp3_1;
          }

          NoArgCallback function2 = (NoArgCallback) O1;

          boolean all = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O = $this$LinearProgressIndicator.getCachedValue();

          if (all || O == ComposeDefaults.EMPTY) {
            ShowActions tmp4_1 = new ShowActions(f$0, 3);
            $this$LinearProgressIndicator.setCachedValue(tmp4_1);
            O = tmp4_1;
          }

          NoArgCallback function3 = (NoArgCallback) O;

          boolean all11 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O11 = $this$LinearProgressIndicator.getCachedValue();

          if (all11 || O11 == ComposeDefaults.EMPTY) {
            ShowActions tmp5_1 = new ShowActions(f$0, 4);
            $this$LinearProgressIndicator.setCachedValue(tmp5_1);
            O11 = tmp5_1;
          }

          NoArgCallback function4 = (NoArgCallback) O11;

          boolean all12 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O12 = $this$LinearProgressIndicator.getCachedValue();

          if (all12 || O12 == ComposeDefaults.EMPTY) {
            ShowCallback0 tmp6_1 = new ShowCallback0(f$0, 0);
            $this$LinearProgressIndicator.setCachedValue(tmp6_1);
            O12 = tmp6_1;
          }

          SingleArgCallback function5 = (SingleArgCallback) O12;

          boolean all3 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O3 = $this$LinearProgressIndicator.getCachedValue();

          if (all3 || O3 == ComposeDefaults.EMPTY) {
            ShowCallback0 tmp7_1 = new ShowCallback0(f$0, 1);
            $this$LinearProgressIndicator.setCachedValue(tmp7_1);
            O3 = tmp7_1;
          }

          SingleArgCallback function6 = (SingleArgCallback) O3;

          boolean all4 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O4 = $this$LinearProgressIndicator.getCachedValue();

          if (all4 || O4 == ComposeDefaults.EMPTY) {
            ShowCallback0 tmp8_1 = new ShowCallback0(f$0, 2);
            $this$LinearProgressIndicator.setCachedValue(tmp8_1);
            O4 = tmp8_1;
          }

          SingleArgCallback function7 = (SingleArgCallback) O4;

          boolean all8 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O8 = $this$LinearProgressIndicator.getCachedValue();

          if (all8 || O8 == ComposeDefaults.EMPTY) {
            ShowCallback0 tmp9_1 = new ShowCallback0(f$0, 3);
            $this$LinearProgressIndicator.setCachedValue(tmp9_1);
            O8 = tmp9_1;
          }

          SingleArgCallback function8 = (SingleArgCallback) O8;

          boolean all13 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O13 = $this$LinearProgressIndicator.getCachedValue();

          if (all13 || O13 == ComposeDefaults.EMPTY) {
            ShowActions tmp10_1 = new ShowActions(f$0, 5);
            $this$LinearProgressIndicator.setCachedValue(tmp10_1);
            O13 = tmp10_1;
          }

          NoArgCallback function9 = (NoArgCallback) O13;

          boolean all14 = $this$LinearProgressIndicator.hasChanged(f$0);

          Object O14 = $this$LinearProgressIndicator.getCachedValue();

          if (all14 || O14 == ComposeDefaults.EMPTY) {
            ShowActions tmp11_1 = new ShowActions(f$0, 8);
            $this$LinearProgressIndicator.setCachedValue(tmp11_1);
            O14 = tmp11_1;
          }

          // The views and callbacks gathered above are passed in one call, in the order the
          // parameters are declared; the last argument is the changed mask, 0 here.
          TabRowLayout.renderShowScreen(colorValue, savingValue, isVisibleValue, isFavoriteValue, orgValue,
            theaterValue, locationValue, timeValue, playsValue, artistsValue, extraValue,
            hasArtistsValue, hasLinkValue, hasTicketValue, hasInfoValue, isWxInstalledValue,
            ivShowValue, titleValue, showsValue, itemCallback, etTitleValue, etOrgValue, etTheaterValue,
            etPlayValue, etArtistValue, etInfoValue, animatorSet, btnTicketValue, animatorSet2,
            frameLayout, function, function2, function3, function4, function5, function6,
            function7, function8, function9, (NoArgCallback) O14, obj, 0);

          Drama drama = (Drama) f$0.forecastFlow.getValue();

          // The drama card is only shown while a forecast drama is set.
          if (drama == null) {
            // Both branches open a group with their own key, so the composer can tell the empty
            // case from the card case and keep their slots apart.
            $this$LinearProgressIndicator.beginGroup(528513708);
            $this$LinearProgressIndicator.endGroup(false);
          } else {
            $this$LinearProgressIndicator.beginGroup(528513709);

            boolean all5 = $this$LinearProgressIndicator.hasChanged(f$0);

            Object O5 = $this$LinearProgressIndicator.getCachedValue();

            // This cache slot sits inside the card group, so it only exists while a forecast drama
            // is set.
            if (all5 || O5 == ComposeDefaults.EMPTY) {
              ShowActions tmp12_1 = new ShowActions(f$0, 0);
              $this$LinearProgressIndicator.setCachedValue(tmp12_1);
              O5 = tmp12_1;
            }

            function2 = (NoArgCallback) O5;
            DramaCard.render(drama, function2, obj, 0);
            $this$LinearProgressIndicator.endGroup(false);
          }
        } else {
          obj = $this$LinearProgressIndicator;

          // The default branch skips the same way as the wrapper when nothing changed.
          obj.skipGroup();
        }

        break;
      }
    }

    return VoidResult.INSTANCE;
  }
}
