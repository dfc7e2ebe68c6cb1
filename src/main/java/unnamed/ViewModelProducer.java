/*
 * Gives an object from the activity's ViewModelStore when it is invoked.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** Lazily fetches a screen's view model from its activity's store; kind 0 is the login screen's. */
public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The default factory creates the LoginRepository on the first get. Later calls, including
        // after a configuration change, return the same stored instance.
        return new ViewModelProvider(activity).get(LoginRepository.class);
    }
}
