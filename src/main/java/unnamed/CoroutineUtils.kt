/*
 * Gathers static helpers for a Compose-based Android UI in one object: autofill and semantics
 * export, cursor and paragraph lookups, pinned lazy-list item placement, coroutine, future and
 * number utilities, and several composable screens and dividers. Each composable opens a restart
 * group with a fixed key and folds its arguments' change state into a dirty bitmask. When nothing
 * changed it skips to the group end. Otherwise it emits content, with most of them creating or
 * reusing layout nodes and setting measure policy, locals, key hash and modifier in that order,
 * and each registers a restart lambda holding the same arguments. Remembered values are rebuilt
 * only when an input changed or the slot still holds the EMPTY sentinel. The paragraph helpers
 * work on ParagraphSlot lists ordered by index, and forEachLineInRange builds on
 * findParagraphIndex.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import com.prinolio.yue.R
import com.telnovan.huangmei.R as HuangmeiR
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.Organization
import java.util.ArrayList
import java.util.Comparator
import java.util.SortedSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Object-level state is limited to the key fields below, created once when the object initializes;
 * every function takes what else it needs as arguments.
 */
object CoroutineUtils {
    init {
        // The StyleConfig built here is not stored in any field, so nothing in this object reads
        // it afterwards.
        StyleConfig(ComposableBodyDispatcher(20), -1655619872, false)
    }

    /**
     * ImageDiskKey through ActionSlotKey are each built from a lambda object, a fixed integer and
     * a false flag; none of these five keys is read anywhere in this object.
     */
    @JvmField
    val ImageDiskKey = StyleConfig(ArgsDispatcher(25), 740172152, false)

    @JvmField
    val ThumbnailKey = StyleConfig(ComposeSlotLambda(28), -2073075213, false)

    @JvmField
    val ModelSyncKey =
        StyleConfig(ComposeSlotLambda(29), 1515295477, false)

    @JvmField
    val AvatarKey = StyleConfig(ConfirmDialogAction(13), 549501434, false)

    @JvmField
    val ActionSlotKey = StyleConfig(ConfirmDialogAction(14), -1951280517, false)

    /**
     * Of the three SelectionKey fields, only AccessibilityClassNameKey passes true as the second
     * constructor argument; each gets its own MergePolicyLambda instance.
     */
    @JvmField
    val TestTagsAsResourceIdKey =
        SelectionKey("TestTagsAsResourceId", false, MergePolicyLambda(13))

    @JvmField
    val AccessibilityClassNameKey =
        SelectionKey(
            "AccessibilityClassName",
            true,
            MergePolicyLambda(5)
        )

    /**
     * populateAutofillStructure compares each property key against this field on API 34 and above
     * to capture the credential request value.
     */
    @JvmField
    val CredentialRequestKey =
        SelectionKey(
            "CredentialRequest",
            false,
            MergePolicyLambda(14)
        )

    /**
     * Returns a result that has already failed with e, so anything waiting on it sees the
     * exception at once instead of a value.
     */
    @JvmStatic
    fun exceptionResult(e: RuntimeException): SettableResult {
        val result = SettableResult()
        result.setException(e)
        return result
    }

    /**
     * Every null maps to the one shared ResultHolder.EMPTY instance, while any other object gets a
     * fresh holder.
     */
    @JvmStatic
    fun wrapValue(`obj`: Any?): ResultHolder {
        return if (`obj` == null) ResultHolder.EMPTY else ResultHolder(`obj`)
    }

    //判断 double 是否为有限值
    @JvmStatic
    fun isNormalDouble(d: Double): Boolean {
        // Math.getExponent returns 1024 for NaN and both infinities, so only those fail; zero and
        // subnormals give -1023 and pass, as in getSignificand below.
        return Math.getExponent(d) <= 1023
    }

    // 判断尺寸是否落在约束范围内
    @JvmStatic
    fun isWithinBounds(i: Int, i1: Int, l: Long): Boolean {
        // Both ranges are inclusive: with a width range of 10 to 100 and a height range of 0 to
        // 50, (100, 50) returns true and (101, 50) returns false. Width is checked first, so
        // height is never read for an out-of-range width.
        val minWidth = ViewportMath.minWidth(l)
        if (i <= ViewportMath.maxWidth(l) && minWidth <= i) {
            val minHeight = ViewportMath.minHeight(l)
            if (i1 <= ViewportMath.maxHeight(l) && minHeight <= i1) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun withContentModifier(
        modifier: Modifier,
        measurePolicy: ContentMeasurePolicy,
        state: ContentState,
        transform: ContentTransform
    ): Modifier {
        // Appends a ContentModifierNode built from the three arguments to the end of the given
        // chain; the original modifier is left as it was.
        return modifier.then(ContentModifierNode(measurePolicy, state, transform))
    }

    @JvmStatic
    fun notifyCursorRect(
        event: SelectionEvent,
        styleContext: TextStyleContext,
        layoutResult: LayoutResult,
        coordinates: Coordinates,
        observer: SelectionObserver,
        enabled: Boolean,
        offsetMapping: OffsetMapping
    ) {
        // When disabled the method does nothing, so no cursor rectangle is reported.
        if (enabled) {
            // The selection end is an offset in the original text and is mapped into transformed
            // text, because the layout result measures the transformed string.
            var s = offsetMapping.originalToTransformed(SelectionUtils.rangeEnd(event.selection))
            val w: CachedValue
            // An offset past the last character has no glyph, so the code steps back one and uses
            // the previous character's rect. Example: with text length 5 and s = 5, the rect for 4
            // is used.
            if (s < layoutResult.layoutInput.content.text.length) {
                w = layoutResult.cursorRect(s)
            } else if (s != 0) {
                s--
                w = layoutResult.cursorRect(s)
            } else {
                // Only empty text with offset 0 reaches here; the default size from the style,
                // density and font resolver supplies a placeholder height.
                val defaultSize = TextDefaults.computeDefaultSize(
                    styleContext.style as TextStyleSpec,
                    styleContext.density as DensityScale,
                    styleContext.fontResolver as FontResolver
                )
                // The placeholder rect starts at 0,0 with third coordinate 1 and a fourth taken
                // from the low 32 bits of the default size as an integer, converted numerically to
                // float.
                w = CachedValue(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
            }
            val top = w.top
            val left = w.left
            // Packs the rect's left into the high 32 bits and top into the low 32 bits as raw
            // float bits, the form toWindow expects, and gets back a window position in the same
            // packing.
            val a = coordinates.toWindow(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
            )
            // Splitting a into two floats and rebuilding k from their raw bits leaves the bit
            // pattern unchanged, so k holds the same window position as a.
            val intBitsToFloat = Float.fromBits((a shr 32).toInt())
            val intBitsToFloat1 = Float.fromBits((a and 0xffffffffL).toInt())
            val high = intBitsToFloat.toRawBits().toLong()
            val k: Long = (intBitsToFloat1.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            // Width and height are taken from the local rect; only the origin is moved into window
            // space, so the size stays in local units.
            val f: Float = w.right - left
            val f1: Float = w.bottom - top
            val w1 = GeometryUtils.fromOffsetAndSize(
                k,
                (f.toRawBits().toLong() shl 32) or (f1.toRawBits().toLong() and 0xffffffffL)
            )

            // The listener fires only when the observer is still the registry's current one, so a
            // replaced observer stops receiving cursor updates.
            if (CoreUtils.areEqual(observer.registry.current.get() as SelectionObserver?, observer)) {
                observer.listener.onCursorRect(w1)
            }
        }
    }

    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: Dimensions2,
        id: AutofillId,
        packageName: String?,
        boundsTracker: BoundsTracker
    ) {
        // Property values are collected into locals during a first pass over the node's own
        // config; a second pass reads the merged config, and both feed the ViewStructure at the
        // end.
        val config = node.semanticsConfig()
        var sensitive = true
        var dataType: DataTypeValue? = null
        var isEditable = false
        var toggle: ToggleState? = null
        var editableText: StyledText? = null
        var fillValue: FillValue? = null
        var contentType: ContentType? = null
        var selected: Boolean? = null
        var role: RoleValue? = null
        var isPassword = false
        var maxLength: Int? = null
        var credential: Any? = null
        if (config != null) {
            val map = config.props
            val keys = map.keys
            val values = map.values
            val metadata = map.metadata
            // The metadata array has one more word than the loop visits: groups 0 through size-2
            // are scanned, each word holding 8 one-byte slot markers. Example: size 3 gives
            // lastGroup 1, so groups 0 and 1 are read.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // The expression is all high bits only when every byte in the word marks an
                    // empty or deleted slot, so a whole group with no live entries is skipped
                    // without a slot loop.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For earlier groups the sign of (group - lastGroup) makes this 8; for the
                        // last group it becomes 8 - 1 = 7, so only 7 slots of that word are read.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A slot byte below 128 has its high bit clear and marks a live entry;
                            // the word is shifted right 8 bits after each slot to reach the next
                            // byte.
                            if ((word and 0xffL) < 128L) {
                                // Key and value arrays use a flat index of group * 8 + slot; group
                                // 2, slot 3 reads index 19.
                                val index = (group shl 3) + slot
                                val key = keys[index] as SelectionKey
                                val value = values[index]
                                if (CoreUtils.areEqual(key, SemanticsProps.contentDataType)) {
                                    dataType = value as DataTypeValue
                                } else if (CoreUtils.areEqual(key, SemanticsProps.contentDescription)) {
                                    // Only the first entry of the description list is exported,
                                    // and an empty list leaves the structure's description unset.
                                    val description = (value as List<*>).firstOrNull() as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (CoreUtils.areEqual(key, SemanticsProps.contentType)) {
                                    contentType = value as ContentType
                                } else if (CoreUtils.areEqual(key, SemanticsProps.fillableData)) {
                                    fillValue = value as FillValue
                                } else if (CoreUtils.areEqual(key, SemanticsProps.editableText)) {
                                    editableText = value as StyledText
                                } else if (CoreUtils.areEqual(key, SemanticsProps.focused)) {
                                    structure.setFocused(value as Boolean)
                                } else if (CoreUtils.areEqual(key, SemanticsProps.maxTextLength)) {
                                    maxLength = value as Int
                                } else if (CoreUtils.areEqual(key, SemanticsProps.password)) {
                                    // The mere presence of the password key marks the node as a
                                    // password; its value is never read.
                                    isPassword = true
                                } else if (CoreUtils.areEqual(key, SemanticsProps.isSensitiveData)) {
                                    // sensitive starts true, so a node without this key is still
                                    // reported as sensitive data later.
                                    sensitive = value as Boolean
                                } else if (CoreUtils.areEqual(key, SemanticsProps.role)) {
                                    role = value as RoleValue
                                } else if (CoreUtils.areEqual(key, SemanticsProps.selected)) {
                                    selected = value as Boolean
                                } else if (CoreUtils.areEqual(key, SemanticsProps.toggleableState)) {
                                    toggle = value as ToggleState
                                } else if (CoreUtils.areEqual(key, SemanticsActions.onClick)) {
                                    // The action keys only set click, long-click and focus flags,
                                    // which the structure exposes directly; setText instead marks
                                    // the node as editable for the type and class name chosen
                                    // later.
                                    structure.setClickable(true)
                                } else if (CoreUtils.areEqual(key, SemanticsActions.onLongClick)) {
                                    structure.setLongClickable(true)
                                } else if (CoreUtils.areEqual(key, SemanticsActions.requestFocus)) {
                                    structure.setFocusable(true)
                                } else if (CoreUtils.areEqual(key, SemanticsActions.setText)) {
                                    isEditable = true
                                }
                                // This check is separate from the else-if chain, so the credential
                                // key is still compared after any earlier branch matched, but only
                                // on API 34 and above.
                                if (Build.VERSION.SDK_INT >= 34 && CoreUtils.areEqual(key, CredentialRequestKey)) {
                                    credential = value
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // 合并子节点的语义配置
        var mergedConfig = node.semanticsConfig()
        // Descendants are merged only when this node merges them and does not clear semantics; the
        // copy keeps the node's own config from being changed by mergeChild.
        if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
            mergedConfig = mergedConfig.copy()
            // The stack is sized from the child vector and filled with all children; removing from
            // the end makes the walk depth-first, with the last child handled first.
            val stack = NodeStack(((node.children() as NodeListView).vector as NodeVector).size)
            stack.addAll(node.children())
            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1) as Dimensions2
                val childConfig = child.semanticsConfig()
                // A child with no config, or one that merges its own descendants, is skipped
                // together with its whole subtree; otherwise its config is merged in.
                if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                    mergedConfig.mergeChild(childConfig)
                    // A clearing child still contributes its own config, but its children are not
                    // pushed, so nothing beneath it is merged.
                    if (!childConfig.isClearingSemantics) {
                        stack.addAll(child.children())
                    }
                }
            }
        }
        // Only the disabled flag and the text list are read from the merged config, so text from
        // merged descendants can reach the structure while role, toggle and the other fields come
        // from the node alone.
        var textList: List<*>? = null
        if (mergedConfig != null) {
            val map = mergedConfig.props
            val keys = map.keys
            val values = map.values
            val metadata = map.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as SelectionKey
                                val value = values[index]
                                if (CoreUtils.areEqual(key, SemanticsProps.disabled)) {
                                    structure.setEnabled(false)
                                } else if (CoreUtils.areEqual(key, SemanticsProps.text)) {
                                    textList = value as List<*>
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        var semanticsId: Int? = node.semanticsId
        // A node with no parent is given a null id, which becomes -1 below, instead of its own
        // semantics id.
        if (node.parentNode() == null) {
            semanticsId = null
        }
        val intValue: Int = semanticsId ?: -1
        // The same integer serves as the virtual autofill id under the parent AutofillId and as
        // the view id tagged with packageName.
        structure.setAutofillId(id, intValue)
        structure.setId(intValue, packageName, null, null)
        // An explicit data type wins; otherwise editable nodes get type 1 (text) and toggleable
        // ones type 2 (toggle), matching Android's autofill type constants; with none of these, no
        // type is set.
        val autofillType: Number? = if (dataType != null) {
            dataType.type
        } else if (isEditable) {
            1
        } else if (toggle != null) {
            2
        } else {
            null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.toInt())
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(GeometryUtils.toPlainText(editableText.text)))
        }
        // When both an editable text and a fillable value exist, the fillable value is set second
        // and so is the last value given to the structure.
        if (fillValue != null) {
            structure.setAutofillValue(fillValue.value)
        }
        if (contentType != null) {
            // Content-type hints are set only when the helper returns a non-null array for the
            // content type.
            val hints = LayoutUtils.autofillHints(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        val id1: Int = node.semanticsId
        // Bounds are written only when the tracker knows this semantics id and the node's
        // lifecycleState is not -4.
        val trackedNode = boundsTracker.nodes.get(id1) as Dimensions2?
        if (trackedNode != null && trackedNode.lifecycleState != -4) {
            val rects = boundsTracker.rects
            val rectIndex = boundsTracker.indexOf(trackedNode)
            val packed = rects.data as LongArray
            // Each node owns two consecutive longs from its index: left and top in the high and
            // low halves of the first, right and bottom in the second. Example: left 10, top 20,
            // right 110, bottom 70 gives width 100 and height 50.
            val topLeft = packed[rectIndex]
            val bottomRight = packed[rectIndex + 1]
            val left = (topLeft shr 32).toInt()
            val top = topLeft.toInt()
            structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
        }
        if (selected != null) {
            structure.setSelected(selected)
        }
        val invisible = 4
        // A toggle state always wins; checked is true only for ToggleState.On. Without a toggle, a
        // selected flag makes the node checkable unless the role value is 4.
        if (toggle != null) {
            structure.setCheckable(true)
            structure.setChecked(toggle == ToggleState.On)
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // The first hint for the sensitive content type is looked up so the node's own hints can
        // be searched for it.
        val sensitiveHints = LayoutUtils.autofillHints(ContentTypes.sensitiveType)!!
        if (sensitiveHints.isNotEmpty()) {
            val sensitiveHint = sensitiveHints[0]
            var ownHints: Array<String>? = null
            // The assignment inside also copies the hints into ownHints, which indexOf then
            // searches; if contentType is null or has no hints, hasSensitiveHint is false.
            val hasSensitiveHint = contentType != null &&
                LayoutUtils.autofillHints(contentType).also { ownHints = it } != null &&
                ownHints!!.indexOf(sensitiveHint) >= 0
            val isSecret = isPassword || hasSensitiveHint
            // Because sensitive defaults to true, data is reported as not sensitive only when the
            // isSensitiveData key explicitly held false and the node is neither a password nor
            // carries the sensitive hint.
            structure.setDataIsSensitive(isSecret || sensitive)
            // Visibility is 0 (View.VISIBLE) unless the outer layout coordinator reports
            // transparency, in which case it is 4 (View.INVISIBLE).
            structure.setVisibility(
                if (!(node.nodes.outerCoordinator as LayoutCoordinator).isTransparent()) 0 else invisible
            )
            // Every text entry is followed by a newline, so ["a", "b"] becomes "a\nb\n", and the
            // class name is set to TextView.
            if (textList != null) {
                val size = textList.size
                var joined = ""
                for (index in 0 until size) {
                    val line = (textList[index] as StyledText).text
                    joined = joined + line + "\n"
                }
                structure.setText(joined)
                structure.setClassName("android.widget.TextView")
            }
            // A leaf node with a role may replace the TextView class name with the role's class
            // name when one exists.
            if ((node.children() as NodeListView).isEmpty() && role != null) {
                val className = Assertions.roleClassName(role.value)
                if (className != null) {
                    structure.setClassName(className)
                }
            }
            // Editable nodes end as EditText whatever was set before; the max length is passed on
            // API 28 and above.
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                    AutofillCompat.setMaxTextLength(structure, maxLength.toInt())
                }
                if (isSecret) {
                    // 129 combines the text input class (1) with the password variation (128) from
                    // Android's InputType constants.
                    structure.setInputType(129)
                }
            }
            if (Build.VERSION.SDK_INT >= 35 && credential != null) {
                CredentialSupport.handleRequest()
            }
            return
        }
        // Reached only when the sensitive type yields an empty hint array; by then the id, type,
        // values and bounds are already set, but sensitivity, visibility, text and class name are
        // not.
        Failures.noSuchElement("Array is empty.")
    }

    @JvmStatic
    fun getLocalValue(locals: LocalValueMap, key: CompositionLocalKey): Any? {
        val value = locals.get(key)
        // A missing key falls back to the key's default holder; either way the value is produced
        // by readValue against the same locals map.
        return ((if (value == null) key.defaultValueHolder() else value) as ComposeSupport).readValue(locals)
    }

    @JvmStatic
    fun startUndispatchedCoroutine(coroutine: ScopeCoroutine, receiver: Any?, block: Function2<Any?, Any?, Any?>): Any? {
        var `obj$iv`: Any?
        try {
            // A block that is not a ContinuationBase goes through invokeWithContinuation; a
            // ContinuationBase is called directly with the coroutine as its continuation. Either
            // way the block starts on the current thread.
            `obj$iv` = if (block !is ContinuationBase) {
                CoreUtils.invokeWithContinuation(block, receiver, coroutine)
            } else {
                block.invoke(receiver, coroutine)
            }
        } catch (t: Throwable) {
            // A throw while starting becomes a ResultFailure, so it takes the same completion path
            // as a normal result.
            `obj$iv` = ResultFailure(t, false)
        }

        var result: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        // If the block suspended, COROUTINE_SUSPENDED is returned as is and the coroutine
        // completes later.
        if (`obj$iv` !== result) {
            // Finishing the job can still wait for children; in that case the caller also sees
            // COROUTINE_SUSPENDED.
            val state = coroutine.makeCompletingOnce(`obj$iv`)
            if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                // A failed final state rethrows its cause to the caller; any other state is
                // unboxed into the plain return value.
                if (state is ResultFailure) {
                    throw state.cause
                }
                result = JobStates.unboxState(state)
            }
        }
        return result
    }

    @JvmStatic
    fun mergeProvidedValues(
        values: Array<TProvided>,
        parentLocals: LocalValueMap,
        previousLocals: LocalValueMap
    ): LocalValueMap {
        // The result starts empty, not from parentLocals, so it holds only the provided values
        // that pass the check below.
        val builder = ImmutableBuilder(LocalValueMap.EMPTY)
        for (provided in values) {
            val local = provided.compositionLocal
            // A provided value is kept when it may override or when the parent does not already
            // provide that local, so non-overriding values never shadow an existing one.
            if (provided.canOverride || !parentLocals.containsKey(local)) {
                builder.put(
                    local,
                    local.updatedStateOf(
                        provided,
                        previousLocals.get(local) as ComposeSupport?
                    )
                )
            }
        }
        return builder.build()
    }

    /** 存储规范化的分数，如果值为 NAN, 则返回 0，否则返回 1 */
    @JvmStatic
    fun storeClampedFraction(f: Float, fs: FloatArray, i: Int): Int {
        // Values are clamped to 0..1, but a clamp that moves the value by more than 1.05e-6 yields
        // NaN instead. Example: 1.0000005 stores 1 and returns 1, while 1.5 stores NaN and returns
        // 0.
        val f1 = if (f < 0f) 0f else f
        val f9 = if (f1 > 1f) 1f else f1
        // NaN input passes both clamps unchanged and the comparison with NaN is false, so NaN is
        // stored and 0 is returned.
        val f10 = if (abs(f9 - f) > 1.05e-6F) Float.NaN else f9
        fs[i] = f10
        return if (java.lang.Float.isNaN(f10)) 0 else 1
    }

    @JvmStatic
    fun FaceMergeModelItem(
        model: FaceMergeModel?,
        modifier: Modifier,
        parentComposer: ComposeScope,
        changed: Int
    ) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(884971129)
        // Each parameter takes a bit slot in dirty: 4 or 2 for model changed or same, 32 or 16 for
        // modifier, combined with the caller's bits.
        val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
        // 0x13 keeps the force bit and both "same" bits; the value equals 18 only when both inputs
        // are unchanged and bit 1 is clear, which is the one case where the body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val measurePolicy = BoxLayout.measurePolicy(UiConstants.topStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposeHelpers.materializeModifier(composer, modifier)
            // A new layout node is created on first insertion and reused afterwards; the property
            // setters below then update the same node in a fixed order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(Dimensions2.FACTORY)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, UiConstants.setMeasurePolicy, measurePolicy)
            LayoutUtils.setNodeProperty(composer, UiConstants.setLocals, locals)
            val boxedKeyHash: Int? = keyHash
            LayoutUtils.setNodeProperty(composer, UiConstants.setKeyHash, boxedKeyHash)
            LayoutUtils.applyKeyHash(composer)
            LayoutUtils.setNodeProperty(composer, UiConstants.setModifier, materialized)
            var modelUrl: String? = model?.modelUrl
            // Null URLs become the empty string, and a URL is rewritten only if it contains the
            // media host substring and has no imageView2 query yet, so the suffix is never
            // appended twice.
            if (modelUrl == null || !modelUrl.contains("static.media.example") || modelUrl.contains("?imageView2")) {
                if (modelUrl == null) modelUrl = ""
            } else {
                // 请求 300x300 的缩略图
                modelUrl = NodeHelpers.concat(modelUrl, "?imageView2/0/w/300/h/300")
            }
            val center = UiConstants.center
            val boxScope = BoxChildScope.INSTANCE
            val empty = EmptyModifier.INSTANCE
            // The image is centered in the box, padded by 2, sized 120 and clipped to a circle
            // with a 1-wide white border.
            val imageModifier = Sizes.size(ComposeKit.padding(boxScope.align(empty, center), 2.0f), 120.0f)
            val circle = Shapes.CIRCLE
            MediaKit.asyncImage(
                modelUrl,
                ModifierExt.border(LayoutUtils.clip(imageModifier, circle), 1.0f, Palette.WHITE, circle),
                null, null, false, false, null, 0, 0, null, composer, 0, 1020
            )
            // Both branches open a replace group before the shared end call, keeping the group
            // structure balanced whether or not the zoom icon is drawn.
            if (model != null && model.checked) {
                composer.startReplaceGroup(-265673429)
                ImageKit.image(
                    ResourceKit.painterResource(HuangmeiR.drawable.ic_zoom, 0, composer), null,
                    Sizes.size(boxScope.align(empty, center), 30.0f), null, null, 0.0f, null, composer, 56, 120
                )
            } else {
                composer.startReplaceGroup(-267136753)
            }
            composer.end(false)
            val joinImage = model?.joinImage
            // The couple icon appears at the bottom alignment only when joinImage is non-null and
            // non-empty.
            if (joinImage != null && joinImage.length > 0) {
                composer.startReplaceGroup(-265329763)
                ImageKit.image(
                    ResourceKit.painterResource(HuangmeiR.drawable.ic_couple, 0, composer), null,
                    Sizes.size(ComposeKit.padding(boxScope.align(empty, UiConstants.bottomAligned), 2.0f), 25.0f),
                    null, null, 0.0f, null, composer, 56, 120
                )
            } else {
                composer.startReplaceGroup(-267136753)
            }
            composer.end(false)
            // end(true) closes the box node opened above, after the two replace groups have been
            // closed with end(false).
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures the same model, modifier and changed bits so the
            // function can recompose itself on its own.
            scope.block = ItemRestartLambda(model, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun drawSolidBackground(
        modifier: Modifier,
        f: Float,
        l: Long,
        parentComposer: ComposeScope,
        changed: Int,
        defaults: Int
    ) {
        var f = f
        var l = l
        val composer = parentComposer as Composer
        composer.startRestartGroup(75144485)
        // Bit 1 of defaults means the modifier argument should be replaced by the default, bit 2
        // the thickness and bit 4 the color; a default parameter is marked static (6 or 0x30)
        // instead of being compared.
        val defaultModifier = defaults and 1
        var dirty: Int
        var currentModifier: Modifier
        if (defaultModifier != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        } else {
            currentModifier = modifier
            dirty = changed
        }
        val defaultThickness = defaults and 2
        if (defaultThickness != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(f)) 32 else 16)
        }
        // The color slot is 256 only when no default color is requested and the passed color
        // changed; otherwise it is 128.
        var flags = dirty or (if ((defaults and 4) == 0 && composer.changed(l)) 256 else 128)
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            composer.startDefaults()
            // When the caller requests reuse of resolved defaults and they are still valid,
            // defaults are not recomputed; the color bits are still cleared if the color came from
            // defaults.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
            } else {
                // Defaults are resolved inside startDefaults and endDefaults: an empty modifier,
                // the line's default thickness, and a color read from the theme token.
                if (defaultModifier != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                if (defaultThickness != 0) {
                    f = LineDefaults.THICKNESS
                }
                if ((defaults and 4) != 0) {
                    l = ColorSchemeKit.fromToken(LineTokens.COLOR, composer)
                    // Clearing bits 0x380 forgets the change state of a resolved default color so
                    // the draw-block check below compares the color again.
                    flags = flags and 0x380.inv()
                }
            }
            composer.endDefaults()
            // The divider fills the width and is f tall.
            val lineModifier = Sizes.height(Sizes.fillMaxWidth(currentModifier, 1.0f), f)
            // The thickness counts as changed only when its slot holds exactly 32.
            val thicknessChanged = if ((flags and 0x70) == 32) 1 else 0
            // With the color bits cleared, 0 xor 0x180 gives 384, which is above 256, so
            // composer.changed(l) decides; bits 128 give 256 and skip that check. Bits of exactly
            // 256 count as changed without asking.
            val invalid = (if (((flags and 0x380) xor 0x180) > 256 && composer.changed(l) || (flags and 0x180) == 256) 1 else 0) or thicknessChanged
            var drawBlock = composer.rememberedValue()
            // The draw block captures color and thickness, so it is rebuilt whenever either
            // changed or nothing is remembered yet.
            if (invalid != 0 || drawBlock === ComposerSentinel.EMPTY) {
                drawBlock = DividerDrawLambda(l, 1, f)
                composer.updateRememberedValue(drawBlock)
            }
            CoreUtils.canvas(lineModifier, drawBlock as (Any?) -> Any?, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved modifier, thickness and color rather than
            // the original arguments.
            scope.block = DividerRestartLambda(currentModifier, f, l, changed, defaults)
        }
    }

    @JvmStatic
    fun AdMarquee(ads: List<*>, modifier: Modifier, onAdClick: (Any?) -> Any?, parentComposer: ComposeScope, changed: Int) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(1801426518)
        // Only ads and onAdClick are compared here; the modifier slot keeps whatever bits the
        // caller passed in changed.
        val dirty = (if (composer.changedInstance(ads)) 4 else 2) or changed or (if (composer.changedInstance(onAdClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            var indexState = composer.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            // The current-index holder starts at 0 and is remembered for as long as this call
            // stays in the composition.
            if (indexState === empty) {
                indexState = MutableIntHolder(0)
                composer.updateRememberedValue(indexState)
            }
            val currentIndex = indexState as IntStateHolder
            val lifecycle = composer.consume(LocalLifecycle.KEY) as LifecycleRef
            // The effect is rebuilt whenever the ads list or the lifecycle instance changes, and
            // it is handed the index holder it shares with the code below.
            val invalid = composer.changedInstance(ads) or composer.changedInstance(lifecycle)
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = MarqueeEffect(ads, lifecycle, currentIndex, null)
                composer.updateRememberedValue(effect)
            }
            ModifierExt.launchedEffect(ads, lifecycle, effect as Function2<Any?, Any?, Any?>, composer)
            // An index outside the list falls back to the first ad; with an empty list ad stays
            // null and null is passed to animatedContent.
            var ad = CollectionUtils.getOrNullAt((currentIndex as MutableIntHolder).intValue(), ads) as HmAd?
            if (ad == null) {
                ad = ads.firstOrNull() as HmAd?
            }
            val marqueeModifier = Sizes.minHeight(Sizes.fillMaxWidth(modifier, 1.0f), 30.0f, 0.0f, 2)
            var transition = composer.rememberedValue()
            // The transition lambda is created once and never rebuilt, as it depends on no
            // argument.
            if (transition === empty) {
                transition = IndexedLambda(19)
                composer.updateRememberedValue(transition)
            }
            // animatedContent is keyed on the current ad, so content changes whenever the index
            // holder points at a different ad.
            AnimatedKit.animatedContent(
                ad, marqueeModifier, transition as (Any?) -> Any?, null, "marquee", null,
                LambdaKit.composableLambda(-212083435, MarqueeItemContent(onAdClick, 4), composer),
                composer, 1597824, 40
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MarqueeRestartLambda(ads, modifier, onAdClick, changed, 1)
        }
    }

    @JvmStatic
    fun OrganizationCard(
        organization: Organization?,
        modifier: Modifier,
        label: String?,
        parentComposer: ComposeScope,
        changed: Int
    ) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(-513719411)
        // organization, modifier and label occupy the 4/2, 32/16 and 256/128 slots, and 146 in the
        // check below means all three are unchanged.
        val dirty = changed or (if (composer.changedInstance(organization)) 4 else 2) or
            (if (composer.changed(modifier)) 32 else 16) or (if (composer.changed(label)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
            val columnModifier = ComposeKit.padding(fullWidth, 6.0f)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.start, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposeHelpers.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = Dimensions2.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, columnPolicy)
            val setLocals = UiConstants.setLocals
            LayoutUtils.setNodeProperty(composer, setLocals, locals)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = UiConstants.setKeyHash
            LayoutUtils.setNodeProperty(composer, setKeyHash, boxedKeyHash)
            LayoutUtils.applyKeyHash(composer)
            val setModifier = UiConstants.setModifier
            LayoutUtils.setNodeProperty(composer, setModifier, materialized)
            val empty = EmptyModifier.INSTANCE
            // The inner box is the full width and 350 tall; the two cards below are its children.
            val boxModifier = Sizes.height(Sizes.fillMaxWidth(empty, 1.0f), 350.0f)
            val boxPolicy = BoxLayout.measurePolicy(UiConstants.topStart, false)
            val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val boxLocals = composer.currentCompositionLocalMap()
            val boxMaterialized = ComposeHelpers.materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, boxPolicy)
            LayoutUtils.setNodeProperty(composer, setLocals, boxLocals)
            // The nested box repeats the same node setup as the outer column, with the key-hash
            // setting done through one helper call.
            NodeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
            LayoutUtils.setNodeProperty(composer, setModifier, boxMaterialized)
            // The content card is padded by 10, rounded by 12 and uses clear colors; its body is a
            // composable lambda over organization and label.
            CardLayout.card(
                ComposeKit.padding(Sizes.fillMaxWidth(empty, 1.0f), 10.0f), Shapes.rounded(12.0f),
                CardDefaultsKit.colors(Palette.CLEAR, composer, 6), null,
                LambdaKit.composableLambda(431116155, OrganizationContent(organization, 9, label), composer),
                composer, 196614, 24
            )
            val bottom = UiConstants.bottomAligned
            // The footer card is aligned to the box's bottom, 70 tall, rounded by 40, white and
            // raised with elevation 10, and is drawn after the content card so it sits above it.
            CardLayout.card(
                Sizes.height(
                    ComposeKit.paddingValues(
                        Sizes.fillMaxWidth(BoxChildScope.INSTANCE.align(empty, bottom), 1.0f),
                        PaddingPresets.DEFAULT
                    ), 70.0f
                ),
                Shapes.rounded(40.0f), CardDefaultsKit.colors(Palette.WHITE, composer, 6),
                CardDefaultsKit.elevation(10.0f, 62),
                LambdaKit.composableLambda(604491954, OrganizationFooter(organization, 8), composer),
                composer, 196608, 16
            )
            // The two ends close the box and then the column, in reverse order of opening.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CardRestartLambda(organization, modifier, label, changed, 14)
        }
    }

    @JvmStatic
    fun PicPreview(
        pic: HmPic?,
        label: String?,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        parentComposer: ComposeScope,
        changed: Int
    ) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(491961975)
        // Four parameters use the 4/2, 32/16, 256/128 and 2048/1024 slots; 1170 in the check is
        // the value where every one of them is unchanged.
        val dirty = (if (composer.changedInstance(pic)) 4 else 2) or changed or (if (composer.changed(label)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128) or (if (composer.changedInstance(onLongClick)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val shape = ColorKit.RECTANGLE
            val colors = CardDefaultsKit.colors(Palette.WHITE, composer, 6)
            // Taps call onClick and long presses call onLongClick through combinedClickable on a
            // full-width card padded by 2.
            CardLayout.card(
                ClickKit.combinedClickable(
                    ComposeKit.padding(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 2.0f),
                    onLongClick, onClick, 239
                ),
                shape, colors, null,
                LambdaKit.composableLambda(-1141054231, PicPreviewContent(pic, label, 1), composer),
                composer, 196656, 24
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PicPreviewRestartLambda(pic, label, onClick, onLongClick, changed)
        }
    }

    @JvmStatic
    fun UploadToolbar(
        title: String,
        state: PicListState,
        onBack: () -> Unit,
        onUpload: () -> Unit,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        onRetry: () -> Unit,
        onPicClick: (Any?) -> Any?,
        onPicAction: (Any?) -> Any?,
        parentComposer: ComposeScope,
        changed: Int
    ) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(1784772456)
        // Nine parameters use successive 3-bit slots from 4/2 up to 67108864/33554432, and
        // 38347922 is the sum of every "same" bit, so skipping needs all nine unchanged.
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changedInstance(onBack)) 256 else 128) or (if (composer.changedInstance(onUpload)) 2048 else 1024) or
            (if (composer.changedInstance(onRefresh)) 16384 else 8192) or (if (composer.changedInstance(onLoadMore)) 131072 else 65536) or
            (if (composer.changedInstance(onRetry)) 1048576 else 524288) or
            (if (composer.changedInstance(onPicClick)) 8388608 else 4194304) or
            (if (composer.changedInstance(onPicAction)) 67108864 else 33554432)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            val gridState = GridStateKit.remember(composer)
            var toolbarVisible = composer.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            // The toolbar visibility state starts true and is remembered; the scroll effect below
            // receives it.
            if (toolbarVisible === empty) {
                toolbarVisible = ComposeKit.mutableStateOf(java.lang.Boolean.TRUE)
                composer.updateRememberedValue(toolbarVisible)
            }
            val visibleState = toolbarVisible as MutableValue
            val targetOffset: Float
            // A visible toolbar targets offset 0, a hidden one -80 converted to pixels with the
            // current density; both branches open and close a replace group so the group layout
            // stays the same.
            if (visibleState.getValue() as Boolean) {
                composer.startReplaceGroup(-1538343112)
                composer.end(false)
                targetOffset = 0.0f
            } else {
                composer.startReplaceGroup(-1538302068)
                targetOffset = (composer.consume(Locals.DENSITY) as DensityScale).toPx(-80.0f)
                composer.end(false)
            }
            // The offset animates over 200 ms towards the target and drives the toolbar's layer
            // modifier further down.
            val toolbarOffset = AnimKit.animateFloat(targetOffset, MediaKit.tween(200, 6, null), "toolbarOffset", composer, 3120, 20)
            val loading = state.loading
            val loaded = state.loaded
            // The empty state is shown only after a load finished with no items and nothing is
            // loading.
            val showEmpty = !loading && loaded && state.items.isEmpty()
            val emptyChanged = composer.changed(showEmpty)
            var imageRes = composer.rememberedValue()
            // The image resource is recomputed only when showEmpty changes, so the picked empty
            // image stays fixed while the empty state lasts.
            if (emptyChanged || imageRes === empty) {
                imageRes = if (showEmpty) EmptyImages.INSTANCE.pick() else HuangmeiR.drawable.ic_opera_error_1
                composer.updateRememberedValue(imageRes)
            }
            val intValue = (imageRes as Number).toInt()
            val gridChanged = composer.changed(gridState)
            var scrollEffect = composer.rememberedValue()
            // The scroll effect is rebuilt only when the grid state object changes and is keyed on
            // it.
            if (gridChanged || scrollEffect === empty) {
                scrollEffect = ToolbarScrollEffect(gridState, visibleState, null)
                composer.updateRememberedValue(scrollEffect)
            }
            ModifierExt.launchedEffect(composer, scrollEffect as Function2<Any?, Any?, Any?>, gridState)
            var atEnd = composer.rememberedValue()
            if (atEnd === empty) {
                // The derived end-of-scroll state is created once from the grid state and
                // recomputes only when what it reads changes.
                atEnd = StateKit.derivedStateOf(ScrollEndCheck(gridState, 2))
                composer.updateRememberedValue(atEnd)
            }
            val atEndState = atEnd as StateValue
            val value = atEndState.getValue() as Boolean
            // 0x70000 selects the onLoadMore slot; 131072 means onLoadMore changed, which together
            // with a changed state forces a new effect instance.
            val loadMoreChanged = ((dirty and 0x70000) == 131072) or composer.changedInstance(state)
            var loadMoreEffect = composer.rememberedValue()
            if (loadMoreChanged || loadMoreEffect === empty) {
                loadMoreEffect = LoadMoreEffect(state, onLoadMore, atEndState, null)
                composer.updateRememberedValue(loadMoreEffect)
            }
            // The effect is keyed on the current end-of-scroll boolean, so it restarts each time
            // the grid reaches or leaves the end.
            ModifierExt.launchedEffect(composer, loadMoreEffect as Function2<Any?, Any?, Any?>, value)
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val background = ColorKit.colorResource(composer, R.color.background_gray)
            val rectangle = ColorKit.RECTANGLE
            val boxModifier = LayoutUtils.background(fillMaxSize, background, rectangle)
            val boxPolicy = BoxLayout.measurePolicy(UiConstants.topStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposeHelpers.materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = Dimensions2.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, boxPolicy)
            val setLocals = UiConstants.setLocals
            LayoutUtils.setNodeProperty(composer, setLocals, locals)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = UiConstants.setKeyHash
            LayoutUtils.setNodeProperty(composer, setKeyHash, boxedKeyHash)
            LayoutUtils.applyKeyHash(composer)
            val setModifier = UiConstants.setModifier
            LayoutUtils.setNodeProperty(composer, setModifier, materialized)
            // The refresh indicator shows only while loading after a first successful load, so the
            // initial load does not show it.
            val refreshing = state.loading && loaded
            // dirty shr 9 moves the onRefresh slot into the position the refresh box expects and
            // 0x70 keeps only those bits.
            ResourceKit.pullRefreshBox(
                refreshing, onRefresh, fillMaxSize, null, null, null,
                LambdaKit.composableLambda(637896776, PicGridContent(gridState, state, onPicClick, onPicAction, 2), composer),
                composer, (dirty shr 9 and 0x70) or 0x180180, 56
            )
            val emptyModifier = EmptyModifier.INSTANCE
            // The error-or-empty placeholder is centered over the grid only while showEmpty is
            // true.
            if (showEmpty) {
                composer.startReplaceGroup(1169277755)
                val center = UiConstants.center
                ToolBarLayout(intValue, onRetry, BoxChildScope.INSTANCE.align(emptyModifier, center), composer, dirty shr 15 and 0x70)
            } else {
                composer.startReplaceGroup(1158303476)
            }
            composer.end(false)
            val centerVertically = UiConstants.centerVertically
            // The bar is full width and 80 tall with the primary color and a top padding of 24,
            // and the animated offset is applied through a layer modifier.
            val barModifier = ComposeKit.paddingWithDefaults(
                Sizes.height(
                    LayoutUtils.background(
                        Sizes.fillMaxWidth(emptyModifier, 1.0f),
                        ColorKit.colorResource(composer, R.color.colorPrimary), rectangle
                    ), 80.0f
                ),
                0.0f, 24.0f, 0.0f, 0.0f, 13
            )
            val offsetChanged = composer.changed(toolbarOffset)
            var offsetBlock = composer.rememberedValue()
            // The offset lambda is rebuilt whenever the animated value changes so the layer reads
            // the newest offset.
            if (offsetChanged || offsetBlock === empty) {
                offsetBlock = OffsetLambda(toolbarOffset, 11)
                composer.updateRememberedValue(offsetBlock)
            }
            val offsetModifier = LambdaKit.layerModifier(barModifier, offsetBlock as (Any?) -> Any?)
            val start = Arrangements.START
            val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = ComposeHelpers.materializeModifier(composer, offsetModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, rowPolicy)
            LayoutUtils.setNodeProperty(composer, setLocals, rowLocals)
            NodeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
            LayoutUtils.setNodeProperty(composer, setModifier, rowMaterialized)
            // The back icon is padded by 12 and calls onBack when clicked.
            ImageKit.image(
                ResourceKit.painterResource(HuangmeiR.drawable.ic_back, 0, composer),
                TextKit.stringResource(composer, R.string.back),
                ClickKit.clickable(ComposeKit.padding(emptyModifier, 12.0f), false, null, onBack, 15),
                null, null, 0.0f, null, composer, 8, 120
            )
            val white = Palette.WHITE
            Labels.text(
                title, null, white, TextKit.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, dirty and 0xe or 0x6180, 0, 262122
            )
            // The weighted spacer takes the remaining width and pushes the upload group to the end
            // of the bar.
            ImageKit.spacer(composer, WeightElement(1.0f, true))
            val uploadModifier = ComposeKit.paddingWithDefaults(
                ClickKit.clickable(emptyModifier, false, null, onUpload, 15), 0.0f, 0.0f, 20.0f, 0.0f, 11
            )
            val uploadPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
            val uploadKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val uploadLocals = composer.currentCompositionLocalMap()
            val uploadMaterialized = ComposeHelpers.materializeModifier(composer, uploadModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, uploadPolicy)
            LayoutUtils.setNodeProperty(composer, setLocals, uploadLocals)
            NodeHelpers.setCompositeKeyHash(uploadKeyHash, composer, setKeyHash, composer)
            LayoutUtils.setNodeProperty(composer, setModifier, uploadMaterialized)
            ImageKit.image(
                ResourceKit.painterResource(HuangmeiR.drawable.ic_upload, 0, composer),
                TextKit.stringResource(composer, R.string.i_upload),
                ComposeKit.paddingWithDefaults(emptyModifier, 0.0f, 0.0f, 5.0f, 0.0f, 11),
                null, null, 0.0f, null, composer, 392, 120
            )
            Labels.text(
                TextKit.stringResource(composer, R.string.i_upload), null, white, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138
            )
            // The three ends close the upload row, the toolbar row and the outer box, in that
            // order.
            composer.end(true)
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = UploadToolbarRestartLambda(
                title, state, onBack, onUpload, onRefresh, onLoadMore, onRetry, onPicClick, onPicAction, changed
            )
        }
    }

    @JvmStatic
    fun ToolBarLayout(imageRes: Int, onRetry: () -> Unit, modifier: Modifier, parentComposer: ComposeScope, changed: Int) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(-1799892440)
        // A parameter is compared only when the caller left its slot empty; otherwise the caller's
        // bits are used as given.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(imageRes)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRetry)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        // Despite the name, the body draws a centered column with a 120-size image, a load-failed
        // message and a retry button that calls onRetry.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val centerHorizontally = UiConstants.centerHorizontally
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposeHelpers.materializeModifier(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(Dimensions2.FACTORY)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, UiConstants.setMeasurePolicy, columnPolicy)
            LayoutUtils.setNodeProperty(composer, UiConstants.setLocals, locals)
            val boxedKeyHash: Int? = keyHash
            LayoutUtils.setNodeProperty(composer, UiConstants.setKeyHash, boxedKeyHash)
            LayoutUtils.applyKeyHash(composer)
            LayoutUtils.setNodeProperty(composer, UiConstants.setModifier, materialized)
            // dirty and 0xe passes the imageRes change bits on to painterResource.
            val painter = ResourceKit.painterResource(imageRes, dirty and 0xe, composer)
            val empty = EmptyModifier.INSTANCE
            ImageKit.image(painter, null, Sizes.size(empty, 120.0f), null, null, 0.0f, null, composer, 440, 120)
            val message = TextKit.stringResource(composer, R.string.load_failed)
            val color = ColorKit.colorResource(composer, R.color.gray_dark)
            val fontSize = TextKit.sp(14)
            Labels.text(
                message, ComposeKit.paddingWithDefaults(empty, 0.0f, 12.0f, 0.0f, 0.0f, 13), color, fontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120
            )
            val contentPadding = PaddingSpec(24.0f, 8.0f, 24.0f, 8.0f)
            // The retry button gets a top padding of 16, a minimum height of 36 and content
            // padding of 24 horizontally and 8 vertically.
            ButtonKit.button(
                onRetry,
                Sizes.minWidth(
                    Sizes.minHeight(ComposeKit.paddingWithDefaults(empty, 0.0f, 16.0f, 0.0f, 0.0f, 13), 36.0f, 0.0f, 2),
                    0.0f, 2
                ),
                false, null, null, null, null, contentPadding, ComposeKit.retryButtonContent, composer,
                dirty shr 3 and 0xe or 0x30c00030, 380
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ErrorStateRestartLambda(imageRes, onRetry, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun semanticsNodeOf(node: Dimensions2, merged: Boolean): SemanticsNodeData {
        // Walks the node's modifier chain from its head to find the first node that is a
        // SemanticsModifierMarker, looking inside delegating nodes as well.
        val head = node.nodes.head as ModifierNodeRef
        var current: ModifierNodeRef? = head
        // If no node in the chain carries kind bit 8, the loop is skipped and found stays null.
        val hasSemantics = head.aggregateKinds and 8
        var found: ModifierNodeRef? = null
        if (hasSemantics != 0) {
            outer@ while (current != null) {
                // Only chain entries whose kinds include bit 8 are searched; each search starts
                // with that entry as the candidate.
                if ((current.kinds and 8) != 0) {
                    var candidate: ModifierNodeRef? = current
                    var pending: NodeVector? = null
                    while (candidate != null) {
                        if (candidate is SemanticsModifierMarker) {
                            found = candidate
                            break@outer
                        }
                        // A delegating candidate is expanded into its delegates that carry bit 8:
                        // a single match replaces the candidate directly, while two or more are
                        // pushed to the pending stack.
                        if ((candidate.kinds and 8) != 0 && candidate is DelegatingNodeRef) {
                            var delegate = (candidate as DelegatingNodeRef).delegate
                            var matches = 0
                            while (delegate != null) {
                                if ((delegate.kinds and 8) != 0) {
                                    matches++
                                    if (matches == 1) {
                                        candidate = delegate
                                    } else {
                                        // On the second match the first match, still held in
                                        // candidate, is moved to the pending stack with the new
                                        // one, and candidate is cleared so the next one comes from
                                        // popping.
                                        if (pending == null) {
                                            pending = NodeVector(arrayOfNulls<ModifierNodeRef>(16))
                                        }
                                        if (candidate != null) {
                                            pending.add(candidate)
                                            candidate = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate the loop continues on it
                            // directly, without touching the pending stack.
                            if (matches == 1) {
                                continue
                            }
                        }
                        // Otherwise the next candidate is popped from pending, which may be null
                        // and ends the inner loop.
                        candidate = GeometryUtils.popOrNull(pending) as ModifierNodeRef?
                    }
                }
                // The walk stops once no node further down the chain carries bit 8 in its
                // aggregate kinds.
                if ((current.aggregateKinds and 8) == 0) {
                    break
                }
                current = current.child
            }
        }
        // found!! throws when no marker exists, so callers must pass a node whose chain holds a
        // semantics marker.
        val semanticsNode = found!!.node
        val config = node.semanticsConfig()
        // A node without its own config gets a new empty SemanticsConfig instead of null.
        val resolvedConfig = config ?: SemanticsConfig()
        return SemanticsNodeData(semanticsNode, merged, node, resolvedConfig)
    }

    @JvmStatic
    fun drawVerticalSolidBackground(modifier: Modifier, f: Float, l: Long, parentComposer: ComposeScope, changed: Int) {
        var currentModifier = modifier
        val composer = parentComposer as Composer
        composer.startRestartGroup(-1534852205)
        // The modifier slot is always marked static with 6, and the thickness f has no slot, so
        // only the color l is compared.
        val dirty = changed or 6 or (if (composer.changed(l)) 256 else 128)
        val one = 1
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                currentModifier = modifier
            }
            composer.endDefaults()
            // The vertical divider fills the maximum height and is f wide.
            val lineModifier = Sizes.width(currentModifier.then(Sizes.FILL_MAX_HEIGHT), f)
            // The draw block is rebuilt when the color bits are 256, or when they allow a recheck
            // and composer.changed(l) is true; otherwise the remembered block, with its captured
            // f, is reused.
            val invalid = if ((((dirty and 0x380) xor 0x180) <= 256 || !composer.changed(l)) && (dirty and 0x180) != 256) 0 else one
            var drawBlock = composer.rememberedValue()
            if (invalid != 0 || drawBlock === ComposerSentinel.EMPTY) {
                // This uses DividerDrawLambda with 0 as its second argument, where the horizontal
                // divider passes 1.
                drawBlock = DividerDrawLambda(l, 0, f)
                composer.updateRememberedValue(drawBlock)
            }
            CoreUtils.canvas(lineModifier, drawBlock as (Any?) -> Any?, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val finalModifier = currentModifier
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = VerticalDividerRestartLambda(finalModifier, f, l, changed)
        }
    }

    @JvmStatic
    fun VideoListScreen(
        title: String,
        favorited: Boolean,
        videos: List<*>,
        tags: List<*>,
        overlayHidden: Boolean,
        refreshing: Boolean,
        hasMore: Boolean,
        loaded: Boolean,
        onListState: (Any?) -> Any?,
        onBack: () -> Unit,
        onFavorite: () -> Unit,
        onSearch: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onLoadMore: () -> Unit,
        onTagClick: (Any?) -> Any?,
        onVideoClick: (Any?) -> Any?,
        parentComposer: ComposeScope,
        changed: Int
    ) {
        val composer = parentComposer as Composer
        composer.startRestartGroup(934079188)
        // Seventeen parameters overflow one dirty int, so the first ten fill dirty and the last
        // seven fill dirtyExtra with the same 3-bit slot pattern.
        val dirty1 = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(favorited)) 32 else 16)
        val dirty2 = dirty1 or (if (composer.changedInstance(videos)) 256 else 128)
        val dirty3 = dirty2 or (if (composer.changedInstance(tags)) 2048 else 1024)
        val dirty4 = dirty3 or (if (composer.changed(overlayHidden)) 16384 else 8192)
        val dirty5 = dirty4 or (if (composer.changed(refreshing)) 131072 else 65536)
        val dirty = dirty5 or (if (composer.changed(hasMore)) 1048576 else 524288) or
            (if (composer.changed(loaded)) 8388608 else 4194304) or
            (if (composer.changedInstance(onListState)) 67108864 else 33554432) or
            (if (composer.changedInstance(onBack)) 536870912 else 268435456)
        val dirtyExtra = (if (composer.changedInstance(onFavorite)) 4 else 2) or (if (composer.changedInstance(onSearch)) 32 else 16) or
            (if (composer.changedInstance(onRefresh)) 256 else 128) or (if (composer.changedInstance(onRetry)) 2048 else 1024) or
            (if (composer.changedInstance(onLoadMore)) 16384 else 8192) or (if (composer.changedInstance(onTagClick)) 131072 else 65536) or
            (if (composer.changedInstance(onVideoClick)) 1048576 else 524288)
        // The body runs if either int shows a changed slot (306783378 and 599186 are their
        // all-same values) or the force bit is set.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x92493) != 599186)) {
            val density = composer.consume(Locals.DENSITY) as DensityScale
            var overlayHeight = composer.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            // The overlay height starts at 120 and is later overwritten by the size-change
            // tracker, so the hide offset follows the measured overlay.
            if (overlayHeight === empty) {
                overlayHeight = ComposeKit.mutableStateOf(DpValue(120.0f))
                composer.updateRememberedValue(overlayHeight)
            }
            val overlayHeightState = overlayHeight as MutableValue
            // When hidden, the overlay animates over 200 ms to minus its height in pixels, moving
            // it fully above the top; otherwise back to 0.
            val overlayOffset = AnimKit.animateFloat(
                if (overlayHidden) -density.toPx((overlayHeightState.getValue() as DpValue).value) else 0.0f,
                MediaKit.tween(200, 6, null), "videoListOverlayOffset", composer, 3120, 20
            )
            val listState = ListStateKit.remember(composer)
            // 0xe000000 selects the onListState slot, so a new onListState callback also rebuilds
            // the effect that receives the list state.
            val listStateChanged = composer.changed(listState) or ((dirty and 0xe000000) == 67108864)
            var listStateEffect = composer.rememberedValue()
            if (listStateChanged || listStateEffect === empty) {
                listStateEffect = ScrollToTopEffect(listState, onListState, null)
                composer.updateRememberedValue(listStateEffect)
            }
            ModifierExt.launchedEffect(composer, listStateEffect as Function2<Any?, Any?, Any?>, listState)
            val hasMoreKey: Boolean = hasMore
            val sizeKey: Int = videos.size
            // The load-more effect is rebuilt on a new onLoadMore, list state, hasMore or videos
            // list.
            val loadMoreChanged = ((dirtyExtra and 0xe000) == 16384) or
                (composer.changed(listState) or ((dirty and 0x380000) == 1048576) or composer.changedInstance(videos))
            val remembered = composer.rememberedValue()
            val loadMoreEffect: Any?
            if (!loadMoreChanged && remembered !== empty) {
                loadMoreEffect = remembered
            } else {
                loadMoreEffect = LoadMoreListEffect(listState, hasMore, videos, onLoadMore, null)
                composer.updateRememberedValue(loadMoreEffect)
            }
            val loadMoreBlock = loadMoreEffect as Function2<Any?, Any?, Any?>
            val shifted = dirty shr 15
            // It is keyed on list state, hasMore and the list size, so it restarts when more items
            // arrive even if the list object stays the same.
            ModifierExt.launchedEffect(listState, hasMoreKey, sizeKey, loadMoreBlock, composer)
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val boxPolicy = BoxLayout.measurePolicy(UiConstants.topStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposeHelpers.materializeModifier(composer, fillMaxSize)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = Dimensions2.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, boxPolicy)
            val setLocals = UiConstants.setLocals
            LayoutUtils.setNodeProperty(composer, setLocals, locals)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = UiConstants.setKeyHash
            LayoutUtils.setNodeProperty(composer, setKeyHash, boxedKeyHash)
            LayoutUtils.applyKeyHash(composer)
            val setModifier = UiConstants.setModifier
            LayoutUtils.setNodeProperty(composer, setModifier, materialized)
            val refreshState = ResourceKit.rememberRefreshState(composer)
            val heightState = overlayHeightState
            // The refresh box's bits come from the shifted refreshing slot and the onRefresh slot
            // moved down from dirtyExtra.
            ResourceKit.pullRefreshBox(
                refreshing, onRefresh, fillMaxSize, refreshState, null,
                LambdaKit.composableLambda(-1192102669, RefreshIndicatorContent(refreshState, refreshing, overlayHeightState, 8), composer),
                LambdaKit.composableLambda(
                    -614906956,
                    VideoListContent(listState, videos, refreshing, loaded, onVideoClick, heightState, 1),
                    composer
                ),
                composer, 0x1b0180 or (shifted and 0xe) or (dirtyExtra shr 3 and 0x70), 16
            )
            val emptyModifier = EmptyModifier.INSTANCE
            // The error placeholder shows only after loading finished with an empty list, with a
            // bottom padding of half the overlay height.
            if (loaded && videos.isEmpty()) {
                composer.startReplaceGroup(-1103100719)
                val errorImage = HuangmeiR.drawable.ic_opera_error_1
                val center = UiConstants.center
                ComposeKit.errorPlaceholder(
                    errorImage, onRetry,
                    ComposeKit.paddingWithDefaults(
                        BoxChildScope.INSTANCE.align(emptyModifier, center), 0.0f, 0.0f, 0.0f,
                        (heightState.getValue() as DpValue).value / 2.0f, 7
                    ),
                    composer, dirtyExtra shr 6 and 0x70, 0
                )
            } else {
                composer.startReplaceGroup(-1114521336)
            }
            composer.end(false)
            val overlayModifier = Sizes.fillMaxWidth(emptyModifier, 1.0f)
            val densityChanged = composer.changed(density)
            var heightTracker = composer.rememberedValue()
            // The size tracker is rebuilt when density changes, because it needs density to store
            // the measured height in the shared height state.
            if (densityChanged || heightTracker === empty) {
                heightTracker = OverlayHeightTracker(density, heightState, 8)
                composer.updateRememberedValue(heightTracker)
            }
            // onSizeChanged keeps the height state in step with the overlay column, which feeds
            // both the hide offset and the placeholder padding.
            val measuredModifier = CoreUtils.onSizeChanged(overlayModifier, heightTracker as (Any?) -> Any?)
            val offsetChanged = composer.changed(overlayOffset)
            var offsetBlock = composer.rememberedValue()
            // The offset block is rebuilt for each new animated offset so the overlay moves with
            // the animation.
            if (offsetChanged || offsetBlock === empty) {
                offsetBlock = OffsetLambda(overlayOffset, 14)
                composer.updateRememberedValue(offsetBlock)
            }
            val offsetModifier = ImageKit.offset(measuredModifier, offsetBlock as (Any?) -> Any?)
            val white = Palette.WHITE
            val rectangle = ColorKit.RECTANGLE
            val columnModifier = LayoutUtils.background(offsetModifier, white, rectangle)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.start, composer, 0)
            val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = ComposeHelpers.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, columnPolicy)
            LayoutUtils.setNodeProperty(composer, setLocals, columnLocals)
            NodeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
            LayoutUtils.setNodeProperty(composer, setModifier, columnMaterialized)
            val centerVertically = UiConstants.centerVertically
            // The top bar applies status-bar insets and is then fixed at 56 tall.
            val barModifier = Sizes.height(
                MediaKit.windowInsetsPadding(
                    LayoutUtils.background(
                        Sizes.fillMaxWidth(emptyModifier, 1.0f),
                        ColorKit.colorResource(composer, R.color.colorPrimary), rectangle
                    ),
                    MediaKit.STATUS_BARS
                ),
                56.0f
            )
            val rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = ComposeHelpers.materializeModifier(composer, barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutUtils.setNodeProperty(composer, setMeasurePolicy, rowPolicy)
            LayoutUtils.setNodeProperty(composer, setLocals, rowLocals)
            NodeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
            LayoutUtils.setNodeProperty(composer, setModifier, rowMaterialized)
            ImageKit.image(
                ResourceKit.painterResource(HuangmeiR.drawable.ic_back, 0, composer),
                TextKit.stringResource(composer, R.string.back),
                ClickKit.clickable(ComposeKit.padding(emptyModifier, 12.0f), false, null, onBack, 15),
                null, null, 0.0f, null, composer, 8, 120
            )
            val titleSize = TextKit.sp(18)
            Labels.text(
                title, ComposeKit.paddingWithDefaults(emptyModifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), white, titleSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                dirty and 0xe or 0x61b0, 0, 262120
            )
            ImageKit.spacer(composer, WeightElement(1.0f, true))
            // The favorite icon is drawn only while the screen is not already favorited; both
            // branches open a replace group so the group structure stays aligned.
            if (!favorited) {
                composer.startReplaceGroup(-67509497)
                ImageKit.image(
                    ResourceKit.painterResource(HuangmeiR.drawable.ic_favorite, 0, composer), "\u6536\u85cf",
                    ClickKit.clickable(Sizes.size(ComposeKit.padding(emptyModifier, 8.0f), 24.0f), false, null, onFavorite, 15),
                    null, null, 0.0f, null, composer, 56, 120
                )
            } else {
                composer.startReplaceGroup(-80766802)
            }
            composer.end(false)
            ImageKit.image(
                ResourceKit.painterResource(HuangmeiR.drawable.ic_search_white, 0, composer),
                TextKit.stringResource(composer, R.string.search),
                ClickKit.clickable(Sizes.size(ComposeKit.padding(emptyModifier, 8.0f), 24.0f), false, null, onSearch, 15),
                null, null, 0.0f, null, composer, 8, 120
            )
            composer.end(true)
            val tagRowModifier = LayoutUtils.background(
                Sizes.fillMaxWidth(emptyModifier, 1.0f), ColorKit.colorResource(composer, R.color.colorPrimary), rectangle
            )
            val tagPadding = PaddingSpec(8.0f, 8.0f, 8.0f, 8.0f)
            // The tag row's content lambda is rebuilt when the tags list or the onTagClick slot
            // (bits 0x70000) changes.
            val tagsChanged = composer.changedInstance(tags) or ((dirtyExtra and 0x70000) == 131072)
            var tagContent = composer.rememberedValue()
            if (tagsChanged || tagContent === empty) {
                tagContent = TagRowContent(11, onTagClick, tags)
                composer.updateRememberedValue(tagContent)
            }
            LazyRowKit.lazyRow(
                tagRowModifier, null, tagPadding, null, null, null, false, null, tagContent as (Any?) -> Any?,
                composer, 384, 506
            )
            // The two ends close the overlay column and the outer box, after the top-bar row was
            // closed earlier.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = VideoListRestartLambda(
                title, favorited, videos, tags, overlayHidden, refreshing, hasMore, loaded, onListState, onBack,
                onFavorite, onSearch, onRefresh, onRetry, onLoadMore, onTagClick, onVideoClick, changed
            )
        }
    }

    @JvmStatic
    fun reorderLazyItems(
        n: DownloadEnqueuer?,
        i: Int,
        i1: Int,
        list: ArrayList<Any?>,
        fs: IndexList,
        i2: Int,
        i3: Int,
        i4: Int,
        z: Boolean,
        x: (Int) -> Any?
    ): List<*> {
        // Nothing is pinned when n is null, the measured list is empty or the index list fs is
        // empty; all three return an empty list.
        if (n != null && !list.isEmpty()) {
            val count = fs.size
            if (count != 0) {
                val pinned: GrowableIndexList
                // The pinned index is searched only when i1 is not less than i.
                if (i1 - i >= 0 && count != 0) {
                    val range = 0 until count
                    var index = range.first
                    val last = range.last
                    var found = -1
                    if (index <= last) {
                        // Scans fs from the start while values are at most i and keeps the last
                        // one seen. Example: fs = [2, 7, 15] and i = 9 gives 7; i = 1 gives -1 and
                        // nothing is pinned.
                        while (fs.get(index) <= i) {
                            found = fs.get(index)
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    if (found == -1) {
                        pinned = IndexLists.EMPTY
                    } else {
                        pinned = GrowableIndexList(1)
                        pinned.add(found)
                    }
                } else {
                    pinned = IndexLists.EMPTY
                }
                //Reorders the items by their index mapping.
                val list1 = ArrayList<Any?>()
                // visible keeps, in list order, only the measured items whose index appears in fs.
                val visible = ArrayList<Any?>(list.size)
                val size = list.size
                for (position in 0 until size) {
                    val item = list[position]
                    val itemIndex = (item as MeasuredListItem).getIndex()
                    val content = fs.content
                    val contentSize = fs.size
                    for (k in 0 until contentSize) {
                        if (content[k] == itemIndex) {
                            visible.add(item)
                            break
                        }
                    }
                }
                val pinnedContent = pinned.content
                val pinnedSize = pinned.size
                for (p in 0 until pinnedSize) {
                    val pinnedIndex = pinnedContent[p]
                    val size1 = list.size
                    var existing = 0
                    var cursor = 0
                    // Finds the list position of the item with the pinned index; existing ends as
                    // -1 when no measured item has that index.
                    while (true) {
                        if (cursor >= size1) {
                            existing = -1
                            break
                        }
                        val candidate = list[cursor]
                        cursor++
                        if ((candidate as MeasuredListItem).getIndex() == pinnedIndex) {
                            break
                        }
                        existing++
                    }
                    // A pinned item not in the measured list is created through x; one that is
                    // present is removed from the caller's list, so the caller's list loses it.
                    val item: MeasuredListItem = if (existing == -1) {
                        x.invoke(pinnedIndex) as MeasuredListItem
                    } else {
                        list.removeAt(existing) as MeasuredListItem
                    }
                    val mainAxisSize = ComposeHelpers.mainAxisSize(item, z)
                    // A newly created item has no offset, marked with Int.MIN_VALUE; otherwise the
                    // main-axis offset comes from the low 32 bits when z is true and the high 32
                    // bits when false.
                    val currentOffset: Int = if (existing == -1) {
                        Int.MIN_VALUE
                    } else {
                        val offset = item.offsetAt(0)
                        (if (z) offset and 0xffffffffL else offset shr 32).toInt()
                    }
                    val visibleSize = visible.size
                    var v = 0
                    var next: Any?
                    while (true) {
                        if (v >= visibleSize) {
                            next = null
                            break
                        }
                        next = visible[v]
                        if ((next as MeasuredListItem).getIndex() != pinnedIndex) {
                            break
                        }
                        v++
                    }
                    val nextItem = next as MeasuredListItem?
                    val nextOffset: Int = if (nextItem != null) {
                        val offset = nextItem.offsetAt(0)
                        (if (z) offset and 0xffffffffL else offset shr 32).toInt()
                    } else {
                        Int.MIN_VALUE
                    }
                    // The pinned item stays at least at -i2, the start edge, and never moves above
                    // its own measured offset.
                    var target: Int = if (currentOffset == Int.MIN_VALUE) {
                        -i2
                    } else {
                        Math.max(-i2, currentOffset)
                    }
                    // Then it is pushed up so its end does not pass the next item's start.
                    // Example: i2 = 0, currentOffset = -30, next at 20 and size 50 gives max(0,
                    // -30) = 0, then min(0, 20 - 50) = -30.
                    if (nextOffset != Int.MIN_VALUE) {
                        target = Math.min(target, nextOffset - mainAxisSize)
                    }
                    // The item is marked non-scrollable and placed at the computed main-axis
                    // offset with cross-axis 0 and the i3 and i4 arguments.
                    item.markNonScrollable()
                    item.place(target, 0, i3, i4)
                    list1.add(item)
                }
                // Only the placed pinned items are returned; this is an empty list when no pinned
                // index was found.
                return list1
            }
        }
        return emptyList<Any?>()
    }

    @JvmStatic
    fun withFloatModifier(modifier: Modifier, f: Float): Modifier {
        return modifier.then(FloatModifierElement(f))
    }

    // 持续等待，直到没有按下的指针
    @JvmStatic
    suspend fun runUntilSettled(vy1: StateHolder3, fs: PointerPass) {
        // Checks the current event first, so an event with no pressed pointer returns without
        // waiting.
        var changes: List<*> = (vy1 as PointerScopeImpl).handler.currentEvent.changes
        while (true) {
            var pressed = false
            for (index in 0 until changes.size) {
                if ((changes[index] as PointerChangeData).pressed) {
                    pressed = true
                    break
                }
            }
            // One pressed change is enough to keep waiting; the loop ends only when every change
            // in the latest event is released.
            if (!pressed) {
                return
            }
            // Each wait uses the given pass, and the new event's changes replace the old list for
            // the next check.
            changes = ((vy1 as PointerScopeImpl).awaitEvent(fs) as PointerEventData).changes
        }
    }

    @JvmStatic
    suspend fun runInScope(
        qs: PointerHandlerScope,
        b: Function2<Any?, Any?, Any?>
    ) {
        // The caller's coroutine context is captured and handed to PointerLoopBlock with b, so the
        // block can use it inside the pointer-event scope.
        val context = coroutineContext
        val block = PointerLoopBlock(context, b, null)
        (qs as PointerInputScope2).awaitPointerEventScope(block)
    }

    @JvmStatic
    fun getMaxWidthDp(i: Int): Float {
        // Value 2 maps to 900, 1 to 480, and any other value to 0.
        return when (i) {
            2 -> 900.0f
            1 -> 480.0f
            else -> 0.0f
        }
    }

    @JvmStatic
    fun checkCastValue(type: KClass<*>, value: Any?) {
        val reference = type as ClassRef
        // Throws ClassCastException naming the qualified class when value is not an instance; null
        // passes only if isInstance accepts null.
        if (!reference.isInstance(value))
            throw ClassCastException("Value cannot be cast to ${reference.qualifiedName}")
    }

    @JvmStatic
    fun newDatabaseBuilder(context: Context, c: Class<*>, s: String): PlayerState? {
        // A blank name is rejected first, then the reserved ":memory:" name; any other name builds
        // a PlayerState from context, class and name.
        if (!s.isBlank()) {
            if (s != ":memory:") {
                return PlayerState(context, c, s)
            }
            // null is returned only if fail returns instead of throwing.
            ArgumentErrors.fail("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            return null
        }
        ArgumentErrors.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        return null
    }

    @JvmStatic
    fun drawParagraphs(
        paragraphs: ParagraphSet,
        pd: CanvasMatrix,
        brush: BrushSpec?,
        f: Float,
        shadow: ShadowSpec?,
        decoration: DecorationSpec?,
        drawStyle: DrawStyleSpec?
    ) {
        val infos = paragraphs.paragraphInfos
        val size = infos.size
        // Paragraphs are painted in list order with the same brush, alpha-like float, shadow,
        // decoration and draw style.
        for (i in 0..<size) {
            val info = infos.get(i) as ParagraphSlot
            info.paragraph.paint(pd, brush, f, shadow, decoration, drawStyle)
            // The canvas is moved down by each paragraph's height so the next one paints below it;
            // the translation is not undone here.
            pd.translate(0.0f, info.paragraph.height)
        }
    }

    @JvmStatic
    fun findParagraphIndex(i: Int, list: List<*>): Int {
        val lastEnd = (list.last() as ParagraphSlot).endIndex
        // An index past the last paragraph's end fails the precondition before any search.
        if (i > (list.last() as ParagraphSlot).endIndex) {
            TextPreconditions.fail("Index " + i + " should be less or equal than last line's end " + lastEnd)
        }
        var high = list.size - 1
        var low = 0
        var middle = 0
        while (true) {
            if (low > high) {
                middle = -(low + 1)
                break
            }
            middle = (low + high).ushr(1)
            val slot = list[middle] as ParagraphSlot
            // Each slot covers [startIndex, endIndex). Example: slots [0,5), [5,12), [12,20) and i
            // = 7 check middle 1 first, where 5 <= 7 < 12, so 1 is returned.
            val comparison = if (slot.startIndex > i) {
                1
            } else if (slot.endIndex <= i) {
                -1
            } else {
                0
            }
            if (comparison < 0) {
                low = middle + 1
                continue
            }
            if (comparison <= 0) {
                break
            }
            high = middle - 1
        }
        // A negative middle means no slot contains i, and that case goes to the failure message.
        if (middle >= 0 && middle < list.size) {
            return middle
        }
        val size = list.size
        // The paragraph list is rendered to a string only when building the failure message.
        val paragraphs = ListFormat.join(list, null, IndexedLambda(25), 31)
        TextPreconditions.fail(
            DebugText.startMessage(middle, size, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=")
                .append(i).append(", paragraphs=[").append(paragraphs).append("]").toString()
        )
        return middle
    }

    @JvmStatic
    fun searchParagraphIndex(i: Int, list: List<*>): Int {
        // Same search as findParagraphIndex but over line indices; the result of a miss is not
        // checked.
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val middle = (low + high).ushr(1) // safe from overflows
            val startOffset = (list[middle] as ParagraphSlot).startLineIndex
            val endOffset = (list[middle] as ParagraphSlot).endLineIndex
            if (startOffset > i) // i is on the left of the range, look in lower half.
                high = middle - 1
            else if (endOffset <= i)
            // i is on the right of the range (exclusive), look in upper half.
                low = middle + 1
            else
            // i is in the range [startOffset, endOffset), return this range.
                return middle
        }
        // A miss returns -(insertion point + 1), so callers can tell a miss by the negative sign.
        return -(low + 1)
    }

    @JvmStatic
    fun findLineIndexByY(list: ArrayList<*>, f: Float): Int {
        // Positions at or above the top clamp to the first line and positions at or past the last
        // bottom clamp to the last line, so only interior positions are searched.
        if (f <= 0F) {
            return 0
        }
        if (f >= (list.last() as ParagraphSlot).bottom) {
            return list.size - 1
        }
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val middle = (low + high).ushr(1) // safe from overflows
            val lineTop = (list[middle] as ParagraphSlot).top
            val lineBottom = (list[middle] as ParagraphSlot).bottom
            if (lineTop > f) // line top is below, look in upper half.
                high = middle - 1
            else if (lineBottom <= f)
            // line bottom is above, look in lower half.
                low = middle + 1
            else
            // y is in this line.
                return middle
        }
        return -(low + 1)
    }

    @JvmStatic
    fun forEachLineInRange(list: ArrayList<*>, l: Long, x: (Any?) -> Any?) {
        // Starts at the paragraph holding the range start, which must not pass the last
        // paragraph's end.
        var index = findParagraphIndex(SelectionUtils.rangeStart(l), list)

        var p1: ParagraphSlot
        // Paragraphs are visited while they start before the range end. Example: range 3..14 over
        // [0,5), [5,12), [12,20) visits all three.
        while (index < list.size &&
            (list[index] as ParagraphSlot).startIndex < SelectionUtils.rangeEnd(l)) {
            p1 = list[index] as ParagraphSlot
            // Empty paragraphs, where start equals end, are skipped and not passed to the
            // callback.
            if (p1.startIndex != p1.endIndex) {
                x.invoke(p1)
            }
            index++
        }
    }

    @JvmStatic
    fun getOrCreateTextColors(scheme: SchemeColors): StateColors {
        // The colors are built once per scheme and cached on it, so later calls return the same
        // instance.
        val b0 = scheme.cachedStateColors
        return if (b0 == null) {
            val clear = Palette.CLEAR
            val active = ColorRoles.active
            val onSurface = ColorRoles.onSurface
            // Transparent fills are paired with role colors, and the disabled variants use
            // onSurface or outline at 0.38 alpha.
            val colors = StateColors(
                ColorSchemeKit.fromRole(scheme, ColorRoles.container), clear,
                ColorSchemeKit.fromRole(scheme, active), clear,
                Palette.withAlpha(ColorSchemeKit.fromRole(scheme, onSurface), 0.38f), clear,
                Palette.withAlpha(ColorSchemeKit.fromRole(scheme, onSurface), 0.38f),
                ColorSchemeKit.fromRole(scheme, active), ColorSchemeKit.fromRole(scheme, ColorRoles.variant),
                Palette.withAlpha(ColorSchemeKit.fromRole(scheme, onSurface), 0.38f),
                Palette.withAlpha(ColorSchemeKit.fromRole(scheme, ColorRoles.outline), 0.38f),
                Palette.withAlpha(ColorSchemeKit.fromRole(scheme, onSurface), 0.38f)
            )
            scheme.cachedStateColors = colors
            colors
        } else
            b0
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: Future<*>): Any? {
        // The future must already be done, so get() does not block for long and the loop only
        // rides out interruptions.
        Assertions.checkState("Future was expected to be done: %s", future, future.isDone)

        var interrupted: Boolean = false
        try {
            // Each InterruptedException is recorded and get() is retried; ExecutionException and
            // other exceptions propagate to the caller.
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            // The interrupt flag is restored in finally, so the thread's interrupt status survives
            // whether get() returned or threw.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    @JvmStatic
    fun getSignificand(d: Double): Long {
        // Only NaN and infinities are rejected; subnormal values pass and are handled below.
        Assertions.checkArgument("not a normal value", isNormalDouble(d))
        val exponent = Math.getExponent(d)
        // Keeps the 52 stored fraction bits and drops the sign and exponent.
        val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
        // Subnormal values, exponent -1023, have no implicit leading 1; their fraction is shifted
        // left once instead. Example: the smallest positive double has fraction 1 and returns 2.
        if (exponent == -1023) {
            return bits shl 1
        }
        // Normal values gain the implicit leading bit 2^52. Example: 1.0 has fraction 0 and
        // returns 0x10000000000000.
        return bits or 0x10000000000000L
    }

    /**
     * 比较 SortedSet 或有序集合中使用的 Comparator 是否与给定的相同
     */
    @JvmStatic
    fun hasSameComparator(iterable: Iterable<*>, comparator: Comparator<*>): Boolean {
        val comparator1: Comparator<*>? // 这个是要去检测的集合的比较器

        if (iterable is SortedSet<*>) {
            // A SortedSet without a comparator is treated as using natural ordering.
            comparator1 = iterable.comparator() ?: Ordering.natural<Comparable<*>>()
        } else if (iterable is SortedIterable) {
            comparator1 = iterable.comparator()
        } else {
            return false
        }

        // Any other iterable returns false above; otherwise comparators are compared with equals,
        // so equal but distinct comparators count as the same.
        return comparator == comparator1
    }
}
