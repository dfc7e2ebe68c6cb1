package unnamed;

/** Companion object of BaseActivity; the screens reach everything through the instance. */
public final class BaseActivityCompanion {
}
