/*
 * Joins an abstract base, whose subclasses supply view, intent, filter and frame-decoding hooks,
 * with a companion of helpers that hold no instance state. toByteArray and fromByteArray turn a
 * string-keyed map into bytes and back: a header, an entry count, then a type code, value and key
 * for each entry, capped at 10240 bytes. Each composable folds its parameters' change state into
 * three-bit slots and asks shouldRun whether to build. If so, it sets policy, locals, key hash and
 * modifier on each node it opens, and ends by storing a restart block. Other helpers copy
 * collections to arrays, pack bits, walk semantics trees, cancel work and reuse measure caches.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import com.prinolio.yue.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Knowledge
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

/**
 * Instances add no fields. The only concrete behaviour is the null default of getSynchronousResult
 * and the buffer check in decodeFrame; everything else is left to subclasses.
 */
abstract class Dispatchers {
    abstract fun getCode(): Int

    /**
     * Returns null for every context and input unless a subclass overrides it.
     */
    open fun getSynchronousResult(context: Context, o: Any?): QuickResult? {
        return null
    }

    abstract fun animateView(mask: Int, view: View): ViewPropertyAnimator

    abstract fun getMargin(intent: View, layoutParams: ViewGroup.MarginLayoutParams): Int

    abstract fun adjustFilters(paramArrayOfInputFilter: Array<InputFilter>): Array<InputFilter>

    /**
     * Entry point for frame decoding. decode is reached only after the buffer check, and it
     * receives input.buffer itself as its second argument.
     */
    fun decodeFrame(input: FrameInput): FrameResult {
        val byteBuffer = input.buffer
        // Requires position 0, a backing array and an array offset of 0, so array index i and
        // buffer index i name the same byte inside decode. A sliced or direct buffer fails this
        // check.
        Asserts.check(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decode(input, byteBuffer)
    }

    abstract fun createIntent(intent: Context, o: Any?): Intent

    /**
     * In the code shown, decode is called only from decodeFrame, after the buffer has passed the
     * layout check.
     */
    abstract fun decode(input: FrameInput, byteBuffer: ByteBuffer): FrameResult

    abstract fun parseResult(i: Int, o: Intent?): Any?

    abstract fun setPrimaryFlag(m: Boolean)

    abstract fun setSecondaryFlag(m: Boolean)

    companion object {
        @JvmField
        var sMethod: Method? = null

        // Shared constant instances, one per arity, with every component at positive infinity. The
        // four further below repeat this with negative infinity.
        @JvmField
        val FLOAT_DP_ONE_POSITIVE_INFINITY = FloatDpOne(Float.POSITIVE_INFINITY)
        @JvmField
        val FLOAT_DP_TWO_POSITIVE_INFINITY = FloatDpTwo(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        @JvmField
        val FLOAT_DP_THREE_POSITIVE_INFINITY = FloatDpThree(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )
        @JvmField
        val FLOAT_DP_FOUR_POSITIVE_INFINITY = FloatDpFour(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )
        @JvmField
        val FLOAT_DP_ONE_NEGATIVE_INFINITY = FloatDpOne(Float.NEGATIVE_INFINITY)
        @JvmField
        val FLOAT_DP_TWO_NEGATIVE_INFINITY = FloatDpTwo(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        @JvmField
        val FLOAT_DP_THREE_NEGATIVE_INFINITY =
            FloatDpThree(
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY
            )
        @JvmField
        val FLOAT_DP_FOUR_NEGATIVE_INFINITY = FloatDpFour(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

        // The shared zero-length result of collectionToArray, so every empty copy it returns is
        // this one instance.
        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any?>(0)

        @JvmField
        val LOOKUP_A = CachedLookup(LookupA(2), 246345688, false)
        @JvmField
        val LOOKUP_B = CachedLookup(LookupB(9), -1437727452, false)
        @JvmField
        val LOCK_OBJECT = Any()

        @JvmField
        val SHARED_POOL = SharedPoolHolder(ObjectFactory(11), 10)

        @JvmField
        val DEFAULT_STATE = DefaultState()

        // Runs the file operation and wraps I/O failures with the file they concern.
        @JvmStatic
        suspend fun runFileOperation(file: File, block: suspend () -> Any?): Any? {
            // The block's own result is returned as is, and exceptions that are not IOException
            // pass through untouched.
            try {
                return block()
            } catch (e: IOException) {
                // DataCorruptionException also reaches this catch as an IOException. It keeps its
                // own type and is re-created with the file in its message and the original as its
                // cause. Every other I/O failure is converted by UiSupport.toFileException.
                if (e !is DataCorruptionException) {
                    throw UiSupport.toFileException(file, e)
                }
                throw DataCorruptionException("Corruption in file $file", e)
            }
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // size only sets the first capacity; the loop trusts the iterator. If the collection
            // yields more or fewer elements than it reported, the array grows or is trimmed, and
            // it ends up exactly as long as what was read.
            val size = collection.size
            val empty = EMPTY_OBJECT_ARRAY
            if (size == 0) {
                return empty
            }
            val iterator = collection.iterator()
            // A collection that reports a nonzero size yet yields nothing also gets the shared
            // empty array.
            if (!iterator.hasNext()) {
                return empty
            }
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                // next counts the elements stored so far. Reaching capacity with more to come
                // triggers growth, while a full array with nothing left is returned without a
                // copy.
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half. With next = 4, (4 * 3 + 1) ushr 1 = 6, so a fifth
                    // element fits and the array is later trimmed to 5.
                    var newSize = (next * 3 + 1) ushr 1
                    // When the multiplication wraps and the step no longer exceeds next, capacity
                    // jumps to 2147483645. A count already at that limit ends in OutOfMemoryError.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than capacity: a copy holding exactly next elements is
                    // returned.
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Fills the caller's array when the reported size fits in it, otherwise a new array of
            // its component type. It marks the end with null when room is left, in line with the
            // Collection.toArray(T[]) contract.
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    // Empty collection with a non-empty array: only index 0 is nulled to mark the
                    // end. A zero-length array falls through and is returned untouched.
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?>
                    if (size <= array.size) {
                        result = array
                    } else {
                        // Reflection keeps the caller's component type, so a String array passed
                        // in yields a String array of length size. The passed array is then not
                        // written to.
                        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // Growth and the 2147483645 cap follow the same rule as in
                        // collectionToArray.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                // An exact fit, for example three elements into a length-3 array,
                                // returns without any null marker.
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Example: a length-5 array and three elements leave items at indexes
                            // 0 to 2, set array[3] = null and return the caller's array. A result
                            // that was newly allocated is trimmed to next instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // The reported size was positive but the iterator was empty, so this is handled
                // like an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun toByteArray(data: WorkData): ByteArray {
            // Keys are cast to String entry by entry, so a non-String key ends in
            // ClassCastException rather than being skipped.
            val valueMap = data.valueMap
            try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { output ->
                    output.writeShort(-21521)
                    output.writeShort(1)
                    // The entry count is written before the entries, so a reader knows how many
                    // type-value-key triples follow.
                    output.writeInt(valueMap.size)
                    for (entry in valueMap.entries) {
                        writeEntry(output, entry.key as String, entry.value)
                    }
                    output.flush()
                    // The check comes after flush, so the size covers the header and every entry.
                    // The IllegalStateException is not an IOException, so the catch below lets it
                    // reach the caller.
                    if (output.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                }
                return stream.toByteArray()
            } catch (e: IOException) {
                // On I/O failure the error is logged and an empty array is returned, which
                // fromByteArray turns back into WorkData.EMPTY.
                WorkLogger.get().error(DataLog.TAG, "Error in Data#toByteArray: ", e)
                return ByteArray(0)
            }
        }

        // Each entry is written as a type code, the value and then its key.
        @JvmStatic
        @Throws(IOException::class)
        fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
            // Null gets code 0 with no value bytes, and scalars get codes 1 to 7. readValue maps
            // the same codes back to the same boxed types, so the numbers on both sides must stay
            // in step.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                stream.writeUTF(value)
            } else {
                // Kotlin primitive arrays such as IntArray are not Array<*>, so they land here as
                // an unsupported type along with every other class.
                if (value !is Array<*>) {
                    ArgErrors.illegalArgument(
                        StringUtils.concat("Unsupported value type ", ClassRefs.of(value.javaClass).qualifiedName())
                    )
                    return
                }
                // The array's runtime class, compared through ClassRefs.of, must be one of the
                // seven boxed element array types. For instance, an Array<Any?> that happens to
                // hold only strings is not one of them.
                val type = ClassRefs.of(value.javaClass)
                val code: Int
                if (type == ClassRefs.of(Array<Boolean>::class.java)) {
                    code = 8
                } else if (type == ClassRefs.of(Array<Byte>::class.java)) {
                    code = 9
                } else if (type == ClassRefs.of(Array<Int>::class.java)) {
                    code = 10
                } else if (type == ClassRefs.of(Array<Long>::class.java)) {
                    code = 11
                } else if (type == ClassRefs.of(Array<Float>::class.java)) {
                    code = 12
                } else if (type == ClassRefs.of(Array<Double>::class.java)) {
                    code = 13
                } else {
                    if (type != ClassRefs.of(Array<String>::class.java)) {
                        ArgErrors.illegalArgument(
                            StringUtils.concat("Unsupported value type ", ClassRefs.of(value.javaClass).simpleName())
                        )
                        return
                    }
                    code = 14
                }
                // Array codes 8 to 14 follow the scalar codes in the same element-type order.
                stream.writeByte(code)
                // The length comes first so readValue can allocate an array of that size before
                // reading the elements.
                stream.writeInt(value.size)
                for (element in value) {
                    when (code) {
                        // Null elements in the boolean and numeric arrays are written as false or
                        // zero, and they read back as that value, not as null.
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        // A null string element is written as this fixed marker, and readValue
                        // turns the marker back into null.
                        14 -> stream.writeUTF(
                            (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                        )
                    }
                }
            }
            // The key follows the value. fromByteArray calls readValue before readUTF for the key,
            // so both sides must keep this order or every later entry is misread.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun packedIntsToFloatBits(value: Long): Long {
            // Treats the long as two ints, a high half and a low half, converts each to float and
            // stores its raw bits in the same half. Example: high 3 and low 5 give 3.0f bits
            // 0x40400000 on top and 5.0f bits 0x40A00000 below.
            val high = (value shr 32).toInt().toFloat().toRawBits().toLong()
            // The low half is masked because toLong sign-extends. A negative float such as -1.0f
            // has its top bit set and would otherwise fill the high half with ones.
            return ((value and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun spreadFlags(flags: Int): Int {
            // Works on three-bit groups starting at bit 0. In each group the middle bit becomes
            // middle OR top and the top bit becomes middle AND top, while each group's bottom bit
            // and bits 30 and 31 pass through. Example: 0b100 gives 0b010, 0b110 stays 0b110 and
            // 0b010 stays 0b010.
            val low = 0x12492492 and flags
            val high = 0x24924924 and flags
            return (flags and 0xc9249249L.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
        }

        @JvmStatic
        fun averageLineSize(info: GridLayoutInfo): Int {
            // Items are grouped into runs of consecutive entries with the same row (vertical) or
            // column (horizontal). Each run contributes its largest size, and the mean of those
            // maxima plus itemSpacing is returned.
            val orientation = info.orientation
            val items = info.visibleItems
            val vertical = orientation == LayoutOrientation.Vertical
            // No visible items gives 0 before any line is counted.
            if (items.isEmpty()) {
                return 0
            }
            var index = 0
            var total = 0
            var lines = 0
            while (index < items.size) {
                val item = items[index] as GridItemInfo
                val line = if (vertical) item.row else item.column
                // Items whose line index is -1 are skipped and do not count as a line.
                if (line == -1) {
                    index++
                    continue
                }
                var maxSize = 0
                // Consumes the whole run. A line that reappears after another line is counted
                // again as a separate run.
                while (index < items.size) {
                    val current = items[index] as GridItemInfo
                    if ((if (vertical) current.row else current.column) != line) {
                        break
                    }
                    // packedSize holds two 32-bit halves: the low half is the size for vertical
                    // layouts, the high half for horizontal ones.
                    maxSize = Math.max(
                        maxSize,
                        (if (vertical) (items[index] as GridItemInfo).packedSize and 0xffffffffL
                        else (items[index] as GridItemInfo).packedSize shr 32).toInt()
                    )
                    index++
                }
                total += maxSize
                lines++
            }
            // Integer mean. Example: vertical rows 0, 0 and 1 with sizes 100, 120 and 80 and
            // spacing 8 give (120 + 80) / 2 + 8 = 108.
            return total / lines + info.itemSpacing
        }

        // Walks the semantics tree and reports every visible node that can scroll, with its depth.
        @JvmStatic
        fun collectScrollableNodes(node: SemanticNode, depth: Int, visitor: ScrollableNodeVisitor) {
            // An explicit stack, starting with room for 16, replaces recursion for plain nodes.
            // Recursion is used only below a scrollable node, where the depth must rise.
            val pending = NodeVector(arrayOfNulls<SemanticNode>(16))
            var children = node.children(false, false)
            while (true) {
                // Children are appended at the end and popped from the end, so siblings are
                // visited last to first.
                pending.addAll(pending.size, children)
                while (true) {
                    var size = pending.size
                    if (size == 0) {
                        return
                    }
                    size--
                    val child = pending.removeAt(size) as SemanticNode
                    val hidden = NodeChecks.isHidden(child)
                    val config = child.config
                    val props = config.props
                    // A node hidden by NodeChecks or carrying SemanticKeys.HIDDEN is dropped with
                    // its whole subtree, since its children are never pushed.
                    if (!hidden && !props.contains(SemanticKeys.HIDDEN)) {
                        // A visible node without a coordinator stops the walk with the error
                        // thrown here.
                        val coordinator = child.findCoordinator()
                            ?: throw NodeHelpers.stateError("Expected semantics node to have a coordinator.")
                        val bounds = ViewSupport.roundBounds(LayoutSupport.windowBounds(coordinator, true))
                        // Bounds are rounded in window coordinates. A node with zero width or
                        // height is skipped together with its subtree.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollBy = ScrollActions.SCROLL_BY
                            val action = config.props.get(scrollBy) as Function2<*, *, *>?
                            val range = props.get(SemanticKeys.SCROLL_RANGE) as ScrollRange?
                            if (action != null && range != null && (range.maxValue.invoke() as Number).toFloat() > 0.0f) {
                                // Depth grows only at scrollable nodes. A scrollable below a call
                                // at depth 0 is reported with 1, and scrollables inside it with 2,
                                // however many plain nodes lie between them.
                                val childDepth = 1 + depth
                                visitor.invoke(ScrollableNodeInfo(child, childDepth, bounds, coordinator))
                                collectScrollableNodes(child, childDepth, visitor)
                                // Its subtree was handled by the recursive call, so its children
                                // are not pushed here.
                                continue
                            }
                            // For a plain visible node the children are fetched and the inner loop
                            // is left, so the outer loop pushes them before popping again.
                            children = child.children(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun floatAnimatable(value: Float): AnimatedValue {
            return AnimatedValue(value, LayoutModifiers.FLOAT_CONVERTER, 0.01f, 8)
        }

        @JvmStatic
        fun ArtistRow(artist: Artist, rank: Int, onClick: () -> Unit, composer: ComposeContext, changed: Int) {
            val c = composer as ComposeContextImpl
            // Opens a restart group under this fixed key, and endRestart at the end closes it.
            // Every path in between must close each group or node it opens.
            c.startRestart(678697959)
            var dirty: Int
            // Each parameter owns a three-bit slot in dirty: artist bits 1 to 3, rank 4 to 6,
            // onClick 7 to 9. A slot the caller already filled is kept. An empty slot is set by
            // comparing with the stored value, 4 meaning changed and 2 unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (c.changedInstance(artist)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInt(rank)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onClick)) 256 else 128)
            }
            // The 0x93 mask keeps bit 0 and the low bit of each slot, and it equals 146 only when
            // every slot reads unchanged and bit 0 is clear. Example: a changed artist gives dirty
            // 4|16|128 = 148, which masks to 144, so the row is built; with all three unchanged it
            // masks to 146.
            if (c.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                val base = EmptyModifier.INSTANCE
                val rowModifier = LayoutModifiers.padding(
                    ViewSupport.onClick(SizeModifiers.fillWidth(base, 1.0f), false, null, onClick, 15),
                    10.0f
                )
                val rowCenter = UiDefaults.ROW_CENTER
                val rowPolicy = RowPolicies.row(Arrangements.START, rowCenter, c, 48)
                val rowHash = c.keyHash.hashCode()
                val rowLocals = c.localMap()
                val rowMaterialized = Materializer.materialize(c, rowModifier)
                // The first composition creates a layout node; later ones reuse the existing node
                // and only update the values set below.
                c.startNode()
                val inserting = c.inserting
                val factory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                val setPolicy = UiDefaults.SET_MEASURE_POLICY
                // Measure policy, composition locals, key hash and materialized modifier are
                // applied in this order, the same order used for every node in this file.
                UiSupport.setNodeValue(c, setPolicy, rowPolicy)
                val setLocals = UiDefaults.SET_LOCALS
                UiSupport.setNodeValue(c, setLocals, rowLocals)
                val setHash = UiDefaults.SET_KEY_HASH
                UiSupport.setNodeValue(c, setHash, rowHash)
                UiSupport.applyKeyHash(c)
                val setModifier = UiDefaults.SET_MODIFIER
                UiSupport.setNodeValue(c, setModifier, rowMaterialized)
                // A 40-square box centred on its content, holding either a medal or the place
                // number.
                val badgeModifier = SizeModifiers.size(base, 40.0f)
                val badgePolicy = BoxPolicies.box(UiDefaults.CENTER, false)
                val badgeHash = c.keyHash.hashCode()
                val badgeLocals = c.localMap()
                val badgeMaterialized = Materializer.materialize(c, badgeModifier)
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                UiSupport.setNodeValue(c, setPolicy, badgePolicy)
                UiSupport.setNodeValue(c, setLocals, badgeLocals)
                NodeHelpers.setKeyHash(badgeHash, c, setHash, c)
                UiSupport.setNodeValue(c, setModifier, badgeMaterialized)
                // The first three places get a medal, the rest their number.
                if (rank < 3) {
                    // The medal and number branches use different group keys, so the composer can
                    // tell them apart when rank crosses 3.
                    c.startGroup(1176043464)
                    // Rank 0 shows ic_medal_1, rank 1 shows ic_medal_2 and rank 2 shows
                    // ic_medal_3.
                    Images.image(
                        Painters.resource(
                            if (rank != 0) (if (rank != 1) drawable.ic_medal_3 else drawable.ic_medal_2) else drawable.ic_medal_1,
                            0,
                            c
                        ), null, SizeModifiers.size(base, 30.0f), null, null, 0.0f, null, c, 440, 120
                    )
                    c.endGroup(false)
                } else {
                    c.startGroup(1176543091)
                    // From the fourth place on, rank + 1 is shown, so rank 3 prints 4.
                    TextViews.text(
                        (rank + 1).toString(), null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 24576, 0, 262126
                    )
                    c.endGroup(false)
                }
                // Closes the badge box, so the avatar, name and count below become children of the
                // row.
                c.endGroup(true)
                val avatar = artist.avatar
                // The avatar is padded by 10, sized 50 and clipped to a circle.
                val avatarModifier =
                    UiSupport.clipTo(SizeModifiers.size(LayoutModifiers.padding(base, 10.0f), 50.0f), Shapes.CIRCLE)
                // With a known objectId the image gets hero_artist_ followed by that id; without
                // one, null is passed in that argument.
                val objectId = artist.objectId
                MediaSupport.remoteImage(
                    avatar, avatarModifier, null, null, false, false, null, 0, 0,
                    if (objectId != null) "hero_artist_$objectId" else null, c, 384, 504
                )
                val name = artist.name
                val nameSize = TextUnits.sp(16)
                val weight = TextWeight.STRONG
                // WeightModifier(1.0f, true) gives the name the row's remaining width, which
                // pushes the flower and count to the end.
                TextViews.text(
                    name, WeightModifier(1.0f, true), 0L, nameSize, null, weight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, c, 1597440, 0, 262060
                )
                Images.image(
                    Painters.resource(drawable.ic_flower, 0, c), "\u732e\u82b1", SizeModifiers.size(base, 24.0f), null,
                    null, 0.0f, null, c, 440, 120
                )
                // ratingCount is shown as plain text in the gray_dark colour, in a 50-wide box
                // with 10 of start padding.
                val count = artist.ratingCount.toString()
                val gray = ResourceColors.colorRes(c, R.color.gray_dark)
                TextViews.text(
                    count, SizeModifiers.width(LayoutModifiers.paddingSides(base, 10.0f, 0.0f, 0.0f, 0.0f, 14), 50.0f),
                    gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 48, 0, 262136
                )
                // Closes the row node.
                c.endGroup(true)
            } else {
                // When shouldRun refuses, skipRest is called instead of emitting the row.
                c.skipRest()
            }
            // endRestart may return null. When it gives a scope, its block is set to
            // ArtistRowRestart, built from the same four arguments and changed.
            val scope = c.endRestart()
            if (scope != null) {
                scope.block = ArtistRowRestart(artist, rank, onClick, changed)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ArtistList(list: List<*>, onItem: (Any?) -> Unit, composer: ComposeContext, changed: Int) {
            val c = composer as ComposeContextImpl
            c.startRestart(-834185621)
            // Both slots are always compared here, and changed is only OR-ed in: list in bits 1 to
            // 3, onItem in bits 4 to 6.
            val dirty = (if (c.changedInstance(list)) 4 else 2) or changed or (if (c.changedInstance(onItem)) 32 else 16)
            // Mask 0x13 keeps bit 0 and the low bit of the two slots; 18 means both are unchanged
            // and bit 0 is clear.
            if (c.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                val modifier = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f)
                // The content lambda is rebuilt when list differs from the stored one or onItem's
                // slot reads 32 (changed). Otherwise the remembered lambda is reused.
                val invalid = c.changedInstance(list) or ((dirty and 0x70) == 32)
                var content = c.remembered()
                // Remember.EMPTY marks a slot with nothing stored yet, so the first composition
                // always creates the content.
                if (invalid || content === Remember.EMPTY) {
                    content = ArtistListContent(1, onItem, list)
                    c.remember(content)
                }
                LazyColumns.column(
                    modifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, c, 6, 510
                )
            } else {
                c.skipRest()
            }
            val scope = c.endRestart()
            if (scope != null) {
                scope.block = ArtistListRestart(changed, 3, onItem, list)
            }
        }

        @JvmStatic
        fun newJob(): Buffer {
            val job = Buffer(true)
            job.attachParent(null)
            return job
        }

        @JvmStatic
        fun ArtistDialog(list: List<*>, onDismiss: () -> Unit, composer: ComposeContext, changed: Int) {
            val c = composer as ComposeContextImpl
            c.startRestart(-792193800)
            // The slot layout matches ArtistList: list in bits 1 to 3 and onDismiss in bits 4 to
            // 6, both always compared.
            val dirty = (if (c.changedInstance(list)) 4 else 2) or changed or (if (c.changedInstance(onDismiss)) 32 else 16)
            if (c.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // ((dirty shr 3) and 0xe) moves onDismiss's slot from bits 4 to 6 into bits 1 to
                // 3, matching onDismiss as the callee's first argument. 0x180 is OR-ed in beside
                // it.
                androidx.compose.ui.window.d.a(
                    onDismiss, null, LambdaSupport.lambda(-1792090111, DialogLambda(onDismiss, list), c), c,
                    ((dirty shr 3) and 0xe) or 0x180, 2
                )
            } else {
                c.skipRest()
            }
            val scope = c.endRestart()
            if (scope != null) {
                // The restart block is a DialogLambda built from list, onDismiss, changed and 2, a
                // different constructor from the content lambda above.
                scope.block = DialogLambda(list, onDismiss, changed, 2)
            }
        }

        @JvmStatic
        fun KnowledgeCard(
            knowledge: Knowledge,
            widthFraction: Float,
            onClick: (Any?) -> Unit,
            onSecondaryClick: (Any?) -> Unit,
            composer: ComposeContext,
            changed: Int
        ) {
            val c = composer as ComposeContextImpl
            c.startRestart(-1861856154)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Four slots: knowledge in bits 1 to 3, widthFraction 4 to 6, onClick 7 to 9 and
                // onSecondaryClick 10 to 12. Slots the caller already filled are kept.
                dirty = (if (c.changedInstance(knowledge)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedFloat(widthFraction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onSecondaryClick)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 means all four are
            // unchanged and bit 0 is clear.
            if (c.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val shape = Shapes.rounded(16.0f)
                // Cards with an image stay transparent; the others use their own background colour.
                val colors = CardSupport.cardColors(
                    if (!StringChecks.isBlank(knowledge.image)) Colors.TRANSPARENT else TextUnits.parseColor(knowledge.backgroundColor),
                    c,
                    0
                )
                val elevation = CardSupport.cardElevation(0.0f, 62)
                // The card spans widthFraction of the available width, for example 0.5 for half,
                // and has a fixed height of 600.
                Cards.card(
                    SizeModifiers.height(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, widthFraction), 600.0f), shape,
                    colors, elevation,
                    LambdaSupport.lambda(-2550988, KnowledgeCardContent(knowledge, 0, onClick, onSecondaryClick), c), c,
                    196608, 16
                )
            } else {
                c.skipRest()
            }
            val scope = c.endRestart()
            if (scope != null) {
                scope.block = KnowledgeCardRestart(knowledge, widthFraction, onClick, onSecondaryClick, changed)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun SearchScreen(
            state: SearchState,
            gridState: GridState,
            container: FrameLayout,
            onClose: () -> Unit,
            onSearch: () -> Unit,
            onShare: () -> Unit,
            onHistory: () -> Unit,
            onScroll: (Any?, Any?) -> Unit,
            onItemClick: (Any?) -> Unit,
            onItemAction: (Any?) -> Unit,
            onItemExtra: (Any?) -> Unit,
            composer: ComposeContext,
            changed: Int
        ) {
            val center = UiDefaults.CENTER
            val c = composer as ComposeContextImpl
            c.startRestart(-2004544137)
            // Ten parameters fill ten slots of dirty in order, from state in bits 1 to 3 through
            // onItemAction in bits 28 to 30. onItemExtra does not fit and gets slot 0 of dirty1.
            // Every slot is compared here; changed is only OR-ed in.
            val dirty = changed or (if (c.changedInstance(state)) 4 else 2) or (if (c.changedValue(gridState)) 32 else 16) or
                (if (c.changedInstance(container)) 256 else 128) or (if (c.changedInstance(onClose)) 2048 else 1024) or
                (if (c.changedInstance(onSearch)) 16384 else 8192) or (if (c.changedInstance(onShare)) 131072 else 65536) or
                (if (c.changedInstance(onHistory)) 1048576 else 524288) or
                (if (c.changedInstance(onScroll)) 8388608 else 4194304) or
                (if (c.changedInstance(onItemClick)) 67108864 else 33554432) or
                (if (c.changedInstance(onItemAction)) 536870912 else 268435456)
            val dirty1 = if (!c.changedInstance(onItemExtra)) 2 else 4
            // Runs unless all ten dirty slots read unchanged with bit 0 clear (masked value
            // 306783378) and onItemExtra's slot reads 2.
            if (c.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                val fraction: Float
                // Wide screens give the loading indicator and grid items half the width; others
                // give them all of it.
                if (ScreenInfo.isWide(c)) {
                    fraction = 0.5f
                } else {
                    fraction = 1.0f
                }
                val fill = SizeModifiers.FILL_ALL
                val rootModifier = UiSupport.withBackground(fill, Colors.BLACK, ResourceColors.RECT_SHAPE)
                val topStart = UiDefaults.TOP_START
                val rootPolicy = BoxPolicies.box(topStart, false)
                val rootHash = c.keyHash.hashCode()
                val rootLocals = c.localMap()
                val rootMaterialized = Materializer.materialize(c, rootModifier)
                c.startNode()
                val inserting = c.inserting
                val factory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                val setPolicy = UiDefaults.SET_MEASURE_POLICY
                UiSupport.setNodeValue(c, setPolicy, rootPolicy)
                val setLocals = UiDefaults.SET_LOCALS
                UiSupport.setNodeValue(c, setLocals, rootLocals)
                val setHash = UiDefaults.SET_KEY_HASH
                UiSupport.setNodeValue(c, setHash, rootHash)
                UiSupport.applyKeyHash(c)
                val setModifier = UiDefaults.SET_MODIFIER
                UiSupport.setNodeValue(c, setModifier, rootMaterialized)
                val items = state.items
                val history = state.history
                val empty = items.isEmpty()
                val base = EmptyModifier.INSTANCE
                val box = BoxArea.INSTANCE
                // The indicator appears only when there are no items and loading is set. An empty
                // list that is not loading still renders the grid.
                if (empty && state.loading) {
                    c.startGroup(390926064)
                    Loading.indicator(
                        LayoutModifiers.paddingSides(
                            SizeModifiers.fillWidth(box.align(base, center), fraction), 16.0f, 0.0f, 16.0f, 0.0f, 10
                        ), c, 0
                    )
                    c.endGroup(false)
                } else {
                    c.startGroup(391221463)
                    LayoutSupport.staggeredGrid(
                        state.items, gridState, onScroll, LayoutModifiers.paddingSides(fill, 16.0f, 0.0f, 16.0f, 0.0f, 10),
                        6, 5, 26.0f, onItemClick, null,
                        LambdaSupport.lambda(-1494281752, GridItemContent(fraction, onItemAction, onItemExtra), c), c,
                        (dirty and 0x70) or 0x301b6c00 or ((dirty shr 15) and 0x380) or ((dirty shr 3) and 0x1c00000), 256
                    )
                    c.endGroup(false)
                }
                val closeIcon = Painters.resource(drawable.ic_close_round, 0, c)
                val white = Colors.WHITE
                val closeTint = TintFilter(white, 5)
                // Close button at the top start: 50 square, white tint, calling onClose.
                Images.image(
                    closeIcon, "\u5173\u95ed",
                    LayoutModifiers.padding(
                        ViewSupport.onClick(
                            SizeModifiers.size(
                                LayoutModifiers.paddingSides(box.align(base, topStart), 20.0f, 40.0f, 0.0f, 0.0f, 12), 50.0f
                            ), false, null, onClose, 15
                        ), 10.0f
                    ), null, null, 0.0f, closeTint, c, 1572920, 56
                )
                val rowBottom = UiDefaults.ROW_BOTTOM
                val topEnd = UiDefaults.TOP_END
                // Action row aligned to the top end, holding the search, share and history
                // buttons.
                val actionsModifier = LayoutModifiers.paddingSides(box.align(base, topEnd), 0.0f, 40.0f, 0.0f, 0.0f, 13)
                val actionsPolicy = RowPolicies.row(Arrangements.START, rowBottom, c, 48)
                val actionsHash = c.keyHash.hashCode()
                val actionsLocals = c.localMap()
                val actionsMaterialized = Materializer.materialize(c, actionsModifier)
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                UiSupport.setNodeValue(c, setPolicy, actionsPolicy)
                UiSupport.setNodeValue(c, setLocals, actionsLocals)
                NodeHelpers.setKeyHash(actionsHash, c, setHash, c)
                UiSupport.setNodeValue(c, setModifier, actionsMaterialized)
                val searchIcon = Painters.resource(drawable.ic_search_r, 0, c)
                val searchTint = TintFilter(white, 5)
                Images.image(
                    searchIcon, "\u641c\u7d22",
                    LayoutModifiers.padding(
                        ViewSupport.onClick(
                            SizeModifiers.size(LayoutModifiers.paddingSides(base, 0.0f, 0.0f, 10.0f, 0.0f, 11), 50.0f),
                            false, null, onSearch, 15
                        ), 8.0f
                    ), null, null, 0.0f, searchTint, c, 1572920, 56
                )
                val shareIcon = Painters.resource(drawable.ic_wechat_share, 0, c)
                val shareTint = TintFilter(white, 5)
                Images.image(
                    shareIcon, "\u5fae\u4fe1\u5206\u4eab",
                    LayoutModifiers.padding(
                        ViewSupport.onClick(
                            SizeModifiers.size(LayoutModifiers.paddingSides(base, 0.0f, 0.0f, 10.0f, 0.0f, 11), 50.0f),
                            false, null, onShare, 15
                        ), 10.0f
                    ), null, null, 0.0f, shareTint, c, 1572920, 56
                )
                // History button box. Its count badge is drawn inside it, so the badge aligns to
                // the box's top end.
                val historyModifier = LayoutModifiers.paddingSides(base, 0.0f, 0.0f, 30.0f, 10.0f, 3)
                val historyPolicy = BoxPolicies.box(topStart, false)
                val historyHash = c.keyHash.hashCode()
                val historyLocals = c.localMap()
                val historyMaterialized = Materializer.materialize(c, historyModifier)
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                UiSupport.setNodeValue(c, setPolicy, historyPolicy)
                UiSupport.setNodeValue(c, setLocals, historyLocals)
                NodeHelpers.setKeyHash(historyHash, c, setHash, c)
                UiSupport.setNodeValue(c, setModifier, historyMaterialized)
                Images.image(
                    Painters.resource(drawable.ic_last, 0, c), "\u5386\u53f2\u8bb0\u5f55",
                    ViewSupport.onClick(SizeModifiers.size(base, 32.0f), false, null, onHistory, 15), null, null, 0.0f,
                    null, c, 56, 120
                )
                // Badge with the number of history entries.
                if (!history.isEmpty()) {
                    c.startGroup(-1768257778)
                    val count = history.size.toString()
                    val yellow = ResourceColors.colorRes(c, R.color.yellow)
                    val countSize = TextUnits.sp(12)
                    // The badge shows the history size in 12sp yellow text on a 20-wide
                    // logo_yellow circle, offset by 5 and -5 from the box's top end.
                    TextViews.text(
                        count,
                        SizeModifiers.wrapSize(
                            UiSupport.withBackground(
                                SizeModifiers.size(LambdaSupport.offset(box.align(base, topEnd), 5.0f, -5.0f), 20.0f),
                                ResourceColors.colorRes(c, R.color.logo_yellow), Shapes.CIRCLE
                            )
                        ), yellow, countSize, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                        null, c, 24576, 0, 261096
                    )
                } else {
                    // Empty history still opens a group with its own key, so the shared endGroup
                    // below closes whichever branch ran.
                    c.startGroup(-1777777413)
                }
                // Closes the badge group, then the history box, then the action row, in reverse of
                // the order they were opened.
                c.endGroup(false)
                c.endGroup(true)
                c.endGroup(true)
                // The view factory is rebuilt only when container differs from last time, so the
                // same FrameLayout keeps the same factory.
                val changedContainer = c.changedInstance(container)
                var viewBlock = c.remembered()
                if (changedContainer || viewBlock === Remember.EMPTY) {
                    viewBlock = ViewFactory(container, 1)
                    c.remember(viewBlock)
                }
                // Embeds the view at the bottom centre, at full width up to 480.
                ViewSupport.embedView(
                    viewBlock as (Any?) -> Unit,
                    SizeModifiers.fillWidth(SizeModifiers.maxWidth(box.align(base, UiDefaults.BOTTOM_CENTER), 480.0f, 1), 1.0f),
                    null, c, 0, 4
                )
                // Closes the root box.
                c.endGroup(true)
            } else {
                c.skipRest()
            }
            val scope = c.endRestart()
            if (scope != null) {
                scope.block = SearchScreenRestart(
                    state, gridState, container, onClose, onSearch, onShare, onHistory, onScroll, onItemClick,
                    onItemAction, onItemExtra, changed
                )
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun DetailOverlay(
            pages: List<*>,
            initialPage: Int,
            view: ImageView,
            fadePages: Boolean,
            expanded: Boolean,
            showCorrection: Boolean,
            likeText: String,
            description: String,
            showDescription: Boolean,
            showPeople: Boolean,
            peopleText: String,
            searchKeyword: String,
            showSecondSearch: Boolean,
            secondKeyword: String,
            showLike: Boolean,
            showAddress: Boolean,
            address: String,
            showFaceInfo: Boolean,
            roleText: String,
            faceText: String,
            showFaceSwap: Boolean,
            actionTextRes: Int,
            actionIconRes: Int,
            showShare: Boolean,
            showAction: Boolean,
            liked: Boolean,
            onLikeToggle: (Any?) -> Unit,
            onPageChange: (Any?) -> Unit,
            onPageClick: () -> Unit,
            onBack: () -> Unit,
            onAction: () -> Unit,
            onShareWechat: () -> Unit,
            onShareMoment: () -> Unit,
            onFaceSwap: () -> Unit,
            onSearch: () -> Unit,
            onSecondSearch: () -> Unit,
            onCorrection: () -> Unit,
            onFaceInfo: () -> Unit,
            onPageLongClick: () -> Unit,
            onPageEvent: (Any?) -> Unit,
            composer: ComposeContext,
            changed: Int
        ) {
            val c = composer as ComposeContextImpl
            c.startRestart(-1208535519)
            // dirty holds pages through showPeople in slots 0 to 9. dirty1 to dirty4 continue with
            // the remaining parameters in declaration order, and onPageEvent sits alone in dirty4.
            val changedPages = c.changedInstance(pages)
            var dirty = changed or (if (changedPages) 4 else 2)
            dirty = dirty or (if (c.changedInt(initialPage)) 32 else 16)
            dirty = dirty or (if (c.changedInstance(view)) 256 else 128)
            dirty = dirty or (if (c.changedBool(fadePages)) 2048 else 1024)
            dirty = dirty or (if (c.changedBool(expanded)) 16384 else 8192)
            dirty = dirty or (if (c.changedBool(showCorrection)) 131072 else 65536)
            dirty = dirty or (if (c.changedValue(likeText)) 1048576 else 524288)
            dirty = dirty or (if (c.changedValue(description)) 8388608 else 4194304)
            dirty = dirty or (if (c.changedBool(showDescription)) 67108864 else 33554432)
            dirty = dirty or (if (c.changedBool(showPeople)) 536870912 else 268435456)
            val dirty1 = (if (c.changedValue(peopleText)) 4 else 2) or (if (c.changedValue(searchKeyword)) 32 else 16) or
                (if (c.changedBool(showSecondSearch)) 256 else 128) or (if (c.changedValue(secondKeyword)) 2048 else 1024) or
                (if (c.changedBool(showLike)) 16384 else 8192) or (if (c.changedBool(showAddress)) 131072 else 65536) or
                (if (c.changedValue(address)) 1048576 else 524288) or (if (c.changedBool(showFaceInfo)) 8388608 else 4194304) or
                (if (c.changedValue(roleText)) 67108864 else 33554432) or (if (c.changedValue(faceText)) 536870912 else 268435456)
            // Slot 5 of dirty2 holds no parameter and is fixed at 0x30000. Its low bit is set, so
            // it always reads unchanged and never forces the body to run.
            val dirty2 = 0x30000 or (if (c.changedBool(showFaceSwap)) 4 else 2) or (if (c.changedInt(actionTextRes)) 32 else 16) or
                (if (c.changedInt(actionIconRes)) 256 else 128) or (if (c.changedBool(showShare)) 2048 else 1024) or
                (if (c.changedBool(showAction)) 16384 else 8192) or (if (c.changedBool(liked)) 1048576 else 524288) or
                (if (c.changedInstance(onLikeToggle)) 8388608 else 4194304) or
                (if (c.changedInstance(onPageChange)) 67108864 else 33554432) or
                (if (c.changedInstance(onPageClick)) 536870912 else 268435456)
            val dirty3 = (if (c.changedInstance(onBack)) 4 else 2) or (if (c.changedInstance(onAction)) 32 else 16) or
                (if (c.changedInstance(onShareWechat)) 256 else 128) or (if (c.changedInstance(onShareMoment)) 2048 else 1024) or
                (if (c.changedInstance(onFaceSwap)) 16384 else 8192) or (if (c.changedInstance(onSearch)) 131072 else 65536) or
                (if (c.changedInstance(onSecondSearch)) 1048576 else 524288) or
                (if (c.changedInstance(onCorrection)) 8388608 else 4194304) or
                (if (c.changedInstance(onFaceInfo)) 67108864 else 33554432) or
                (if (c.changedInstance(onPageLongClick)) 536870912 else 268435456)
            val dirty4 = if (!c.changedInstance(onPageEvent)) 2 else 4
            // The body runs unless all five words read unchanged, each masked against 0x12492493
            // (3 for dirty4), and bit 0 of dirty is clear.
            if (c.shouldRun(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                        (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x12492493) != 306783378 || (dirty4 and 3) != 2
                )
            ) {
                val lastIndex = pages.size - 1
                // The requested page is clamped into the list. Example: 3 pages with initialPage 7
                // give 2; a negative value gives 0, and so does an empty list.
                val page = MathUtil.clamp(initialPage, 0, if (lastIndex < 0) 0 else lastIndex)
                val changedList = c.changedInstance(pages)
                var pageCount = c.remembered()
                val emptyMarker = Remember.EMPTY
                // The page-count provider is rebuilt only when pages changes, so the pager counts
                // the current list.
                if (changedList || pageCount === emptyMarker) {
                    pageCount = PageCount(pages, 7)
                    c.remember(pageCount)
                }
                val pager = Pagers.remember(page, pageCount as () -> Unit, c, 2)
                var overlayState = c.remembered()
                // Not keyed on any parameter: it is created with false on the first composition
                // and reused after that.
                if (overlayState === emptyMarker) {
                    overlayState = LayoutModifiers.mutableState(java.lang.Boolean.FALSE)
                    c.remember(overlayState)
                }
                // Shared with the page content. While it holds true, the pager is built with user
                // paging off.
                val hideOverlay = overlayState as MutableValue
                // The current page is passed as the key to Effects.launch below, together with the
                // page-change effect.
                val currentPage = (pager.position.currentPage as IntState).value()
                // Slot 8 of dirty2 is onPageChange, and 67108864 means the caller changed it. In
                // that case, or with a new pager, the effect is rebuilt.
                val pageChanged = ((dirty2 and 0xe000000) == 67108864) or c.changedValue(pager)
                var pageEffect = c.remembered()
                if (pageChanged || pageEffect === emptyMarker) {
                    pageEffect = PageChangeEffect(onPageChange, pager, null)
                    c.remember(pageEffect)
                }
                Effects.launch(c, pageEffect as (Any?, Any?) -> Unit, currentPage)
                val base = EmptyModifier.INSTANCE
                val fullModifier = SizeModifiers.fillAll(base)
                // Full-screen root tinted with background_80_transparent_black; all later content
                // stacks inside it.
                val rootModifier = UiSupport.tinted(
                    ResourceColors.colorRes(c, R.color.background_80_transparent_black), fullModifier
                )
                val rootPolicy = BoxPolicies.box(UiDefaults.TOP_START, false)
                val rootHash = CommonSupport.keyHashOf(c).hashCode()
                val rootLocals = c.currentLocals()
                val rootMaterialized = Materializer.materialize(c, rootModifier)
                c.startNode()
                val inserting = c.isInserting()
                val factory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                val setPolicy = UiDefaults.SET_MEASURE_POLICY
                UiSupport.setNodeValue(c, setPolicy, rootPolicy)
                val setLocals = UiDefaults.SET_LOCALS
                UiSupport.setNodeValue(c, setLocals, rootLocals)
                val setHash = UiDefaults.SET_KEY_HASH
                UiSupport.setNodeValue(c, setHash, rootHash)
                UiSupport.applyKeyHash(c)
                val setModifier = UiDefaults.SET_MODIFIER
                UiSupport.setNodeValue(c, setModifier, rootMaterialized)
                // User paging is enabled only while hideOverlay is false.
                val pagerEnabled = !(hideOverlay.value as Boolean)
                val pagerModifier = SizeModifiers.fillAll(base)
                // Slot 3 of dirty is fadePages, and 2048 means it changed, so the layer block that
                // captures it is rebuilt.
                val fadeChanged = (dirty and 0x1c00) == 2048
                var layerBlock = c.remembered()
                if (fadeChanged || layerBlock === emptyMarker) {
                    layerBlock = LayerBlock(fadePages, 2)
                    c.remember(layerBlock)
                }
                Effects.horizontalPager(
                    pager, Images.layerWith(pagerModifier, layerBlock as (Any?) -> Unit), null, null, null, null,
                    pagerEnabled, null, null, null,
                    LambdaSupport.lambda(
                        -892160838,
                        PageContent(pages, pager, onPageClick, page, onPageLongClick, onPageEvent, hideOverlay),
                        c
                    ), c, 0, 16124
                )
                // The image view is wrapped once per view instance and embedded full-size above
                // the pager.
                val changedView = c.changedInstance(view)
                var viewBlock = c.remembered()
                if (changedView || viewBlock === emptyMarker) {
                    viewBlock = ImageViewFactory(view, 13)
                    c.remember(viewBlock)
                }
                ViewSupport.embedView(viewBlock as (Any?) -> Unit, SizeModifiers.fillAll(base), null, c, 48, 4)
                val rowCenter = UiDefaults.ROW_CENTER
                val topBarWidth = SizeModifiers.fillWidthFull(base)
                val topBarModifier = LayoutModifiers.paddingSides(
                    UiSupport.tinted(ResourceColors.colorRes(c, R.color.background_22_transparent_black), topBarWidth),
                    0.0f, 36.0f, 10.0f, 0.0f, 9
                )
                val start = Arrangements.START
                val topBarPolicy = RowPolicies.row(start, rowCenter, c, 48)
                val topBarHash = CommonSupport.keyHashOf(c).hashCode()
                val topBarLocals = c.currentLocals()
                val topBarMaterialized = Materializer.materialize(c, topBarModifier)
                c.startNode()
                if (c.isInserting()) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                UiSupport.setNodeValue(c, setPolicy, topBarPolicy)
                UiSupport.setNodeValue(c, setLocals, topBarLocals)
                NodeHelpers.setKeyHash(topBarHash, c, setHash, c)
                UiSupport.setNodeValue(c, setModifier, topBarMaterialized)
                Images.image(
                    Painters.resource(drawable.ic_back, 0, c), TextUnits.stringRes(c, R.string.back),
                    ViewSupport.onClick(LayoutModifiers.paddingSides(base, 10.0f, 0.0f, 0.0f, 0.0f, 14), false, null, onBack, 15),
                    null, null, 0.0f, null, c, 8, 120
                )
                // A weighted spacer pushes the action and share items to the end of the bar.
                Images.spacer(c, RowArea.weight(base, 1.0f))
                // Optional action item. Its icon and text both come from the caller's resource
                // ids, actionIconRes and actionTextRes.
                if (showAction) {
                    c.startGroup(426931866)
                    val actionModifier = ViewSupport.onClick(base, false, null, onAction, 15)
                    val actionPolicy = RowPolicies.row(start, rowCenter, c, 48)
                    val actionHash = CommonSupport.keyHashOf(c).hashCode()
                    val actionLocals = c.currentLocals()
                    val actionMaterialized = Materializer.materialize(c, actionModifier)
                    c.startNode()
                    if (c.isInserting()) {
                        c.createNode(factory)
                    } else {
                        c.reuseNode()
                    }
                    UiSupport.setNodeValue(c, setPolicy, actionPolicy)
                    UiSupport.setNodeValue(c, setLocals, actionLocals)
                    NodeHelpers.setKeyHash(actionHash, c, setHash, c)
                    UiSupport.setNodeValue(c, setModifier, actionMaterialized)
                    Images.image(
                        Painters.resource(actionIconRes, (dirty2 shr 6) and 0xe, c), TextUnits.stringRes(c, actionTextRes),
                        SizeModifiers.size(LayoutModifiers.paddingSides(base, 12.0f, 0.0f, 0.0f, 0.0f, 14), 25.0f), null,
                        null, 0.0f, null, c, 392, 120
                    )
                    val actionText = TextUnits.stringRes(c, actionTextRes)
                    val white = Colors.WHITE
                    val textSize = TextUnits.sp(14)
                    TextViews.text(
                        actionText, LayoutModifiers.paddingSides(base, 8.0f, 0.0f, 0.0f, 0.0f, 14), white, textSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 25008, 0, 262120
                    )
                    c.endNodeGroup()
                } else {
                    // The missing-action and missing-share branches both use group key 421051755,
                    // and endReplace closes whichever branch ran.
                    c.startGroup(421051755)
                }
                c.endReplace()
                // Share items: WeChat and moment each get an icon and a text, and both are
                // clickable with the same callback.
                if (showShare) {
                    c.startGroup(427831362)
                    val shareIcon = Painters.resource(drawable.ic_wechat_share, 0, c)
                    val white = Colors.WHITE
                    val shareTint = TintFilter(white, 5)
                    Images.image(
                        shareIcon, "\u5fae\u4fe1\u5206\u4eab",
                        SizeModifiers.size(
                            LayoutModifiers.paddingSides(
                                ViewSupport.onClick(base, false, null, onShareWechat, 15), 12.0f, 0.0f, 0.0f, 0.0f, 14
                            ), 25.0f
                        ), null, null, 0.0f, shareTint, c, 1572920, 56
                    )
                    val wechatText = TextUnits.stringRes(c, R.string.wechat)
                    val wechatSize = TextUnits.sp(14)
                    TextViews.text(
                        wechatText,
                        ViewSupport.onClick(
                            LayoutModifiers.paddingSides(base, 8.0f, 0.0f, 0.0f, 0.0f, 14), false, null, onShareWechat, 15
                        ), white, wechatSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 24960,
                        0, 262120
                    )
                    val momentIcon = Painters.resource(drawable.ic_wechat_moment_white, 0, c)
                    val momentTint = TintFilter(white, 5)
                    Images.image(
                        momentIcon, "\u670b\u53cb\u5708\u5206\u4eab",
                        SizeModifiers.size(
                            LayoutModifiers.paddingSides(
                                ViewSupport.onClick(base, false, null, onShareMoment, 15), 12.0f, 0.0f, 0.0f, 0.0f, 14
                            ), 25.0f
                        ), null, null, 0.0f, momentTint, c, 1572920, 56
                    )
                    val momentText = TextUnits.stringRes(c, R.string.wechat_moment)
                    val momentSize = TextUnits.sp(14)
                    TextViews.text(
                        momentText,
                        ViewSupport.onClick(
                            LayoutModifiers.paddingSides(base, 8.0f, 0.0f, 12.0f, 0.0f, 10), false, null, onShareMoment, 15
                        ), white, momentSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 24960,
                        0, 262120
                    )
                } else {
                    c.startGroup(421051755)
                }
                c.endReplace()
                // Closes the top bar.
                c.endNodeGroup()
                val bottomCenter = UiDefaults.BOTTOM_CENTER
                val panelWidth = SizeModifiers.fillWidthFull(BoxArea.INSTANCE.align(base, bottomCenter))
                val panelBackground = UiSupport.tinted(
                    ResourceColors.colorRes(c, R.color.background_22_transparent_black), panelWidth
                )
                val insetsMap = InsetsCache.CACHE
                val sizeSpec = MediaSupport.spring(0.0f, 400.0f, IntSizeValue(4294967297L), 1)
                // Bottom panel padded by window insets, then given SizeAnimationElement with the
                // spring spec built above.
                val panelModifier = UiSupport.withInsetsPadding(panelBackground).then(SizeAnimationElement(sizeSpec))
                val top = Arrangements.TOP
                val alignStart = UiDefaults.ALIGN_START
                val panelPolicy = ColumnPolicies.column(top, alignStart, c, 0)
                val panelHash = CommonSupport.keyHashOf(c).hashCode()
                val panelLocals = c.currentLocals()
                val panelMaterialized = Materializer.materialize(c, panelModifier)
                c.startNode()
                if (c.isInserting()) {
                    c.createNode(factory)
                } else {
                    c.reuseNode()
                }
                UiSupport.setNodeValue(c, setPolicy, panelPolicy)
                UiSupport.setNodeValue(c, setLocals, panelLocals)
                NodeHelpers.setKeyHash(panelHash, c, setHash, c)
                UiSupport.setNodeValue(c, setModifier, panelMaterialized)
                // The arrow points down while expanded and up while collapsed, and it has no
                // content description.
                val arrow = Painters.resource(
                    if (expanded) drawable.ic_arrow_down_white else drawable.ic_arrow_up_white, 0, c
                )
                val alignCenter = UiDefaults.ALIGN_CENTER_H
                Images.image(
                    arrow, null, SizeModifiers.size(LayoutModifiers.padding(HorizontalAlignModifier(alignCenter), 3.0f), 20.0f),
                    null, null, 0.0f, null, c, 56, 120
                )
                // Collapsed shows only the arrow; the details column exists only while expanded.
                if (expanded) {
                    c.startGroup(290749170)
                    val detailsModifier = LayoutModifiers.paddingSides(
                        MediaSupport.sized(base, MediaSupport.DEFAULT_SPEC), 10.0f, 0.0f, 10.0f, 10.0f, 2
                    )
                    val detailsPolicy = ColumnPolicies.column(top, alignStart, c, 0)
                    val detailsHash = CommonSupport.keyHashOf(c).hashCode()
                    val detailsLocals = c.currentLocals()
                    val detailsMaterialized = Materializer.materialize(c, detailsModifier)
                    c.startNode()
                    if (c.isInserting()) {
                        c.createNode(factory)
                    } else {
                        c.reuseNode()
                    }
                    UiSupport.setNodeValue(c, setPolicy, detailsPolicy)
                    UiSupport.setNodeValue(c, setLocals, detailsLocals)
                    NodeHelpers.setKeyHash(detailsHash, c, setHash, c)
                    UiSupport.setNodeValue(c, setModifier, detailsMaterialized)
                    val infoPolicy = RowPolicies.row(start, rowCenter, c, 48)
                    val infoHash = CommonSupport.keyHashOf(c).hashCode()
                    val infoLocals = c.currentLocals()
                    val infoMaterialized = Materializer.materialize(c, base)
                    c.startNode()
                    if (c.isInserting()) {
                        c.createNode(factory)
                    } else {
                        c.reuseNode()
                    }
                    UiSupport.setNodeValue(c, setPolicy, infoPolicy)
                    UiSupport.setNodeValue(c, setLocals, infoLocals)
                    NodeHelpers.setKeyHash(infoHash, c, setHash, c)
                    UiSupport.setNodeValue(c, setModifier, infoMaterialized)
                    // People count in yellow on the left. Without it, a weighted spacer keeps the
                    // later items at the end of the row.
                    if (showPeople) {
                        c.startGroup(137688431)
                        val peopleIcon = Painters.resource(drawable.ic_af_people, 0, c)
                        val iconYellow = ResourceColors.colorRes(c, R.color.yellow)
                        val peopleTint = TintFilter(iconYellow, 5)
                        Images.image(
                            peopleIcon, null, LayoutModifiers.padding(SizeModifiers.size(base, 20.0f), 2.0f), null, null,
                            0.0f, peopleTint, c, 440, 56
                        )
                        val textYellow = ResourceColors.colorRes(c, R.color.yellow)
                        val textSize = TextUnits.sp(14)
                        TextViews.text(
                            peopleText,
                            RowArea.weight(LayoutModifiers.paddingSides(base, 5.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f),
                            textYellow, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                            (dirty1 and 0xe) or 0x6000, 0, 262120
                        )
                        c.endReplace()
                    } else {
                        c.startGroup(138622740)
                        Images.spacer(c, RowArea.weight(base, 1.0f))
                        c.endReplace()
                    }
                    // Face swap button with a white border rounded by 40, clickable with
                    // onFaceSwap.
                    if (showFaceSwap) {
                        c.startGroup(138794232)
                        val white = Colors.WHITE
                        val swapModifier = LayoutModifiers.paddingXY(
                            ViewSupport.onClick(
                                Effects.border(base, 1.0f, white, Shapes.rounded(40.0f)), false, null, onFaceSwap, 15
                            ), 10.0f, 0.0f, 2
                        )
                        val swapPolicy = RowPolicies.row(start, rowCenter, c, 48)
                        val swapHash = CommonSupport.keyHashOf(c).hashCode()
                        val swapLocals = c.currentLocals()
                        val swapMaterialized = Materializer.materialize(c, swapModifier)
                        c.startNode()
                        if (c.isInserting()) {
                            c.createNode(factory)
                        } else {
                            c.reuseNode()
                        }
                        UiSupport.setNodeValue(c, setPolicy, swapPolicy)
                        UiSupport.setNodeValue(c, setLocals, swapLocals)
                        NodeHelpers.setKeyHash(swapHash, c, setHash, c)
                        UiSupport.setNodeValue(c, setModifier, swapMaterialized)
                        val swapIcon = Painters.resource(drawable.ic_home_fm, 0, c)
                        val swapTint = TintFilter(white, 5)
                        Images.image(
                            swapIcon, "\u4e00\u952e\u53d8\u8138", SizeModifiers.size(base, 30.0f), null, null, 0.0f,
                            swapTint, c, 1573304, 56
                        )
                        val textSize = TextUnits.sp(12)
                        TextViews.text(
                            "\u4e00\u952e\u53d8\u8138", LayoutModifiers.paddingSides(base, 10.0f, 0.0f, 0.0f, 0.0f, 14),
                            white, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 25014, 0,
                            262120
                        )
                        c.endNodeGroup()
                    } else {
                        c.startGroup(128014354)
                    }
                    c.endReplace()
                    if (showLike) {
                        c.startGroup(140027288)
                        val heart = LikeIcon.Heart
                        val likeModifier = SizeModifiers.size(
                            LayoutModifiers.paddingSides(base, 16.0f, 0.0f, 0.0f, 0.0f, 14), 25.0f
                        )
                        // dirty2 shr 18 brings liked's slot to bits 1 to 3 and onLikeToggle's slot
                        // to bits 4 to 6, matching their positions as likeButton's first two
                        // arguments.
                        val likeFlags = dirty2 shr 18
                        CardSupport.likeButton(
                            liked, onLikeToggle, likeModifier, heart, 15.0f, c,
                            (likeFlags and 0x70) or ((likeFlags and 0xe) or 0x6d80), 0
                        )
                        val white = Colors.WHITE
                        val textSize = TextUnits.sp(14)
                        // (dirty shr 18) and 0xe takes likeText's slot from dirty for the text
                        // call.
                        TextViews.text(
                            likeText, LayoutModifiers.paddingSides(base, 16.0f, 0.0f, 0.0f, 0.0f, 14), white, textSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                            ((dirty shr 18) and 0xe) or 0x61b0, 0, 262120
                        )
                    } else {
                        c.startGroup(128014354)
                    }
                    c.endReplace()
                    c.endNodeGroup()
                    // Second row: keyword searches and the correction button.
                    val searchRowModifier = LayoutModifiers.paddingSides(base, 5.0f, 5.0f, 0.0f, 5.0f, 4)
                    val searchRowPolicy = RowPolicies.row(start, rowCenter, c, 48)
                    val searchRowHash = CommonSupport.keyHashOf(c).hashCode()
                    val searchRowLocals = c.currentLocals()
                    val searchRowMaterialized = Materializer.materialize(c, searchRowModifier)
                    c.startNode()
                    if (c.isInserting()) {
                        c.createNode(factory)
                    } else {
                        c.reuseNode()
                    }
                    UiSupport.setNodeValue(c, setPolicy, searchRowPolicy)
                    UiSupport.setNodeValue(c, setLocals, searchRowLocals)
                    NodeHelpers.setKeyHash(searchRowHash, c, setHash, c)
                    UiSupport.setNodeValue(c, setModifier, searchRowMaterialized)
                    // The first keyword button appears whenever searchKeyword is non-empty. The
                    // second depends on the showSecondSearch flag, not on its text.
                    if (searchKeyword.length > 0) {
                        c.startGroup(981231687)
                        val searchModifier = ViewSupport.onClick(base, false, null, onSearch, 15)
                        val searchPolicy = RowPolicies.row(start, rowCenter, c, 48)
                        val searchHash = CommonSupport.keyHashOf(c).hashCode()
                        val searchLocals = c.currentLocals()
                        val searchMaterialized = Materializer.materialize(c, searchModifier)
                        c.startNode()
                        if (c.isInserting()) {
                            c.createNode(factory)
                        } else {
                            c.reuseNode()
                        }
                        UiSupport.setNodeValue(c, setPolicy, searchPolicy)
                        UiSupport.setNodeValue(c, setLocals, searchLocals)
                        NodeHelpers.setKeyHash(searchHash, c, setHash, c)
                        UiSupport.setNodeValue(c, setModifier, searchMaterialized)
                        Images.image(
                            Painters.resource(drawable.search, 0, c), TextUnits.stringRes(c, R.string.search),
                            SizeModifiers.size(base, 12.0f), null, null, 0.0f, null, c, 392, 120
                        )
                        val white = Colors.WHITE
                        val textSize = TextUnits.sp(12)
                        // (dirty1 shr 3) and 0xe passes searchKeyword's slot; the second keyword
                        // below uses shr 9 for its own slot.
                        TextViews.text(
                            searchKeyword, LayoutModifiers.paddingSides(base, 5.0f, 0.0f, 0.0f, 0.0f, 14), white,
                            textSize, null, null, null, 0L, TextOverflowModes.ELLIPSIS, null, 0L, 0, false, 0, 0, null,
                            null, c, ((dirty1 shr 3) and 0xe) or 0x300061b0, 0, 261608
                        )
                        c.endNodeGroup()
                    } else {
                        c.startGroup(968105481)
                    }
                    c.endReplace()
                    if (showSecondSearch) {
                        c.startGroup(982266715)
                        val searchModifier = ViewSupport.onClick(
                            LayoutModifiers.paddingSides(base, 5.0f, 0.0f, 0.0f, 0.0f, 14), false, null, onSecondSearch, 15
                        )
                        val searchPolicy = RowPolicies.row(start, rowCenter, c, 48)
                        val searchHash = CommonSupport.keyHashOf(c).hashCode()
                        val searchLocals = c.currentLocals()
                        val searchMaterialized = Materializer.materialize(c, searchModifier)
                        c.startNode()
                        if (c.isInserting()) {
                            c.createNode(factory)
                        } else {
                            c.reuseNode()
                        }
                        UiSupport.setNodeValue(c, setPolicy, searchPolicy)
                        UiSupport.setNodeValue(c, setLocals, searchLocals)
                        NodeHelpers.setKeyHash(searchHash, c, setHash, c)
                        UiSupport.setNodeValue(c, setModifier, searchMaterialized)
                        Images.image(
                            Painters.resource(drawable.search, 0, c), TextUnits.stringRes(c, R.string.search),
                            SizeModifiers.size(base, 12.0f), null, null, 0.0f, null, c, 392, 120
                        )
                        val white = Colors.WHITE
                        val textSize = TextUnits.sp(12)
                        TextViews.text(
                            secondKeyword, LayoutModifiers.paddingSides(base, 3.0f, 0.0f, 0.0f, 0.0f, 14), white,
                            textSize, null, null, null, 0L, TextOverflowModes.ELLIPSIS, null, 0L, 0, false, 0, 0, null,
                            null, c, ((dirty1 shr 9) and 0xe) or 0x300061b0, 0, 261608
                        )
                        c.endNodeGroup()
                    } else {
                        c.startGroup(968105481)
                    }
                    c.endReplace()
                    if (showCorrection) {
                        c.startGroup(983413839)
                        Images.image(
                            Painters.resource(drawable.ic_ec, 0, c), "\u7ea0\u9519",
                            LayoutModifiers.padding(
                                SizeModifiers.size(
                                    LayoutModifiers.paddingSides(
                                        ViewSupport.onClick(base, false, null, onCorrection, 15), 10.0f, 0.0f, 0.0f, 2.0f, 6
                                    ), 21.0f
                                ), 1.0f
                            ), null, null, 0.0f, null, c, 56, 120
                        )
                    } else {
                        c.startGroup(968105481)
                    }
                    c.endReplace()
                    c.endNodeGroup()
                    // Address row, aligned to the top of the row rather than centred.
                    if (showAddress) {
                        c.startGroup(-1155084296)
                        val addressPolicy = RowPolicies.row(start, UiDefaults.ROW_TOP, c, 0)
                        val addressHash = CommonSupport.keyHashOf(c).hashCode()
                        val addressLocals = c.currentLocals()
                        val addressMaterialized = Materializer.materialize(c, base)
                        c.startNode()
                        if (c.isInserting()) {
                            c.createNode(factory)
                        } else {
                            c.reuseNode()
                        }
                        UiSupport.setNodeValue(c, setPolicy, addressPolicy)
                        UiSupport.setNodeValue(c, setLocals, addressLocals)
                        NodeHelpers.setKeyHash(addressHash, c, setHash, c)
                        UiSupport.setNodeValue(c, setModifier, addressMaterialized)
                        val addressIcon = Painters.resource(drawable.ic_af_address, 0, c)
                        val white = Colors.WHITE
                        val addressTint = TintFilter(white, 5)
                        Images.image(
                            addressIcon, null, LayoutModifiers.padding(SizeModifiers.size(base, 20.0f), 1.0f), null, null,
                            0.0f, addressTint, c, 1573304, 56
                        )
                        val textSize = TextUnits.sp(14)
                        TextViews.text(
                            address, LayoutModifiers.paddingSides(base, 5.0f, 0.0f, 0.0f, 0.0f, 14), white, textSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                            ((dirty1 shr 18) and 0xe) or 0x61b0, 0, 262120
                        )
                        c.endNodeGroup()
                    } else {
                        c.startGroup(-1171029394)
                    }
                    c.endReplace()
                    // Face info row: role text, face icon and face text, all clickable together
                    // through onFaceInfo.
                    if (showFaceInfo) {
                        c.startGroup(-1154175903)
                        val faceModifier = ViewSupport.onClick(LayoutModifiers.padding(base, 10.0f), false, null, onFaceInfo, 14)
                        val facePolicy = RowPolicies.row(start, rowCenter, c, 48)
                        val faceHash = CommonSupport.keyHashOf(c).hashCode()
                        val faceLocals = c.currentLocals()
                        val faceMaterialized = Materializer.materialize(c, faceModifier)
                        c.startNode()
                        if (c.isInserting()) {
                            c.createNode(factory)
                        } else {
                            c.reuseNode()
                        }
                        UiSupport.setNodeValue(c, setPolicy, facePolicy)
                        UiSupport.setNodeValue(c, setLocals, faceLocals)
                        NodeHelpers.setKeyHash(faceHash, c, setHash, c)
                        UiSupport.setNodeValue(c, setModifier, faceMaterialized)
                        val white = Colors.WHITE
                        // roleText and faceText take their slots from dirty1 with shr 24 and shr
                        // 27.
                        TextViews.text(
                            roleText, null, white, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, c, ((dirty1 shr 24) and 0xe) or 0x6180, 0, 262122
                        )
                        Images.image(
                            Painters.resource(drawable.ic_face, 0, c), "\u8138\u8c31",
                            SizeModifiers.size(LayoutModifiers.paddingSides(base, 10.0f, 0.0f, 0.0f, 0.0f, 14), 20.0f),
                            null, null, 0.0f, null, c, 440, 120
                        )
                        TextViews.text(
                            faceText, null, white, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, c, ((dirty1 shr 27) and 0xe) or 0x6180, 0, 262122
                        )
                        c.endNodeGroup()
                    } else {
                        c.startGroup(-1171029394)
                    }
                    c.endReplace()
                    // The description spans the full width below the rows.
                    if (showDescription) {
                        c.startGroup(-1152790699)
                        val white = Colors.WHITE
                        val textSize = TextUnits.sp(14)
                        TextViews.text(
                            description,
                            LayoutModifiers.paddingSides(SizeModifiers.fillWidthFull(base), 0.0f, 10.0f, 0.0f, 0.0f, 13),
                            white, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                            ((dirty shr 21) and 0xe) or 0x61b0, 0, 262120
                        )
                    } else {
                        c.startGroup(-1171029394)
                    }
                    c.endReplace()
                    c.endNodeGroup()
                } else {
                    c.startGroup(281168093)
                }
                // Closes the expanded group, then the panel, then the root, in reverse order of
                // opening.
                c.endReplace()
                c.endNodeGroup()
                c.endNodeGroup()
            } else {
                c.skipRest()
            }
            val scope = c.endRestart()
            if (scope != null) {
                // Here the block is handed to scope.update rather than assigned, built from all
                // forty arguments and changed.
                scope.update(
                    DetailOverlayRestart(
                        pages, initialPage, view, fadePages, expanded, showCorrection, likeText, description,
                        showDescription, showPeople, peopleText, searchKeyword, showSecondSearch, secondKeyword, showLike,
                        showAddress, address, showFaceInfo, roleText, faceText, showFaceSwap, actionTextRes,
                        actionIconRes, showShare, showAction, liked, onLikeToggle, onPageChange, onPageClick, onBack,
                        onAction, onShareWechat, onShareMoment, onFaceSwap, onSearch, onSecondSearch, onCorrection,
                        onFaceInfo, onPageLongClick, onPageEvent, changed
                    )
                )
            }
        }

        @JvmStatic
        fun applyColor(modifier: Modifier, color: ColorSource): Modifier {
            // Appends a ColorSourceModifier after the existing chain.
            return modifier.then(ColorSourceModifier(color))
        }

        // Cancels the work and every work that depends on it, then stops it in the processor and schedulers.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun cancelWork(runtime: WorkRuntime, id: String) {
            val database = runtime.database
            val specs = database.workSpecDao()
            val dependencies = database.dependencyDao()
            val ids = CoreSupport.listOfValues(arrayOf(id))
            // The target id comes first, followed by every dependent DependencySupport finds, so
            // one call covers the whole chain.
            ids.addAll(DependencySupport.collectDependents(dependencies, id))
            val pending = ArrayList<Any?>()
            val size = ids.size
            var index = 0
            while (index < size) {
                val item = ids[index]
                index++
                val state = specs.stateOf(item as String)
                // Only ids whose state is known and not finished are cancelled; missing specs and
                // finished work are left as they are.
                if (if (state != null) !state.isFinished() else false) {
                    pending.add(item)
                }
            }
            val pendingSpecs = runtime.database.workSpecDao()
            val pendingSize = pending.size
            var pendingIndex = 0
            while (pendingIndex < pendingSize) {
                val item = pending[pendingIndex]
                pendingIndex++
                val workId = item as String
                (CommonSupport.runInTransaction(pendingSpecs.db, false, true, CancelStatement(workId, 25)) as Number).toInt()
            }
            val processor = runtime.processor
            // Recording the id as cancelled and removing its worker both happen under
            // processor.lock. The interrupt of the removed worker runs after the lock is released.
            val wrapper = synchronized(processor.lock) {
                WorkLogger.get()
                processor.cancelledIds.add(id)
                processor.removeWorker(id)
            }
            WorkProcessor.interrupt(wrapper, 1)
            // The processor and schedulers receive only the given id, not its dependents.
            for (scheduler in runtime.schedulers as List<WorkScheduler>) {
                scheduler.cancel(id)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectPressed(source: PressSource, composer: ComposeContext, changed: Int): MutableValue {
            val c = composer as ComposeContextImpl
            var state = c.remembered()
            val emptyMarker = Remember.EMPTY
            // The pressed flag is created once with false, and that same object is returned on
            // every call.
            if (state === emptyMarker) {
                state = LayoutModifiers.mutableState(java.lang.Boolean.FALSE)
                c.remember(state)
            }
            val pressed = state as MutableValue
            // Slot 0 of changed covers source. A slot of 4 or 12 means the caller reports a
            // change; 0 or a set bit 3 makes the composer compare source itself; 2 or 6 is trusted
            // as unchanged. Example: changed 0 compares, changed 4 rebuilds the watcher without
            // comparing, and changed 2 keeps it.
            val invalid = ((changed and 0xe) xor 6) > 4 && c.changedValue(source) || (changed and 6) == 4
            var effect = c.remembered()
            if (invalid || effect === emptyMarker) {
                effect = PressWatcher(source, pressed, null)
                c.remember(effect)
            }
            // The watcher is launched with source as its key.
            Effects.launch(c, effect as (Any?, Any?) -> Unit, source)
            return pressed
        }

        @JvmStatic
        suspend fun removeKey(store: PrefsStore, key: String) {
            store.update(key, KeyRemover(20))
        }

        // Reuses the given or the last measure cache while direction, style, density and fonts still match.
        @JvmStatic
        fun cachedMeasure(
            cached: MeasureCache?,
            direction: Direction,
            style: TextStyleSpec,
            density: DensitySource,
            fonts: FontResolver
        ): MeasureCache {
            // The caller's cache is checked first: direction and fonts by identity, the resolved
            // style by equality, density by its density value.
            if (cached != null && direction === cached.direction && CoreSupport.resolveStyle(style, direction) == cached.style &&
                density.density() == cached.density.density && fonts === cached.fonts
            ) {
                return cached
            }
            // Next comes the single shared MeasureCache.last, so a caller without its own matching
            // cache can still reuse the latest one.
            val last = MeasureCache.last
            if (last != null && direction === last.direction && CoreSupport.resolveStyle(style, direction) == last.style &&
                density.density() == last.density.density && fonts === last.fonts
            ) {
                return last
            }
            val resolved = CoreSupport.resolveStyle(style, direction)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            val densityPair = DensityValue(densityValue, fontScale)
            val result = MeasureCache(direction, resolved, densityPair, fonts)
            // Every newly built cache replaces MeasureCache.last, so only one shared entry exists
            // at a time.
            MeasureCache.last = result
            return result
        }

        @JvmStatic
        fun fromByteArray(bytes: ByteArray): WorkData? {
            // Input over 10240 bytes goes to Errors.illegalState and yields null. Anything within
            // the limit yields a WorkData, possibly partial.
            if (bytes.size <= 10240) {
                if (bytes.size == 0) {
                    // An empty array, such as toByteArray returns after a failure, decodes to
                    // WorkData.EMPTY.
                    return WorkData.EMPTY
                }
                val map = LinkedHashMap<Any?, Any?>()
                try {
                    val input = ByteArrayInputStream(bytes)
                    val header = ByteArray(2)
                    // Reads at most two bytes. With one-byte input the second header byte stays 0,
                    // so the typed path is taken, and readShort fails with an EOFException that is
                    // logged below.
                    input.read(header)
                    // Older data was written with Java serialization.
                    val serialized = header[0] == (-84).toByte() && header[1] == (-19).toByte()
                    // ByteArrayInputStream.reset returns to the mark, position 0 here, so both
                    // readers start again from the first byte.
                    input.reset()
                    if (serialized) {
                        // Legacy layout: an int count, then for each entry the UTF key followed by
                        // a serialized object. Here the key comes before the value, unlike the
                        // typed layout.
                        ObjectInputStream(input).use { stream ->
                            val count = stream.readInt()
                            for (i in 0 until count) {
                                map[stream.readUTF()] = stream.readObject()
                            }
                        }
                    } else {
                        DataInputStream(input).use { stream ->
                            val magic = stream.readShort()
                            // Magic must be -21521 and version 1, as toByteArray writes them;
                            // mismatches go to Failures.raise.
                            if (magic == (-21521).toShort()) {
                                val version = stream.readShort()
                                if (version.toInt() != 1) {
                                    Failures.raise(StringUtils.withNumber(version.toInt(), "Unsupported version number: "))
                                }
                            } else {
                                Failures.raise(StringUtils.withNumber(magic.toInt(), "Magic number doesn't match: "))
                            }
                            val count = stream.readInt()
                            for (i in 0 until count) {
                                // Value first, then key, mirroring writeEntry. The value goes into
                                // a local first because map[stream.readUTF()] = readValue(...)
                                // would evaluate the key first.
                                val value = readValue(stream, stream.readByte())
                                map[stream.readUTF()] = value
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Read failures are logged and the entries read so far are kept, so a
                    // truncated stream gives a partial WorkData rather than an error.
                    WorkLogger.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e)
                } catch (e: ClassNotFoundException) {
                    WorkLogger.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e)
                }
                return WorkData(map)
            }
            Errors.illegalState("Data cannot occupy more than 10240 bytes when serialized")
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream, type: Byte): Serializable? {
            // Codes match writeEntry: 0 is null, 1 to 7 are scalars, and 8 to 14 are arrays stored
            // as a length followed by that many elements.
            val code = type.toInt()
            if (code == 0) {
                return null
            }
            if (code == 1) {
                return stream.readBoolean()
            }
            if (code == 2) {
                return stream.readByte()
            }
            if (code == 3) {
                return stream.readInt()
            }
            if (code == 4) {
                return stream.readLong()
            }
            if (code == 5) {
                return stream.readFloat()
            }
            if (code == 6) {
                return stream.readDouble()
            }
            if (code == 7) {
                return stream.readUTF()
            }
            if (code == 8) {
                val count = stream.readInt()
                // Arrays come back boxed and without null elements, so a null that writeEntry
                // wrote as false reads back as false.
                val values = arrayOfNulls<Boolean>(count)
                for (i in 0 until count) {
                    values[i] = stream.readBoolean()
                }
                return values
            }
            if (code == 9) {
                val count = stream.readInt()
                val values = arrayOfNulls<Byte>(count)
                for (i in 0 until count) {
                    values[i] = stream.readByte()
                }
                return values
            }
            if (code == 10) {
                val count = stream.readInt()
                val values = arrayOfNulls<Int>(count)
                for (i in 0 until count) {
                    values[i] = stream.readInt()
                }
                return values
            }
            if (code == 11) {
                val count = stream.readInt()
                val values = arrayOfNulls<Long>(count)
                for (i in 0 until count) {
                    values[i] = stream.readLong()
                }
                return values
            }
            if (code == 12) {
                val count = stream.readInt()
                val values = arrayOfNulls<Float>(count)
                for (i in 0 until count) {
                    values[i] = stream.readFloat()
                }
                return values
            }
            if (code == 13) {
                val count = stream.readInt()
                val values = arrayOfNulls<Double>(count)
                for (i in 0 until count) {
                    values[i] = stream.readDouble()
                }
                return values
            }
            if (code == 14) {
                val count = stream.readInt()
                val values = arrayOfNulls<String>(count)
                for (i in 0 until count) {
                    var value: String? = stream.readUTF()
                    // The marker string stands for a null element.
                    if (CommonSupport.areEqual(value, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                        value = null
                    }
                    values[i] = value
                }
                return values
            }
            // Any other code goes to Errors.illegalState, and null is returned if that call comes
            // back.
            Errors.illegalState(StringUtils.withNumber(code, "Unsupported type "))
            return null
        }

        @JvmStatic
        fun isEmptyList(objects: List<*>?): Boolean {
            if (objects == null || objects.isEmpty()) return true
            return false
        }

        @JvmStatic
        fun memoize(supplier: ValueSupplier): ValueSupplier {
            // An existing Memo or SerializableMemo is returned as is, so memoizing twice never
            // wraps twice. A Serializable supplier gets SerializableMemo and any other supplier
            // gets Memo.
            if (supplier !is Memo) {
                if (supplier is SerializableMemo) {
                    return supplier
                }
                if (supplier is Serializable) {
                    return SerializableMemo(supplier)
                }
                return Memo(supplier)
            }
            return supplier
        }
    }
}
