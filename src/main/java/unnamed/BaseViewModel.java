/*
 * Common abstract base for this program's AndroidX ViewModels; it adds no members.
 */
package unnamed;

public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {}
