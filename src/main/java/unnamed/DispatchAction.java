/*
 * Function object that performs one of three unrelated actions on its receiver, chosen by the kind
 * code fixed at construction. Kind 0 reads a page of history rows from a SQL connection into
 * CacheEntity objects. Kind 1 builds a text selection path and appends it to a target path holder.
 * Any other kind calls a callback when the two stored ints match. The two ints serve as limit and
 * offset, as a start and end range, or as the values to compare, and any Throwable thrown inside
 * is rethrown unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

import java.util.ArrayList;

public final class DispatchAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the history query, 1 for the selection path, anything
     * else for the callback check.
     */
    public final int kind;
    public final Object payload;
    public final int first;
    public final int second;

    /**
     * Always sets kind 2, so the payload is used as the callback of the default branch.
     */
    public DispatchAction(int first, int second, Function0 payload) {
        this.kind = 2;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    public DispatchAction(int first, int second, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver) {
        try {
            switch (this.kind) {
                case 0: { // one page of history entries of the given type, ordered by viewedAt
                    String type = (String) this.payload;
                    SqlConnection connection = (SqlConnection) receiver;
                    // Forces a NullPointerException on a null connection before any statement is
                    // prepared.
                    connection.getClass();
                    SqlStatement statement = connection.prepareStatement(
                        "SELECT * FROM history WHERE type = ? ORDER BY viewedAt ASC LIMIT ? OFFSET ?");
                    try {
                        statement.bindString(1, type);
                        // first is bound as LIMIT and second as OFFSET, so first=20 and second=40
                        // return rows 41 to 60 in viewedAt order.
                        statement.bindInt(2, this.first);
                        statement.bindInt(3, this.second);
                        // Column indexes are resolved once, before the loop, and reused for every
                        // row.
                        int columnObjectId = CursorUtil.getColumnIndex(statement, "objectId");
                        int columnType = CursorUtil.getColumnIndex(statement, "type");
                        int columnViewedAt = CursorUtil.getColumnIndex(statement, "viewedAt");
                        int columnPayload = CursorUtil.getColumnIndex(statement, "payload");
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            list.add(
                                new CacheEntity(
                                    statement.getString(columnObjectId),
                                    statement.getString(columnType),
                                    statement.getLong(columnViewedAt),
                                    statement.getString(columnPayload)));
                        }
                        return list;
                    } finally {
                        // Runs even when reading a row throws, so the statement is closed on every
                        // path.
                        statement.close();
                    }
                }
                case 1: { // selection path of the range, shifted down by the top offset, added to the target path
                    PathHolder out = (PathHolder) this.payload;
                    TextSelection selection = (TextSelection) receiver;
                    TextLayoutState state = selection.state;
                    // Both ends are mapped to local indexes before they are checked against the
                    // text length.
                    int start = selection.localIndex(this.first);
                    int end = selection.localIndex(this.second);
                    CharSequence text = state.text;
                    if (start < 0 || start > end || end > text.length()) {
                        int length = text.length();
                        ErrorReporter.fail(StringBuilders.pair(start, end, "start(", ") or end(", ") is out of range [0..").append(length)
                                .append("], or start > end!").toString());
                    }
                    Path path = new Path();
                    TextLayoutHolder textLayout = state.textLayout;
                    textLayout.layout.getSelectionPath(start, end, path);
                    int topPadding = textLayout.topPadding;
                    // Shifts the path down by the layout's top padding; skipped when the padding
                    // is zero or the path is empty.
                    if (topPadding != 0 && !path.isEmpty()) {
                        path.offset(0.0F, topPadding);
                    }
                    PathHolder shifted = new PathHolder(path);
                    float top = selection.top;
                    // Packs the raw bits of 0.0 into the high 32 bits and the raw bits of top into
                    // the low 32 bits of one long.
                    shifted.setPacked(
                        ((long) Float.floatToRawIntBits(0.0F) << 32) |
                        (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
                    PathHolder.append(out, shifted);
                    return Unit.INSTANCE;
                }
                default: { // runs the callback when both stored values are equal
                    Function0 callback = (Function0) this.payload;
                    ((Bitmap) receiver).getClass();
                    if (this.first == this.second) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
