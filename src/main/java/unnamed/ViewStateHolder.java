/*
 * Holds selected-item, settings and error state, each created with AppUtils.wrapValue and exposed
 * through an e05 built on it.
 */
package unnamed;

public final class ViewStateHolder extends hu6 {
  public final ry5 _selectedItemState = AppUtils.wrapValue(null);
  public final e05 selectedItemFlow = new e05(_selectedItemState);

  /**
   * Settings start from four empty strings, 1, false and true, while the other two states start as
   * null.
   */
  public final ry5 _settingsState = AppUtils.wrapValue(new SettingsConfig("", "", "", "",1,false,true));
  public final e05 settingsFlow = new e05(_settingsState);

  public final ry5 _errorState = AppUtils.wrapValue(null);
  public final e05 errorFlow = new e05(_errorState);
}
