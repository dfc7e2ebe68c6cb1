/*
 * Carries the opera the player switched to; OperaEventCollector compares its id or url with the
 * opera on screen to decide whether the page stays open.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Opera;

/** The player moved on to another opera (of its queue). */
public final class OperaChangedEvent implements PlayerEvent {
    public final Opera opera;

    public OperaChangedEvent(Opera opera) {
        this.opera = opera;
    }
}
