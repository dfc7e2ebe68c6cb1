/*
 * Helpers for building drag modifiers and for cleaning packed two-float offsets.
 */
package unnamed;

public abstract class ModifierUtils {

    public static final DefaultStartAction UNSET_STATE = new DefaultStartAction(null);
    public static final DefaultStopAction EMPTY_STATE = new DefaultStopAction(null);

    // Bits of i mark arguments that were left at their defaults.
    public static UiModifier createModifier(
            UiModifier modifier,
            DraggableStateHolder state,
            DragOrientation orientation,
            boolean enabled,
            KeyedValue shape,
            boolean unbounded,
            ComposeFunction factory,
            boolean overScrollEffect,
            int i
    ){
        // Bit 8 of i drops shape to null and bit 128 forces overScrollEffect to false, so i = 136
        // defaults both. The start action is always UNSET_STATE, and the new element is chained
        // after modifier.
        return modifier.then(
                        new DragElement(
                        state,
                        orientation,
                        enabled,
                        (i & 8) == 0 ? shape : null,
                        unbounded,
                        UNSET_STATE,
                        factory,
                        (i & 128) == 0 ? overScrollEffect : false
                        )
        );
    }

    /**
     * Both components are unpacked, any NaN becomes 0, and the pair is repacked, so (NaN, 3)
     * becomes (0, 3).
     */
    public static final long sanitizeOffset(long velocity) {
        return VelocityUtil.pack(
                (Float.isNaN(VelocityValue.getX(velocity)) ? 0.0f : VelocityValue.getX(velocity)),
                (Float.isNaN(VelocityValue.getY(velocity)) ? 0.0f : VelocityValue.getY(velocity))
        );
    }
}
