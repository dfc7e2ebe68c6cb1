/*
 * Captures every input of an image actions sheet at construction. When invoked with a composer, it
 * forwards all of them unchanged to ColorResources.ImageActionsSheet, so this object only carries
 * state from where it is built to where the sheet is composed.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public final class ImageOverlayContent implements Function2 {
    public final ImageView $imageView;
    public final int $viewWidth;
    public final int $collectionMode;
    public final int $mediaCount;
    public final boolean $defaultChecked;
    public final boolean $mediaLoopPlayback;
    public final List $itemIds;
    public final List $mediaList;
    public final int $duplicateGroupCount;
    public final int $viewHeightDp;
    public final Callback0 $saveMediaCallback;
    public final Callback0 $mirrorCallback;
    public final Callback0 $pitchShiftCallback;
    public final Callback0 $stabilizeCallback;
    public final Callback0 $scaleCallback;
    public final Callback0 $relinkCallback;
    public final Callback0 $propertiesCallback;
    public final ClickCallback $toolContent;
    public final ClickCallback $sheetActions;
    public final Callback0 $toolbarActions;

    /**
     * Parameters map by position: i, i2 and i3 become width, collection mode and media count. z
     * and z2 are the checked and loop flags, list and list2 the item ids and media list, and i4
     * and i5 the duplicate group count and height in dp. The seven Callback0 values follow in the
     * order save, mirror, pitch shift, stabilize, scale, relink, properties, then the two
     * ClickCallbacks and the toolbar callback.
     */
    public ImageOverlayContent(ImageView imageView, int i, int i2, int i3, boolean z, boolean z2, List list, List list2, int i4, int i5, Callback0 callback0, Callback0 callback02, Callback0 callback03, Callback0 callback04, Callback0 callback05, Callback0 callback06, Callback0 callback07, ClickCallback clickCallback, ClickCallback clickCallback2, Callback0 callback08, int i6) {
        this.$imageView = imageView;
        this.$viewWidth = i;
        this.$collectionMode = i2;
        this.$mediaCount = i3;
        this.$defaultChecked = z;
        this.$mediaLoopPlayback = z2;
        this.$itemIds = list;
        this.$mediaList = list2;
        this.$duplicateGroupCount = i4;
        this.$viewHeightDp = i5;
        this.$saveMediaCallback = callback0;
        this.$mirrorCallback = callback02;
        this.$pitchShiftCallback = callback03;
        this.$stabilizeCallback = callback04;
        this.$scaleCallback = callback05;
        this.$relinkCallback = callback06;
        this.$propertiesCallback = callback07;
        this.$toolContent = clickCallback;
        this.$sheetActions = clickCallback2;
        this.$toolbarActions = callback08;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The second argument is only type-checked, so null throws NullPointerException and a
        // non-Integer throws ClassCastException; its value is ignored, and the change flags come
        // from ComposeBitMask.updateChangedFlags(1) instead.
        ColorResources.ImageActionsSheet(this.$imageView, this.$viewWidth, this.$collectionMode, this.$mediaCount, this.$defaultChecked, this.$mediaLoopPlayback, this.$itemIds, this.$mediaList, this.$duplicateGroupCount, this.$viewHeightDp, this.$saveMediaCallback, this.$mirrorCallback, this.$pitchShiftCallback, this.$stabilizeCallback, this.$scaleCallback, this.$relinkCallback, this.$propertiesCallback, this.$toolContent, this.$sheetActions, this.$toolbarActions, composeScope, ComposeBitMask.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
