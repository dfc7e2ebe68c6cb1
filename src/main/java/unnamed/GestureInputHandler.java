/*
 * Pointer-input handler that, on each invocation, builds two ListenerStub callbacks over the
 * shared ResultHolder (tagged 1 and 2). It also builds a GestureTask carrying the input scope,
 * pointers, handler map, coroutine scope, state and callback, and runs a VerticalDragCoroutine
 * over them through CoroutineUtils.runInScope. A COROUTINE_SUSPENDED result is passed through and
 * anything else becomes Unit, so callers see either a suspension marker or completion.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.HashMap;
import java.util.List;

public final class GestureInputHandler implements PointerInputEventHandler {
   public final HashMap handlers;
   public final List pointers;
   public final ResultHolder state;
   public final ScrollState callback;
   public final CoroutineScope scope;

   public GestureInputHandler(ResultHolder state, List pointers, HashMap handlers, CoroutineScope scope, ScrollState callback) {
      this.state = state;
      this.pointers = pointers;
      this.handlers = handlers;
      this.scope = scope;
      this.callback = callback;
   }

   @Override
   public final Object invoke(PointerInputScope inputScope, Continuation continuation) {
      ResultHolder state = this.state;
      ListenerStub firstListener = new ListenerStub(state, 1);
      ListenerStub secondListener = new ListenerStub(state, 2);
      GestureTask task = new GestureTask(inputScope, this.pointers, this.handlers, this.scope, state, this.callback);
      float unusedThreshold = GestureDetector2.a;
      IntRef kindRef = new IntRef(22);
      Object result = CoroutineUtils.runInScope(inputScope, new VerticalDragCoroutine(kindRef, task, firstListener, secondListener, null), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
