/*
 * Interface extending SettingsBase without adding any members.
 */
package unnamed;

public interface SettingsSource extends SettingsBase {
}
