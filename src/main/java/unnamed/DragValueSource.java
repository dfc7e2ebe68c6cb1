/*
 * Declares a float consumer that reports acceptance, a current value, and an end callback.
 */
package unnamed;

public interface DragValueSource {
    boolean tryConsume(float f);

    float getCurrentValue();

    void onDragEnd();
}
