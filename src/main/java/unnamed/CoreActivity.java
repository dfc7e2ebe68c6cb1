package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Base of the screens that set their Compose content themselves or show none: the splash, the
 * privacy dialog and the deep-link filter. Everything they use comes from ComponentActivity.
 */
public abstract class CoreActivity extends ComponentActivity {
}
