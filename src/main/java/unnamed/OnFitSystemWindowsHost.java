package unnamed;

/**
 * Implemented by views that accept a fit-system-windows listener.
 */
public interface OnFitSystemWindowsHost {
  /**
   * Sets the listener
   *
   * @param onFitSystemWindowsListener new listener
   */
  void setOnFitSystemWindowsListener(PressHandler onFitSystemWindowsListener);
}
