/*
 * Draws one video entry in a composition. Kind 0 uses MapUtils.videoCard and any other value uses
 * Assertions.videoListItem, both receiving the same video, label and click callback.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;

public final class VideoContent implements Function2 {
    public final int kind;
    public final Callback0 onClick;
    public final String label;
    public final HmVideo video;

    /**
     * The kind comes from the last argument, i2.
     */
    public VideoContent(HmVideo hmVideo, String str, Callback0 callback0, int i, int i2) {
        this.kind = i2;
        this.video = hmVideo;
        this.label = str;
        this.onClick = callback0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Callback0 callback0 = this.onClick;
        String str = this.label;
        HmVideo hmVideo = this.video;
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The change flags are fixed at updateChangedFlags(1); the second argument is only
        // type-checked, so null or a non-Integer throws.
        int changedFlags = ComposeBitMask.updateChangedFlags(1);
        switch (i) {
            case 0:
                MapUtils.videoCard(hmVideo, str, callback0, composeScope, changedFlags);
                return unit;
            default:
                Assertions.videoListItem(hmVideo, str, callback0, composeScope, changedFlags);
                return unit;
        }
    }
}
