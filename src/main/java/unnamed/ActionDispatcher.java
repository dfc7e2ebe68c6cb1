/*
 * Routes each onCommand call to the owning CommandHandler along a path picked by the variant fixed
 * at construction. Variant 1 goes to dispatchDefault. Every other variant calls dispatchCommand
 * with its own command code and a MultiHandler that is wrapped and built anew on each call.
 */
package unnamed;

public final class ActionDispatcher implements ActionListener {
    public final int variant;
    public final CommandHandler owner;

    public ActionDispatcher(CommandHandler commandHandler, int variant) {
        this.variant = variant;
        this.owner = commandHandler;
    }

    @Override
    public final void onCommand(ControllerHandle controllerHandle, int i) {
        CommandHandler handler = this.owner;
        // Any variant other than 0 to 5 takes the default branch, so variant 9 sends code 7 with
        // MultiHandler(2). For comparison, variant 3 sends code 12 with MultiHandler(3).
        switch (this.variant) {
            case 0:
                handler.dispatchCommand(controllerHandle, i, 11, CommandHandler.wrap(new MultiHandler(1)));
                return;
            case 1:
                handler.dispatchDefault(controllerHandle, i);
                return;
            case 2:
                handler.dispatchCommand(controllerHandle, i, 3, CommandHandler.wrap(new MultiHandler(5)));
                return;
            case 3:
                handler.dispatchCommand(controllerHandle, i, 12, CommandHandler.wrap(new MultiHandler(3)));
                return;
            case 4:
                handler.dispatchCommand(controllerHandle, i, 1, CommandHandler.wrap(new MultiHandler(0)));
                return;
            case 5:
                handler.dispatchCommand(controllerHandle, i, 9, CommandHandler.wrap(new MultiHandler(4)));
                return;
            default:
                handler.dispatchCommand(controllerHandle, i, 7, CommandHandler.wrap(new MultiHandler(2)));
                return;
        }
    }
}
