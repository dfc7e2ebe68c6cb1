/*
 * Handles pinch zoom and pan after a first press. For each pointer event it takes a pan from
 * centroid movement and a scale factor from the ratio of the current span to the previous one. The
 * clamped scale and offset are written back, and the loop repeats until no pointer is pressed.
 */
package unnamed

suspend fun PointerInputScope2.ZoomPanGesture(
    minScale: Float,
    maxScale: Float,
    onZoomChanged: ((Boolean) -> Unit),
    scale: MutableFloatValue,
    offset: MutableValue<LongBox>,
    maxWidthPx: Float,
    maxHeightPx: Float
){
    awaitFirstDown()
    do{
        val event = awaitPointerEvent()
        val centroid = GestureMath.centroid(event, true)
        // 质心未指定时不平移
        val zoom = if (LongBox.isEqual(centroid, 9205357640488583168L)) 0L else LongBox.minus(
            centroid,
            GestureMath.centroid(event, false)
        )
        val pointers = event.changes
        val currentSpan = GestureMath.centroidSize(event, true)
        val previousSpan = GestureMath.centroidSize(event, false)
        // 避免除零
        val zoomScale = if (previousSpan == 0.0f || currentSpan == 0.0f) 1.0f else currentSpan / previousSpan

        // Pan alone is applied only while the scale is above 1. For example, at scale 1 with a
        // span ratio of 1 the event is left unconsumed. With spans 100 over 50 the scale doubles,
        // then is clamped to the min and max.
        if (zoomScale != 1.0f || scale.getFloat() > 1.0f) {
            val newScale = CallbackBase.clamp(scale.getFloat() * zoomScale, minScale, maxScale)
            val newOffset = clampZoomOffset(maxWidthPx, maxHeightPx, newScale, LongBox.plus(offset.value.packedValue, zoom))
            scale.setFloat(newScale)
            offset.value = LongBox(newOffset)
            // Reports zoomed only above 1.05, so a scale just over 1 still counts as not zoomed.
            onZoomChanged(newScale > 1.05f)

            for (pointer in pointers) {
                if (!LongBox.isEqual(PointerMath.positionChange(pointer, false), 0L)) {
                    pointer.consume()
                }
            }
        }
    }while(pointers.any { it.pressed })
}
