/*
 * Bundles the state, the item list, the scroll state and twenty-five callbacks into one
 * two-argument function. When called, it hands all of them to the HomeContent composable. The
 * constructor stores the twenty-eight values as they come, and invoke passes them back out in the
 * same order. Many parameters share a type (Function0, Function1 or Function2), so swapping two of
 * them still compiles but wires a handler to the wrong action. Keep the constructor, the fields
 * and the HomeContent call in the same order.
 */
package unnamed;

import java.util.List;

public final class ContentScaffold implements Function2 {
    public final HomeUiState state;
    public final List items;
    public final ScrollState scrollState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function0 thirdAction;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Function0 fourthAction;
    public final Function2 firstCallback;
    public final Function0 fifthAction;
    public final Function2 secondCallback;
    public final Function0 sixthAction;
    public final Function2 thirdCallback;
    public final Function0 seventhAction;
    public final Function1 eighthHandler;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    public final Function1 ninthHandler;
    public final Function1 tenthHandler;
    public final Function1 eleventhHandler;

    /**
     * The trailing flags argument is accepted but not stored.
     */
    public ContentScaffold(HomeUiState state, List items, ScrollState scrollState, Function0 firstAction, Function0 secondAction,
            Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler,
            Function0 thirdAction, Function1 sixthHandler, Function1 seventhHandler, Function0 fourthAction, Function2 firstCallback,
            Function0 fifthAction, Function2 secondCallback, Function0 sixthAction, Function2 thirdCallback, Function0 seventhAction,
            Function1 eighthHandler, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction,
            Function1 ninthHandler, Function1 tenthHandler, Function1 eleventhHandler, int flags) {
        this.state = state;
        this.items = items;
        this.scrollState = scrollState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.thirdAction = thirdAction;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.fourthAction = fourthAction;
        this.firstCallback = firstCallback;
        this.fifthAction = fifthAction;
        this.secondCallback = secondCallback;
        this.sixthAction = sixthAction;
        this.thirdCallback = thirdCallback;
        this.seventhAction = seventhAction;
        this.eighthHandler = eighthHandler;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.eleventhHandler = eleventhHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj0) {
        ComposeScope $this$HomeContent = (ComposeScope) obj;
        // Change flags are built here from the constant 1, not taken from the caller, and obj0 is
        // not read.
        int changed = ChangedFlags.update(1);

        // The argument order must match HomeContent's parameter list exactly, because several
        // neighbouring parameters have the same function type.
        RangeUtils.HomeContent(this.state, this.items, this.scrollState, this.firstAction, this.secondAction, this.firstHandler,
                this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.thirdAction, this.sixthHandler,
                this.seventhHandler, this.fourthAction, this.firstCallback, this.fifthAction, this.secondCallback, this.sixthAction,
                this.thirdCallback, this.seventhAction, this.eighthHandler, this.eighthAction, this.ninthAction, this.tenthAction,
                this.eleventhAction, this.ninthHandler, this.tenthHandler, this.eleventhHandler, $this$HomeContent, changed);

        // The function has no result of its own, so it returns Unit to satisfy the function
        // interface.
        return Unit.INSTANCE;
    }
}
