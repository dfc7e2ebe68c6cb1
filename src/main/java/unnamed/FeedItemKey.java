/*
 * Builds the stable key of a picture wall cell from its index and the picture's object id.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmPic;

import kotlin.jvm.functions.Function1;

/**
 * The key of a picture wall cell, split out of the DispatchingCallback lambda group, where it was
 * case 11.
 */
public final class FeedItemKey implements Function1 {
    public final Object target;

    public FeedItemKey(PicPageUiState state) {
        this.target = state;
    }

    @Override
    public final Object invoke(Object arg) {
        PicPageUiState state = (PicPageUiState) target;
        int position = (Integer) arg;
        // Example: index 3 with id abc gives "3_abc", and with no id "3_pic". The index prefix
        // keeps keys unique even when ids are missing.
        String objectId = ((HmPic) state.pics.get(position)).getObjectId();
        // Falls back to "pic" when the item has no object id, so the key is still
        // built.
        return position + "_" + (objectId == null ? "pic" : objectId);
    }
}
