/*
 * Coordinates animations and transitions for fragment operations inside one container view.
 * getOrCreate keeps a single controller per container in a view tag. enqueue adds a new operation
 * to the pending list or merges the request into an existing one. flushPending moves pending
 * operations into the running list and hands them to runOperations, which starts the effects and
 * applies the final states. When the container is detached, forceCompleteAll cancels the
 * operations instead. The pending list's monitor guards the list changes in enqueue, flushPending
 * and forceCompleteAll.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.prinolio.yue.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentEffectsController {
    /**
     * Passed by flushPending to runOperations as requestedByStateChange. It is reset to false
     * after every flush, including the detached path.
     */
    public boolean needsUpdate;
    /**
     * While true, flushPending returns at once and pending operations stay queued.
     */
    public boolean isPaused;
    public final ViewGroup container;
    /**
     * Holds operations that have been enqueued but not yet started. It also serves as the monitor
     * for changes to both lists.
     */
    public final ArrayList pendingOperations;
    /**
     * Holds operations that were handed to runOperations. On the next non-empty flush, each one is
     * cancelled and kept only if it is still not complete.
     */
    public final ArrayList runningOperations;

    public FragmentEffectsController(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.pendingOperations = new ArrayList();
        this.runningOperations = new ArrayList();
    }

    public static final FragmentEffectsController getOrCreate(ViewGroup viewGroup, FragmentManager fragmentManager) {
        fragmentManager.getSpecialEffectsControllerFactory();
        int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

        // The controller lives in a view tag, so repeated calls for the same container return the
        // same instance. A new controller is created and stored only when the tag holds none.
        Object tag = viewGroup.getTag(special_effects_controller_view_tag);
        FragmentEffectsController fragmentEffectsController2;
        if (tag instanceof FragmentEffectsController) {
            return (FragmentEffectsController) tag;
        } else {
            fragmentEffectsController2 = new FragmentEffectsController(viewGroup);
            viewGroup.setTag(special_effects_controller_view_tag, fragmentEffectsController2);
            return fragmentEffectsController2;
        }
    }

    public final void enqueue(FinalState finalState, LifecycleImpact lifecycleImpact, OperationInfo operationInfo) {
        synchronized (this.pendingOperations) {
            CancellationSignal cancellationSignal = new CancellationSignal();
            Operation pendingOperation = this.findPendingOperation(operationInfo.fragment);
            // A repeated request for a fragment is merged into that fragment's pending operation,
            // as its final state and impact, rather than queued a second time.
            if (pendingOperation != null) {
                pendingOperation.mergeWith(finalState, lifecycleImpact);
                return;
            }
            Operation operation = new Operation(finalState, lifecycleImpact, operationInfo, cancellationSignal);
            this.pendingOperations.add(operation);
            // The two OperationCallback listeners, codes 0 and 1, are attached only to newly
            // created operations and not on the merge path.
            operation.completionListeners.add(new OperationCallback(this, operation, 0));
            operation.completionListeners.add(new OperationCallback(this, operation, 1));
        }
    }

    /**
     * Runs one batch in several steps. It finds the first operation leaving a visible view and the
     * last one entering, copies the last fragment's animation resources to all operations, and
     * builds an animator effect and a transition effect for each. It then starts animators, then
     * view animations, and finally applies the target state of the operations still awaited. The
     * list must not be empty, because its last element is read.
     */
    public final void runOperations(ArrayList list, boolean requestedByStateChange) {
        int initialCount = list.size();
        Object firstOutOp = null;
        // Scans forward for the first operation that takes a currently visible view to a state
        // other than VISIBLE.
        for (int i = 0; i < initialCount; i++) {
            Object object = list.get(i);
            Operation operation = (Operation) object;
            View view = operation.fragment.mView;
            FinalState visible = FinalState.VISIBLE;
            if (StateHelper.fromView(view) == visible && operation.finalState != visible) {
                firstOutOp = object;
                break;
            }
        }
        Operation firstOperation = (Operation) firstOutOp;
        Object last = null;
        // Scans backward from the end for the last operation that brings a non-visible view to
        // VISIBLE.
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            Object previous = listIterator.previous();
            Operation operation = (Operation) previous;
            View view = operation.fragment.mView;
            FinalState visible = FinalState.VISIBLE;
            if (StateHelper.fromView(view) != visible && operation.finalState == visible) {
                last = previous;
                break;
            }
        }
        Operation lastInOperation = (Operation) last;
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(firstOperation);
            Objects.toString(lastInOperation);
        }
        ArrayList animatedOPs = new ArrayList();
        ArrayList transitionOPs = new ArrayList();
        // Begins with every operation in the batch. Operations removed from this copy are skipped
        // by the final state pass at the end.
        ArrayList awaitedOPs = new ArrayList(list);
        // all operations take over the animation settings of the last operation's fragment
        Fragment lastFragment = ((Operation) CollectionUtils.last(list)).fragment;
        for (Object o : list) {
            AnimationInfo animationInfo = ((Operation) o).fragment.mAnimationInfo;
            AnimationInfo lastAnimationInfo = lastFragment.mAnimationInfo;
            animationInfo.mEnterAnim = lastAnimationInfo.mEnterAnim;
            animationInfo.mExitAnim = lastAnimationInfo.mExitAnim;
            animationInfo.mPopEnterAnim = lastAnimationInfo.mPopEnterAnim;
            animationInfo.mPopExitAnim = lastAnimationInfo.mPopExitAnim;
        }
        // Each operation gets two fresh cancellation signals, one for its animator effect and one
        // for its transition effect. Both are added to its specialEffectsSignals set.
        for (Object o : list) {
            Operation operation = (Operation) o;
            CancellationSignal cancellationSignal = new CancellationSignal();
            operation.onStart();
            Set signals = operation.specialEffectsSignals;
            signals.add(cancellationSignal);
            animatedOPs.add(new AnimatorEffect(operation, cancellationSignal, requestedByStateChange));

            CancellationSignal cancellationSignal2 = new CancellationSignal();
            operation.onStart();
            signals.add(cancellationSignal2);
            transitionOPs.add(new TransitionEffect(operation, cancellationSignal2));

            // Every ScheduledTask receives the same awaitedOPs list object that is cleared at the
            // end of this method.
            operation.completionListeners.add(new ScheduledTask(awaitedOPs, operation, this));
        }

        LinkedHashMap transitionCancelableOps = new LinkedHashMap();
        ArrayList transitionList = new ArrayList();
        for (Object transition : transitionOPs) {
            if (!((TransitionEffect) transition).isNoOp()) {
                transitionList.add(transition);
            }
        }
        ArrayList otherTransitions = new ArrayList();
        for (Object transition : transitionList) {
            ((TransitionEffect) transition).getClass();
        }
        for (Object transition : otherTransitions) {
            ((TransitionEffect) transition).getClass();
        }
        // Every transition effect is completed at once, and its operation is recorded with FALSE
        // in transitionCancelableOps.
        for (Object transition : transitionOPs) {
            EffectInfo effect = (TransitionEffect) transition;
            transitionCancelableOps.put((Operation) effect.operation, Boolean.FALSE);
            effect.complete();
        }
        boolean anyCancelled = transitionCancelableOps.containsValue(Boolean.TRUE);

        ViewGroup container = this.container;
        Context viewContext = container.getContext();
        ArrayList awaitedAnimations = new ArrayList();
        boolean startedAnyAnimator = false;
        // First pass over animator effects. No-op effects and effects with no animation are
        // completed. Effects that hold an Animator start now, while effects holding only a view
        // Animation wait for the second pass.
        for (Object animated : animatedOPs) {
            AnimatorEffect animEffect = (AnimatorEffect) animated;
            if (animEffect.isNoOp()) {
                animEffect.complete();
            } else {
                EffectAnimation effectAnimation = animEffect.createAnimation(viewContext);
                if (effectAnimation == null) {
                    animEffect.complete();
                } else {
                    Animator effectAnimator = (Animator) effectAnimation.animator;
                    if (effectAnimator == null) {
                        awaitedAnimations.add(animEffect);
                    } else {
                        Operation operation = (Operation) animEffect.operation;
                        Fragment fragment = operation.fragment;
                        // An operation recorded as TRUE skips its animator, and its effect is
                        // completed at once.
                        if (Equality.areEqual(transitionCancelableOps.get(operation), Boolean.TRUE)) {
                            if (FragmentManager.isLoggingEnabled(2)) {
                                Objects.toString(fragment);
                            }
                            animEffect.complete();
                        } else {
                            // An operation heading to GONE is taken out of awaitedOPs, so the
                            // final pass does not set its view to GONE while the animator is still
                            // playing.
                            boolean isHide = operation.finalState == FinalState.GONE;
                            if (isHide) {
                                awaitedOPs.remove(operation);
                            }
                            View operationView = fragment.mView;
                            // startViewTransition keeps the view drawn in the container during the
                            // animation, even if the view is removed. The end listener receives
                            // the view, isHide, the operation and the effect.
                            container.startViewTransition(operationView);
                            effectAnimator.addListener(new AnimatorEndListener(this, operationView, isHide, operation, animEffect));
                            effectAnimator.setTarget(operationView);
                            // After start, the effect's signal gets a DispatchingCallback2 holding
                            // this animator and operation, which runs if the signal is cancelled.
                            effectAnimator.start();
                            if (FragmentManager.isLoggingEnabled(2)) {
                                operation.toString();
                            }
                            ((CancellationSignal) animEffect.signal).setOnCancelListener(new DispatchingCallback2(effectAnimator, 3, operation));
                            startedAnyAnimator = true;
                        }
                    }
                }
            }
        }
        // Second pass, for view Animations. They complete without playing when anyCancelled is set
        // or when any Animator started in the first pass, so the two kinds of animation never play
        // in the same batch.
        for (Object awaited : awaitedAnimations) {
            AnimatorEffect animEffect = (AnimatorEffect) awaited;
            Operation operation = (Operation) animEffect.operation;
            Fragment fragment = operation.fragment;
            if (anyCancelled) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(fragment);
                }
                animEffect.complete();
                continue;
            }
            if (startedAnyAnimator) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(fragment);
                }
                animEffect.complete();
                continue;
            }
            View view = fragment.mView;

            // The animation is created a second time here. A null result, or a result with no
            // Animation, ends the method through CoroutineErrors.fail and return, before the final
            // state pass.
            EffectAnimation animObj = animEffect.createAnimation(viewContext);
            if (animObj == null) {
                CoroutineErrors.fail("Required value was null.");
                return;
            }
            Animation animation = (Animation) animObj.animation;
            if (animation == null) {
                CoroutineErrors.fail("Required value was null.");
                return;
            }
            // Animations for operations other than REMOVED play directly on the view, and the
            // effect completes at once. For REMOVED, the view is held with startViewTransition,
            // the animation is wrapped together with the container and view, and the effect is not
            // completed here but left with the AnimationEndListener.
            if (operation.finalState != FinalState.REMOVED) {
                view.startAnimation(animation);
                animEffect.complete();
            } else {
                container.startViewTransition(view);
                Animation wrapper = new AnimationWrapper(animation, container, view);
                wrapper.setAnimationListener(new AnimationEndListener(operation, this, view, animEffect));
                view.startAnimation(wrapper);
                if (FragmentManager.isLoggingEnabled(2)) {
                    operation.toString();
                }
            }

            ((CancellationSignal) animEffect.signal).setOnCancelListener(new CancelListener(view, this, animEffect, operation));
        }

        // Final pass: each operation still in awaitedOPs gets its target state applied to its
        // view. The list is then cleared, so the ScheduledTask listeners that share it see it
        // empty.
        for (Object awaited : awaitedOPs) {
            Operation operation = (Operation) awaited;
            View view = operation.fragment.mView;
            FinalState finalState = operation.finalState;
            finalState.applyState(view);
        }
        awaitedOPs.clear();

        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(firstOperation);
            Objects.toString(lastInOperation);
        }
    }

    public final void flushPending() {
        // While paused, nothing runs and pending operations stay queued.
        if (this.isPaused) {
            return;
        }
        ViewGroup viewGroup = this.container;
        WeakHashMap viewTags = ViewStore.tags;
        // If the container is detached, all running and pending operations are cancelled instead
        // of run, and needsUpdate is reset.
        if (!viewGroup.isAttachedToWindow()) {
            this.forceCompleteAll();
            this.needsUpdate = false;
            return;
        }
        synchronized (this.pendingOperations) {
            // An empty pending list makes the flush do nothing, and running operations are left
            // untouched.
            if (!this.pendingOperations.isEmpty()) {
                ArrayList removalOperations = this.runningOperations;
                ArrayList currentRunningOperations = new ArrayList(removalOperations);
                this.runningOperations.clear();
                // Each previously running operation is cancelled, and it goes back into
                // runningOperations only if cancel did not complete it.
                for (Object runningOperation : currentRunningOperations) {
                    Operation operation = (Operation) runningOperation;
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Objects.toString(operation);
                    }
                    operation.cancel();
                    if (!operation.isComplete) {
                        this.runningOperations.add(operation);
                    }
                }
                // Before the batch starts, pending ADDING operations take on the visibility their
                // view has at this moment.
                updateAddingVisibility();
                ArrayList pendingOperations = this.pendingOperations;
                // The pending operations are copied, the pending list is cleared and the copy is
                // appended to runningOperations, so later enqueue calls start a fresh batch.
                ArrayList list = new ArrayList(pendingOperations);
                this.pendingOperations.clear();
                this.runningOperations.addAll(list);
                FragmentManager.isLoggingEnabled(2);
                for (Object listOp : list) {
                    ((Operation) listOp).onStart();
                }
                this.runOperations(list, this.needsUpdate);
                this.needsUpdate = false;
                FragmentManager.isLoggingEnabled(2);
            }
        }
    }

    public final Operation findPendingOperation(Fragment fragment) {
        Object found = null;
        for (Object o : this.pendingOperations) {
            Operation operation = (Operation) o;
            // Cancelled pending operations are skipped, so a new request for the same fragment
            // creates a new operation rather than merging into a cancelled one. The method returns
            // null when no match is found.
            if (operation.fragment.equals(fragment) && !operation.isCanceled) {
                found = o;
                break;
            }
        }
        return (Operation) found;
    }

    /**
     * Cancels every running operation and then every pending one, iterating over copies so the
     * loops stay valid even if cancelling changes the lists. Neither list is cleared here.
     */
    public final void forceCompleteAll() {
        FragmentManager.isLoggingEnabled(2);
        ViewGroup viewGroup = this.container;
        WeakHashMap viewTags = ViewStore.tags;
        boolean isAttachedToWindow = viewGroup.isAttachedToWindow();
        synchronized (this.pendingOperations) {
            // ADDING operations first take their view's current visibility, and every pending
            // operation is started before any operation is cancelled.
            updateAddingVisibility();
            for (Object o : this.pendingOperations) {
                ((Operation) o).onStart();
            }
            ArrayList currentRunning = new ArrayList(this.runningOperations);
            for (Object o2 : currentRunning) {
                Operation operation = (Operation) o2;
                if (FragmentManager.isLoggingEnabled(2)) {
                    if (!isAttachedToWindow) {
                        Objects.toString(this.container);
                    }
                    Objects.toString(operation);
                }
                operation.cancel();
            }
            ArrayList list = new ArrayList(this.pendingOperations);
            for (Object o3 : list) {
                Operation operation2 = (Operation) o3;
                if (FragmentManager.isLoggingEnabled(2)) {
                    if (!isAttachedToWindow) {
                        Objects.toString(this.container);
                    }
                    Objects.toString(operation2);
                }
                operation2.cancel();
            }
        }
    }

    /**
     * For each pending ADDING operation, sets the target state from its view's current visibility
     * and sets the impact to NONE. requireView means each such fragment must already have a view.
     */
    public final void updateAddingVisibility() {
        for (Object o : this.pendingOperations) {
            Operation operation = (Operation) o;
            if (operation.lifecycleImpact != LifecycleImpact.ADDING) continue;
            View view = operation.fragment.requireView();
            int viewVisibility = view.getVisibility();
            operation.mergeWith(StateHelper.fromVisibility(viewVisibility), LifecycleImpact.NONE);
        }
    }
}
