/*
 * Chooses which action the error overlay's tap runs.
 */
package unnamed;

/**
 * What the web page's error overlay does when tapped: reload the page, or close the screen (a 404
 * or error page).
 */
public enum ReloadMode {
    RELOAD,
    FINISH
}
