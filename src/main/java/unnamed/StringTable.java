/*
 * Protocol-buffer message with one repeated string field, strings_, backed by an ArrayBackedList.
 * dispatchMessage answers the runtime's generic requests for a new instance, builder, schema info,
 * default instance or parser, and newBuilder goes through it. addAllStrings appends values: it
 * first swaps a frozen list for a mutable copy and pre-grows capacity when the input's size is
 * known. It rejects null elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class StringTable extends GeneratedMessage
{
    /**
     * GET_PARSER creates this lazily; volatile makes the double-checked lock publish it to other
     * threads.
     */
    private static volatile Parser PARSER;
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static final StringTable DEFAULT_INSTANCE = new StringTable();
    /**
     * This starts as the shared empty list, which must not be written to; addAllStrings copies it
     * before any add.
     */
    private PersistentList strings_ = ArrayBackedList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(StringTable.class, DEFAULT_INSTANCE);
    }

    public static StringTable getDefaultInstance() {
        return StringTable.DEFAULT_INSTANCE;
    }

    public static StringTableBuilder newBuilder() {
        return (StringTableBuilder)((MessageBuilder)StringTable.DEFAULT_INSTANCE.dispatchMessage(MethodToInvoke.NEW_BUILDER));
    }

    @Override
    public final Object dispatchMessage(final MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringTable();
            }
            case NEW_BUILDER: {
                return new StringTableBuilder(StringTable.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                return new RawMessageInfo(StringTable.DEFAULT_INSTANCE, "", new Object[] { "strings_" });
            }
            case GET_DEFAULT_INSTANCE: {
                return StringTable.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser parser = StringTable.PARSER;
                if (parser == null) {
                    Parser messageParser;
                    synchronized (StringTable.class) {
                        messageParser = StringTable.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(StringTable.DEFAULT_INSTANCE);
                            StringTable.PARSER = messageParser;
                        }
                    }
                    return messageParser;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized.
                return (byte)1;
            }
            default: {
                // Unhandled request kinds throw a NullPointerException.
                throw null;
            }
        }
    }

    public final void addAllStrings(final Iterable iterable) {
        PersistentList strings_ = this.strings_;
        // A frozen list is replaced by a mutable copy with twice its size as capacity, e.g. 3
        // elements give room for 6.
        if (!((ArrayBackedList)strings_).isMutable) {
            final ArrayBackedList current = (ArrayBackedList)strings_;
            strings_ = current.mutableCopyWithCapacity(current.size * 2);
            this.strings_ = strings_;
        }
        final byte[] emptyBytes = ProtoInternal.EMPTY_BYTE_ARRAY;
        if (!(iterable instanceof LazyStringList)) {
            // NonBoxingCollection inputs are appended in one addAll call, with no null check here.
            if (iterable instanceof NonBoxingCollection) {
                final Collection collection = (Collection)iterable;
                ((ArrayBackedList)strings_).addAll(collection);
                return;
            }
            if (iterable instanceof Collection) {
                final int size = ((Collection)iterable).size();
                if (strings_ instanceof ArrayList) {
                    ((ArrayList)strings_).ensureCapacity(((ArrayBackedList)strings_).size + size);
                }
                else if (strings_ instanceof ArrayBackedList) {
                    final ArrayBackedList target = (ArrayBackedList)strings_;
                    final int needed = target.size + size;
                    final Object[] elements = target.elements;
                    if (needed > elements.length) {
                        // An empty backing array jumps to at least 10 slots.
                        if (elements.length == 0) {
                            target.elements = new Object[Math.max(needed, 10)];
                        }
                        else {
                            int length;
                            // Otherwise the array grows by half plus one, with a minimum of 10,
                            // until it fits, e.g. length 4 and needed 12 go from 4 to 10 to 16.
                            for (length = elements.length; length < needed; length = Math.max(length * 3 / 2 + 1, 10)) {
                            }
                            target.elements = Arrays.copyOf(target.elements, length);
                        }
                    }
                }
            }
            final ArrayBackedList list = (ArrayBackedList)strings_;
            // The size before this batch is what failOnNullElement receives when a null is met.
            final int start = list.size;
            // Random-access lists are walked by index and all others by iterator.
            if (iterable instanceof List && iterable instanceof RandomAccess) {
                final List source = (List)iterable;
                final int size = source.size();
                for (int i = 0; i < size; ++i) {
                    final Object value = source.get(i);
                    if (value == null) {
                        MessageBuilder.failOnNullElement(list, start);
                        // throw null ensures this path ends with a NullPointerException even if
                        // failOnNullElement returns.
                        throw null;
                    }
                    list.add(value);
                }
            }
            else {
                for (final Object value : iterable) {
                    if (value == null) {
                        MessageBuilder.failOnNullElement(list, start);
                        throw null;
                    }
                    list.add(value);
                }
            }
            return;
        }
        ((LazyStringList)iterable).getUnderlyingElements();
        Throws.classCast();
    }

    public final PersistentList getStringsList() {
        return this.strings_;
    }
}
