/*
 * Failure for when no model loader fits a request. The three constructors differ only in the
 * message: it names either the candidate factories and the model, the model's class, or a model
 * class and data class pair.
 */
package unnamed;

import java.util.List;

public class ModelLoaderNotFoundException extends MissingLoaderException {
  public <T> ModelLoaderNotFoundException(T model, List<Fetcher> factories) {
    super("Found ModelLoaders for model class: " + factories + ", but none that handle this" + " specific model instance: " + model);
  }

  public ModelLoaderNotFoundException(Object model) {
    // model.getClass() makes a null model throw NullPointerException while the message is built.
    super("Failed to find any ModelLoaders registered for model class: " + model.getClass());
  }

  public ModelLoaderNotFoundException(
      Class<?> modelClass, Class<?> dataClass) {
    super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
  }
}
