/*
 * copy merges optional overrides into a block style. Zero means unspecified for int arguments and
 * null for object arguments. A lineHeight whose bits 32 to 39 are all zero is also unspecified.
 * When every argument is unspecified or equal to the current value, the same instance is returned
 * and nothing is allocated.
 */
package unnamed;

public abstract class TextStyles {

	public static final int DEFAULT_INT;
	public static final long DEFAULT_LONG;

	static {
		DEFAULT_INT = 0;
		UnitKind[] types = UnitValues.TYPES;
		DEFAULT_LONG = UnitValues.UNSPECIFIED;
	}

	public static final BlockStyle copy(BlockStyle style, int alignment, int direction, long lineHeight, IndentSpec indent, PlatformSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec motion) {
		if (alignment == 0 || alignment == style.alignment) {
			UnitKind[] types = UnitValues.TYPES;
			// The mask 0xff00000000L selects bits 32 to 39 of the line height. If they are zero,
			// the line height counts as unspecified and passes this check whatever its low bits
			// hold.
			if (((lineHeight & 0xff00000000L) == 0L || UnitValues.areEqual(lineHeight, style.lineHeight))
					&& (indent == null || indent.equals(style.indent))
					&& (direction == 0 || direction == style.direction)
					&& (platformStyle == null || platformStyle.equals(style.platformStyle))
					&& (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle))
					&& (lineBreak == 0 || lineBreak == style.lineBreak)
					&& (hyphens == 0 || hyphens == style.hyphens)
					&& (motion == null || motion.equals(style.motion))) {
				return style;
			}
		}
		UnitKind[] types = UnitValues.TYPES;
		// Zero, null or an unspecified unit keeps the current value
		long newLineHeight = (lineHeight & 0xff00000000L) == 0L ? style.lineHeight : lineHeight;
		IndentSpec newIndent = indent == null ? style.indent : indent;
		int newAlignment = alignment == 0 ? style.alignment : alignment;
		int newDirection = direction == 0 ? style.direction : direction;
		PlatformSpec currentPlatformStyle = style.platformStyle;
		// This gives the same result as the other fields: a null argument keeps the current value,
		// and if that is null too, the result stays null.
		PlatformSpec newPlatformStyle = currentPlatformStyle != null && platformStyle == null ? currentPlatformStyle : platformStyle;
		LineHeightSpec newLineHeightStyle = lineHeightStyle == null ? style.lineHeightStyle : lineHeightStyle;
		int newLineBreak = lineBreak == 0 ? style.lineBreak : lineBreak;
		int newHyphens = hyphens == 0 ? style.hyphens : hyphens;
		MotionSpec newMotion = motion == null ? style.motion : motion;
		return new BlockStyle(newAlignment, newDirection, newLineHeight, newIndent, newPlatformStyle, newLineHeightStyle, newLineBreak, newHyphens, newMotion);
	}
}
