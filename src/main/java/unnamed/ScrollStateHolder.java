/*
 * Holds mutable state for one element: four boolean flags that start false, offset and color
 * states that start unspecified, and two animatables that start at 1.0. Nothing here changes them
 * after construction.
 */
package unnamed;

public final class ScrollStateHolder
{
    public final MutableState isPressed;
    public final MutableState colorState;
	public final Animatable2 alphaAnimation;
    public final MutableState isFocused;
    public final MutableState isDragging;
    public final Animatable2 scaleAnimation;
    public final MutableState offsetState;
    public final MutableState isVisible;
	
	public ScrollStateHolder() {
		this.isVisible = StateKt.mutableStateOf(false);
		this.scaleAnimation = new Animatable2(1.0f);
		this.isPressed = StateKt.mutableStateOf(false);
		this.alphaAnimation = new Animatable2(1.0f);
		this.isFocused = StateKt.mutableStateOf(false);
		this.offsetState = StateKt.mutableStateOf(new OffsetValue(OffsetValue.UNSPECIFIED));
		this.isDragging = StateKt.mutableStateOf(false);
		this.colorState = StateKt.mutableStateOf(new ColorValue(ColorValue.UNSPECIFIED));
	}
}
