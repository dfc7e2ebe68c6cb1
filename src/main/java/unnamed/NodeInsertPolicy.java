/*
 * Insert operation that realizes a FixupList's recorded work into a NodeState through a writer
 * scope, then attaches the node found for the key to the given scope.
 */
package unnamed;

public final class NodeInsertPolicy extends BaseInsertPolicy {
   public static final NodeInsertPolicy DEFAULT = new NodeInsertPolicy(0, 3, 1);

   public NodeInsertPolicy(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void apply(OperationArgs args, Builder builder, NodeScope scope, Input input, Callback callback) {
      NodeState state = (NodeState) args.argument(1);
      NodeKey key = (NodeKey) args.argument(0);
      FixupList fixups = (FixupList) args.argument(2);
      // The writer is committed with false if realizing throws and with true otherwise, and the
      // target scope is touched only after a successful commit.
      NodeScope writer = state.openScope();

      try {
         Hook hook;
         if (callback != null) {
            // A Hook wrapping the callback and scope is created only when there is a callback;
            // otherwise realize receives null.
            hook = new Hook(callback, 25, scope);
         } else {
            hook = null;
         }

         if (!fixups.pending.isEmpty()) {
            Diagnostics.fail("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
         }

         fixups.realizer.realize(builder, writer, input, hook);
      } catch (Throwable e) {
         writer.commit(false);
         throw e;
      }

      writer.commit(true);
      scope.begin();
      scope.attach(state, state.lookup(key));
      scope.end();
   }
}
