/*
 * Pastes clipboard text into an editable field and rebuilds the Compose span styles stored on it
 * as annotations. Only the first clip item's text is used. Plain text becomes a SelectionResult
 * with no styles. For Spanned text, each annotation keyed as a span style is Base64-decoded into a
 * Parcel and read as a tagged byte stream into a SpanStyleValue that covers that annotation's
 * range. When the controller reports it is editable, the result goes between the outputs of
 * ComposeKt.textBefore and textAfter, the cursor collapses after the pasted text, the value is
 * sent through onValueChange, the mode is reset to None and the state is marked modified.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

class ClipboardTextParseLambda(private val controller: SelectionController) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        // Nothing happens when no clipboard is attached; a non-null clipboard must be a
        // ClipboardSetter or the cast throws.
        val setter = controller.clipboard ?: return
        val translator = setter as ClipboardSetter

        val clipboardManager = translator.owner.clipboardManager()
        // Returns without any change when the system clipboard holds no primary clip.
        val clip = clipboardManager.primaryClip ?: return
        val message = SenderMessage(clip)
        // Only the first clip item is read; a null item or null text ends the paste.
        val itemAt = message.clip.getItemAt(0) ?: return
        val text = itemAt.text ?: return

        var annotatedString: SelectionResult? = null
        // Plain text carries no styles, so it is wrapped without a range list.
        if (text !is Spanned) {
            annotatedString = SelectionResult(text.toString())
        } else {
            val spanned = text as Spanned
            // Collects every Annotation span over the whole text; only those keyed as a Compose
            // span style are decoded below, and the others are skipped.
            val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
            val timePoint = ArrayList<AnnotatedRange>()
            // i is the last index; with no annotations it is -1 and the loop is skipped, otherwise
            // the loop visits 0 through i.
            val i = annotations.size - 1
            if (i >= 0) {
                var index = 0
                while (true) {
                    val annotation = annotations[index]
                    val key = annotation.key
                    if (key == "androidx.compose.text.SpanStyle") {
                        val start = spanned.getSpanStart(annotation)
                        val end = spanned.getSpanEnd(annotation)
                        val data = annotation.value
                        // The annotation value is Base64 text, decoded with default flags; its
                        // bytes fill the parcel, and the read position is reset to 0 before
                        // parsing.
                        val parcel = Parcel.obtain()
                        val bytes = Base64.decode(data, 0)
                        parcel.unmarshall(bytes, 0, bytes.size)
                        parcel.setDataPosition(0)
                        // Every field starts out unspecified or null, so a property that is
                        // missing from the stream stays unset in the resulting style.
                        var color = ColorConstants.unspecified
                        var fontSize = TextUnitValues.unspecified
                        var background = color
                        var localeList = fontSize
                        var fontWeight: FontWeightValue? = null
                        var fontStyle: FontStyleValue? = null
                        var fontSynthesis: FontSynthesisValue? = null
                        var fontFamily: String? = null
                        var baselineShift: BaselineShiftValue? = null
                        var textGeometricTransform: TextGeometricTransform? = null
                        var textDecoration: TextDecoration? = null
                        var shadow: ShadowValue? = null
                        // The stream is a run of one-byte tags, each followed by its payload.
                        // Parsing goes on while more than one byte remains. Each tag first checks
                        // that its payload fits and otherwise breaks out, keeping the fields read
                        // so far. A tag byte outside 1 to 12 reads nothing more, and the next byte
                        // is taken as a tag.
                        while (parcel.dataAvail() > 1) {
                            val tag = parcel.readByte().toInt()
                            if (tag == 1) {
                                // Tag 1 needs 8 bytes for the color long.
                                if (parcel.dataAvail() < 8) break
                                color = parcel.readLong()
                                // Color-space ids of 16 and above are shifted up by one
                                val colorSpace = color and 0x3fL
                                if (colorSpace >= 16L) {
                                    // Example: low six bits 0x10 become 0x11, while every higher
                                    // bit is kept.
                                    color = color and 0x3fL.inv() or (colorSpace + 1L)
                                }
                            } else if (tag == 2) {
                                // Tag 2 needs 5 bytes: a unit byte, then a float.
                                if (parcel.dataAvail() < 5) break
                                val unitType = parcel.readByte().toInt()
                                // Unit bytes 1 and 2 map to distinct unit constants; any other
                                // byte gives 0.
                                val unitConstant = when (unitType) {
                                    1 -> 4294967296L
                                    2 -> 8589934592L
                                    else -> 0L
                                }
                                val isTextUnit = TextUnitConstants.isSameUnit(unitConstant, 0L)
                                // When the constant matches 0 by isSameUnit, no float is read and
                                // the size stays unspecified; otherwise the float is joined with
                                // the unit through textUnitOf.
                                fontSize = if (isTextUnit) TextUnitValues.unspecified else ContextRunner.textUnitOf(unitConstant, parcel.readFloat())
                            } else if (tag == 3) {
                                if (parcel.dataAvail() < 4) break
                                val weight = parcel.readInt()
                                fontWeight = FontWeightValue(weight)
                            } else if (tag == 4) {
                                if (parcel.dataAvail() < 1) break
                                val styleVal = parcel.readByte().toInt()
                                // Only byte 1 gives style 1; every other byte, unknown ones
                                // included, gives 0.
                                val style = if (styleVal != 0 && styleVal == 1) 1 else 0
                                fontStyle = FontStyleValue(style)
                            } else if (tag == 5) {
                                if (parcel.dataAvail() < 1) break
                                val synthVal = parcel.readByte().toInt()
                                // Bytes 0 to 3 map to 0, 65535, 1 and 2; unknown bytes fall back
                                // to 0.
                                val synth = when (synthVal) {
                                    0 -> 0
                                    1 -> 65535
                                    2 -> 1
                                    3 -> 2
                                    else -> 0
                                }
                                fontSynthesis = FontSynthesisValue(synth)
                            } else if (tag == 6) {
                                // The family is read as a parcel string, with no byte-count check
                                // beforehand.
                                fontFamily = parcel.readString()
                            } else if (tag == 7) {
                                if (parcel.dataAvail() < 5) break
                                val unitType = parcel.readByte().toInt()
                                val unitConstant = when (unitType) {
                                    1 -> 4294967296L
                                    2 -> 8589934592L
                                    else -> 0L
                                }
                                val isTextUnit = TextUnitConstants.isSameUnit(unitConstant, 0L)
                                // Same unit-byte and float layout as tag 2, kept in localeList and
                                // passed right after the family in the style.
                                localeList = if (isTextUnit) TextUnitValues.unspecified else ContextRunner.textUnitOf(unitConstant, parcel.readFloat())
                            } else if (tag == 8) {
                                if (parcel.dataAvail() < 4) break
                                // Tag 8 holds one float for the baseline shift.
                                val shift = parcel.readFloat()
                                baselineShift = BaselineShiftValue(shift)
                            } else if (tag == 9) {
                                if (parcel.dataAvail() < 8) break
                                // Tag 9 holds two floats: X scale, then Y scale.
                                val scaleX = parcel.readFloat()
                                val scaleY = parcel.readFloat()
                                textGeometricTransform = TextGeometricTransform(scaleX, scaleY)
                            } else if (tag == 10) {
                                if (parcel.dataAvail() < 8) break
                                // Background uses the same 8-byte color layout and color-space
                                // adjustment as tag 1.
                                background = parcel.readLong()
                                val colorSpace = background and 0x3fL
                                if (colorSpace >= 16L) {
                                    background = background and 0x3fL.inv() or (colorSpace + 1L)
                                }
                            } else if (tag == 11) {
                                if (parcel.dataAvail() < 4) break
                                val decorInt = parcel.readInt()
                                // The underline and line-through masks mark each decoration; with
                                // both set, the masks are OR-ed into one decoration.
                                val isUnderlined = (decorInt and TextDecoration.UNDERLINE.mask) != 0
                                val isStrikethrough = (decorInt and TextDecoration.LINE_THROUGH.mask) != 0
                                val underline = TextDecoration.UNDERLINE
                                val lineThrough = TextDecoration.LINE_THROUGH
                                // With only one mask set, the shared UNDERLINE or LINE_THROUGH
                                // instance is reused; with neither set, the result is NONE.
                                textDecoration = when {
                                    isUnderlined && isStrikethrough -> {
                                        val decorations = listOf(underline, lineThrough)
                                        var combinedMask = 0
                                        for (idx in 0 until decorations.size) {
                                            combinedMask = combinedMask or decorations[idx].mask
                                        }
                                        TextDecoration(combinedMask)
                                    }
                                    isUnderlined -> underline
                                    isStrikethrough -> lineThrough
                                    else -> TextDecoration.NONE
                                }
                            } else if (tag == 12) {
                                // Tag 12 needs 20 bytes: an 8-byte color, then X offset, Y offset
                                // and blur as three 4-byte floats.
                                if (parcel.dataAvail() < 20) break
                                var shadowColor = parcel.readLong()
                                val colorSpace = shadowColor and 0x3fL
                                if (colorSpace >= 16L) {
                                    shadowColor = shadowColor and 0x3fL.inv() or (colorSpace + 1L)
                                }
                                val offsetX = parcel.readFloat()
                                val offsetY = parcel.readFloat()
                                // The two floats are packed into one long, with X's raw bits in
                                // the high 32 and Y's in the low 32; Y is masked so its sign bit
                                // cannot fill the high half. Example: X = 1.0f (0x3F800000) and Y
                                // = 0f give 0x3F80000000000000.
                                val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                                val blur = parcel.readFloat()
                                shadow = ShadowValue(shadowColor, offset, blur)
                            }
                        }
                        // Properties are passed by position; the two null slots are never filled
                        // from the stream, and fontSize, background and the tag 7 value stay
                        // unspecified unless their tags appeared.
                        val span = SpanStyleValue(
                            color,
                            fontSize,
                            fontWeight,
                            fontStyle,
                            fontSynthesis,
                            null,
                            fontFamily,
                            localeList,
                            baselineShift,
                            textGeometricTransform,
                            null,
                            background,
                            textDecoration,
                            shadow
                        )
                        // The style covers the annotation's own start and end in the clip text.
                        val annotated = AnnotatedRange(start, end, span)
                        timePoint.add(annotated)
                    }
                    // Checked before incrementing, so the last annotation, at index i, is still
                    // processed.
                    if (index == i) break
                    ++index
                }
            }
            val innerString = text.toString()
            // No paragraph styles are decoded, so finalList is null when no span annotation was
            // found and is the decoded range list otherwise.
            val paragraphStyles = emptyList<AnnotatedRange>()
            val finalList = if (timePoint.isEmpty() && paragraphStyles.isEmpty()) {
                null
            } else if (paragraphStyles.isEmpty()) {
                timePoint
            } else if (!timePoint.isEmpty()) {
                val combined = ArrayList<AnnotatedRange>(paragraphStyles.size + timePoint.size)
                var idx = 0
                val size = timePoint.size
                while (idx < size) {
                    combined.add(timePoint[idx])
                    idx++
                }
                val paraSize = paragraphStyles.size
                idx = 0
                while (idx < paraSize) {
                    combined.add(paragraphStyles[idx])
                    idx++
                }
                combined
            } else {
                paragraphStyles
            }
            // The style list and the plain text together form the pasted value.
            annotatedString = SelectionResult(finalList, innerString)
        }
        val finalText = annotatedString ?: return
        val host = controller
        val editable = host.isEditable()
        // A read-only field leaves the value untouched, although the clipboard has already been
        // read and parsed above.
        if (editable) {
            val value = host.currentValue()
            val length = host.currentValue().annotatedString.text.length
            // The new text is built from textBefore's result, then the pasted text, then
            // textAfter's result; each call takes the current value and its full text length.
            val before = ComposeKt.textBefore(value, length)
            val beforeBuilder = TextBuilder(before)
            beforeBuilder.append(finalText)
            val idx = beforeBuilder.build()
            val value2 = host.currentValue()
            val endLen = host.currentValue().annotatedString.text.length
            val after = ComposeKt.textAfter(value2, endLen)
            val afterBuilder = TextBuilder(idx)
            afterBuilder.append(after)
            val newText = afterBuilder.build()
            val selectionValue = host.currentValue()
            // The cursor collapses just past the pasted text, counted from selectionStart of the
            // current selection: a start of 3 with a 4-character paste gives cursor 7.
            val startIndex = SelectionUtils.selectionStart(selectionValue.selection)
            val newCursor = startIndex + finalText.text.length
            val textFieldValue = SelectionController.textFieldValueOf(newText, RangeUtils.rangeOf(newCursor, newCursor))
            // The new value is delivered through onValueChange before the mode is reset to None
            // and the state is flagged as modified.
            host.onValueChange.invoke(textFieldValue)
            host.setMode(SelectionMode.None)
            host.state.modified = true
        }
        return
    }
}
