/*
 * A single callback class whose behavior is chosen by the actionId given at construction. invoke
 * switches on that id, casts its one argument to the type that branch expects, and returns either
 * a computed value or the shared unit value. The branches cover predicates, skeleton key strings,
 * view model factories, semantics markers, a resource lookup, posting a view action and node
 * updates. Several branches only cast and return unit. An argument of the wrong type for the
 * chosen id fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Map;

public final class ActionDispatcher3 implements ClickCallback {
  /**
   * Fixed for the instance's lifetime. Ids 0 through 27 each have their own branch, and every
   * other value runs the default branch.
   */
  public final int actionId;

  public ActionDispatcher3(int actionId) {
    this.actionId = actionId;
  }

  @Override
   public final Object invoke(Object o) {
     int id = this.actionId;
     sk6 unit = sk6.a;
     switch(id) {
       case 0:
        DocumentState docState = (DocumentState) o;
        // A null state counts as true, so only a non-null state with status 2 yields false.
        return !(docState != null && docState.status == 2);
       case 1:
        Integer idx = (Integer) o;
        String str = "acc_skeleton_";
        // Formats the index together with this prefix. Case 21 makes the same call with a
        // different prefix.
        return StringFormat.format(idx, str);
       case 2:
         CreationArgs extras = (CreationArgs) o;
         ModelKey key = AccPageLoader.KEY;
         // The loader is built from the constant 0 regardless of the creation extras. Cases 22, 25
         // and 26 build their view models the same way.
         return new AccPageLoader(0);
       case 3:
         PropertyReceiver receiver = (PropertyReceiver) o;
         return unit;
       case 4:
         PropertyReceiver semanticsPropertyReceiver2 = (PropertyReceiver) o;
         return unit;
       case 5:
         FocusNode focusNode = (FocusNode) o;
         // Accepts any focus node.
         return true;
       case 6:
         PropertyScope semanticsPropertyReceiver = (PropertyScope) o;
         return SizeFactory.from(semanticsPropertyReceiver);
       case 7:
         return (ListItem) o;
       case 8:
         SavedState savedState = (SavedState) o;
         CompositionHolder3 androidx_compose_ui_res_configCompositionLocal = CompositionLocalDefaults.primaryLocal;
         CoroutineUtils.resolve(savedState, androidx_compose_ui_res_configCompositionLocal);
         // The Resources come from the Context resolved on the saved state through the secondary
         // composition local.
         Context context = (Context)CoroutineUtils.resolve(savedState, CompositionLocalDefaults.secondaryLocal);
         Resources res = context.getResources();
         return res;
       case 9:
         PropertyScope semanticsPropertyReceiver3 = (PropertyScope) o;
         return SizeFactory.from(semanticsPropertyReceiver3);
       case 10:
         PropertyReceiver markerReceiver = (PropertyReceiver) o;
         PropertyRef[] properties = SemanticsProps.PROPERTIES;
         // Sets the secondary marker key to unit on the receiver. Case 12 sets the primary marker
         // the same way.
         markerReceiver.set(SemanticsKeys.secondaryMarker, unit);
         return unit;
       case 11:
         long startTime = ((Long) o).longValue();
         return unit;
       case 12:
         PropertyReceiver markerReceiver2 = (PropertyReceiver) o;
         PropertyRef[] propertyRefs = SemanticsProps.PROPERTIES;
         markerReceiver2.set(SemanticsKeys.primaryMarker, unit);
         return unit;
       case 13:
         Long duration = (Long) o;
         return unit;
       case 14:
         DividerItem dividerItem = (DividerItem) o;
         return unit;
       case 15:
         HostView hostView = (HostView) o;
         Handler handler = hostView.getHandler();
         ViewAction pendingAction = hostView.pendingAction;
         int kind = 4;
         IndexedRunnable task = new IndexedRunnable(kind, pendingAction);
         // The pending action is wrapped with kind 4 and posted to the host view's handler, so it
         // runs on a later turn of that handler's queue rather than inside this call.
         handler.post(task);
         return unit;
       case 16:
         PropertyReceiver idleReceiver = (PropertyReceiver) o;
         return unit;
       case 17:
         DividerItem dividerItem2 = (DividerItem) o;
         return unit;
       case 18:
         View it = (View) o;
         return unit;
       case 19:
         MainNavEvent mainNavEvent = (MainNavEvent) o;
         boolean contentTabSelected = mainNavEvent instanceof ContentTabEvent;
         // XOR with true negates the test. A ContentTabEvent gives false; any other event, and
         // null (since instanceof is false for null), gives true.
         return contentTabSelected ^ true;
       case 20:
         Context context2 = (Context) o;

         LinkedHashSet keys = MigrationKeys.KEYS;
         // getClass() throws NullPointerException here if the key set is null, before any
         // migration objects are built.
         keys.getClass();

         NeedsMigrationCheck needsMigrationCheck = new NeedsMigrationCheck(keys, null);
         PreferenceMerger preferenceMerger = new PreferenceMerger(null);

         LinkedHashSet registry = PendingRegistry.registry;

         // Returns a one-element list holding a migration that combines the context, the pending
         // registry, the needs-migration check over the key set, and the merger.
         return ListFactory.single(new PreferenceMigration(context2, registry, needsMigrationCheck, preferenceMerger));
       case 21:
         Integer idx2 = (Integer) o;
         String str2 = "artist_skeleton_";
         return StringFormat.format(idx2, str2);
       case 22:
         CreationArgs extras2 = (CreationArgs) o;
         ModelKey key2 = ListViewModel.KEY;
         return new ListViewModel(0);
       case 23:
         Map.Entry mapEntry3 = (Map.Entry) o;
         Object key3 = mapEntry3.getKey();
         // Builds a string key by joining the entry's key with "#".
         return ComposeKt.concat(key3, "#");
       case 24:
         Map.Entry mapEntry2 = (Map.Entry) o;
         // Returns the key so that entries can be ordered by it. A key that is not Comparable
         // fails at this cast.
         return (Comparable) mapEntry2.getKey();
       case 25:
         CreationArgs extras3 = (CreationArgs) o;
         ModelKey key4 = DetailViewModel.KEY;
         return new DetailViewModel(0);
       case 26:
         CreationArgs extras4 = (CreationArgs) o;
         ModelKey key5 = PlayerViewModel.KEY;
         return new PlayerViewModel(0);
       case 27:
         NodeHandle node = (NodeHandle) o;
         ContentScaleHolder.apply(node);
         return unit;
       // Reached for any id not listed above, not only 28, and refreshes the node.
       default:
         NodeHandle nodeHandle = (NodeHandle) o;
         nodeHandle.refresh();
         return unit;
     }
  }
}
