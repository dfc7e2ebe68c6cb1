/*
 * Ignores the requested class and extras, returning a new ControllerViewModel on each call.
 */
package unnamed;

public final class ControllerFactory implements ViewModelFactory {

    @Override
    public final ViewModel create(KClassImpl modelClass, CreationExtras extras) {
        return new ControllerViewModel();
    }
}
