package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Base64
import android.util.Xml
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.R.styleable as R_styleable
import com.prinolio.yue.R
import com.telnovan.huangmei.R.drawable as R_drawable
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Abstract base whose subclasses supply onUpdate; every shared helper lives in the companion as a
 * JVM-static member, so none of them needs an instance.
 */
abstract class PointerMath {
    abstract fun onUpdate()

    companion object {
        // Shared IntMarker instances built once with 0 and 1 and exposed as static fields, so
        // every caller reads the same object.
        @JvmField
        val intZeroMarker: IntMarker = IntMarker(0)
        @JvmField
        val intOneMarker: IntMarker = IntMarker(1)
        // Three CachedLookup instances created once at class load, each from its own config
        // object, an integer argument and a false flag; the integers are passed through as given.
        @JvmField
        val nodeCacheA: CachedLookup = CachedLookup(LazyFactoryB(12), -1370420106, false)
        @JvmField
        val nodeCacheB: CachedLookup = CachedLookup(LookupConfigB(17), 1784172921, false)
        @JvmField
        val nodeCacheC: CachedLookup = CachedLookup(LookupConfig(8), 1535222290, false)
        // One zero-length array shared by every caller that needs an empty QueueHost array.
        @JvmField
        val emptyStates: Array<QueueHost> = arrayOf()

        // Linear search that consumes the iterator up to the first match. A null target matches
        // only null elements; any other target is compared with its own equals, called on y rather
        // than on the element, so null elements never cause an exception. When nothing matches the
        // iterator is fully drained and false is returned.
        @JvmStatic
        fun containsElement(x: Iterator<Any?>, y: Any?): Boolean {
            if (y == null) {
                while (x.hasNext()) {
                    if (x.next() == null) return true
                }
            } else {
                while (x.hasNext()) {
                    if (y == x.next()) return true
                }
            }
            return false
        }

        // Suspends the caller for timeMillis. Zero or negative returns Unit at once without
        // suspending. Otherwise a cancellable continuation is built on the intercepted frame and
        // handed to the context's DelayScheduler, which resumes it after the delay; Long.MAX_VALUE
        // skips scheduling, so only cancellation ends that wait. When getResult reports
        // COROUTINE_SUSPENDED that marker is returned so the caller's state machine suspends; any
        // other result falls through to Unit.
        @JvmStatic
        fun delay(timeMillis: Long, frame: Continuation): Any? {
            if (timeMillis > 0L) {
                val cancellableContinuationImpl = CancellableContinuation(
                    1,
                    SuspendContinuationHelper.intercepted(frame)
                )
                cancellableContinuationImpl.initCancellability()
                if (timeMillis < Long.MAX_VALUE) {
                    findDispatcher(cancellableContinuationImpl.context)
                        .scheduleResume(timeMillis, cancellableContinuationImpl)
                }
                val result = cancellableContinuationImpl.getResult()
                if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            return Unit
        }

        // Looks at the merged configuration, which includes properties merged in from descendants;
        // the result is true exactly when hiddenKey is absent there and false when it is present.
        @JvmStatic
        fun isHiddenFromAccessibility(semanticsNode: AccessibilityNode): Boolean =
            !semanticsNode.mergedConfig().properties.contains(SemanticsPropertiesKey.hiddenKey)

        // Nudges a collapsed selection so it covers at least one text segment after a handle drag.
        // Non-collapsed selections pass through untouched, and the previous selection in state
        // decides whether the dragged handle steps forward or backward through TextSegmenter
        // boundaries.
        @JvmStatic
        fun adjustSelection(selectionAnchorInfo: AnchorInfoPair?, state: SelectionState): AnchorInfoPair? {
            var result = selectionAnchorInfo
            val existing = state.info as SelectionContextHolder
            // A non-null selection is kept unless it is collapsed. Within one selectable,
            // collapsed means equal offsets. Across two selectables it means the leading handle
            // (start when crossed, end otherwise) sits at offset 0 and the other handle at the end
            // of this text: e.g. uncrossed, start at 5 in a five-character text and end at 0 in
            // the next selectable.
            if (result != null) {
                val start = result.start
                val end = result.end
                if (start.selectableId == end.selectableId) {
                    if (start.offset != end.offset) return result
                } else {
                    val crossed = result.handlesCrossed
                    if ((if (crossed) start else end).offset != 0) return result
                    val other = if (crossed) end else start
                    if ((existing.layoutResult as TextLayoutInfo).input.text.value.length != other.offset) return result
                    kotlin.jvm.internal.Ref.BooleanRef().element = true
                }
            }
            // Adjustment needs a previous selection and non-empty text; otherwise the input, which
            // may be null, is returned unchanged.
            val endPoint = state.previousSelection as AnchorInfoPair?
            val annotatedText = (existing.layoutResult as TextLayoutInfo).input.text.value
            if (endPoint != null && annotatedText.length != 0) {
                val positionStart = state.isStartHandle
                val text = (existing.layoutResult as TextLayoutInfo).input.text.value
                val rawStart = existing.rawStartOffset
                val charactersLen = text.length
                var crossed = false
                // At the very start of the text the handle can only move forward, so the offset
                // TextSegmenter gives after 0 is used; a start handle is then marked crossed and
                // an end handle uncrossed.
                if (rawStart == 0) {
                    val textStartOffset = TextSegmenter.getFollowingOffset(0, text)
                    if (positionStart) {
                        return AnchorInfoPair.copyWith(result, withOffset(result!!.start, existing, textStartOffset), null, true, 2)
                    }
                    return AnchorInfoPair.copyWith(result, null, withOffset(result!!.end, existing, textStartOffset), false, 1)
                }
                // At the end of the text the handle can only move backward, so the preceding
                // offset before the length is used, with the crossed flags the reverse of the
                // start-of-text case.
                if (rawStart == charactersLen) {
                    val precedingOffset = TextSegmenter.getPrecedingOffset(charactersLen, text)
                    if (positionStart) {
                        return AnchorInfoPair.copyWith(result, withOffset(result!!.start, existing, precedingOffset), null, false, 2)
                    }
                    return AnchorInfoPair.copyWith(result, null, withOffset(result!!.end, existing, precedingOffset), true, 1)
                }
                // Inside the text the step direction comes from the handle and the previous
                // crossing: a start handle with an uncrossed previous selection, or an end handle
                // with a crossed one, steps back to the preceding boundary; the other two
                // combinations step forward. Example: start handle, uncrossed, rawStart 3 takes
                // the boundary before 3.
                if (endPoint.handlesCrossed) {
                    crossed = true
                }
                val segmentEndOffset = if (positionStart xor crossed) {
                    TextSegmenter.getPrecedingOffset(rawStart, text)
                } else {
                    TextSegmenter.getFollowingOffset(rawStart, text)
                }
                if (positionStart) {
                    return AnchorInfoPair.copyWith(result, withOffset(result!!.start, existing, segmentEndOffset), null, crossed, 2)
                }
                // For an end handle the adjusted pair falls through to the common return below
                // instead of returning here.
                result = AnchorInfoPair.copyWith(result, null, withOffset(result!!.end, existing, segmentEndOffset), crossed, 1)
            }
            return result
        }

        // An executor that is a DispatcherWrapper is unwrapped back to its dispatcher, so
        // converting back and forth does not stack wrappers; any other executor, or a wrapper
        // whose dispatcher is null, gets a new ExecutorDispatcher.
        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): CoroutineContextElement {
            val exec1 = executor as? DispatcherWrapper
            val coroutineDispatcher = exec1?.dispatcher
            return coroutineDispatcher ?: ExecutorDispatcher(executor)
        }

        // Maps each of the six SpatialKind values to one fixed spec from SpringSpecs: the three
        // Spatial kinds to bouncy specs and the three Effects kinds to non-bouncy ones. Any other
        // kind goes to ThrowHelper.throwUnsupported, and null is returned only if that call
        // returns.
        @JvmStatic
        fun getSpringSpec(springSpecs: SpringSpecs, spatialKind: SpatialKind): AnimationSpec<Float>? {
            return when (spatialKind) {
                SpatialKind.DefaultSpatial -> SpringSpecs.bouncyLow
                SpatialKind.FastSpatial -> SpringSpecs.bouncyHigh
                SpatialKind.SlowSpatial -> SpringSpecs.bouncyVeryLow
                SpatialKind.DefaultEffects -> SpringSpecs.noBouncyMedium
                SpatialKind.FastEffects -> SpringSpecs.noBouncyHigh
                SpatialKind.SlowEffects -> SpringSpecs.noBouncyLow
                else -> {
                    ThrowHelper.throwUnsupported()
                    null
                }
            }
        }

        // Builds the message for a value the saveable registry cannot store; the value is inserted
        // through string templating, so a null value prints as null.
        @JvmStatic
        fun saveableErrorMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        // Walks from the view up through its ancestors and returns the first
        // SavedStateRegistryOwner stored under the view_tree_saved_state_registry_owner tag; a tag
        // holding any other type is skipped. The walk ends with null when there is no parent or
        // the parent is a ViewParent that is not a View, as at the top of a window's hierarchy.
        @JvmStatic
        fun findSavedStateOwner(view: View): SavedStateRegistryOwner? {
            var view1: View? = view
            while (view1 != null) {
                val tag = view1.getTag(R.id.view_tree_saved_state_registry_owner)
                val owner = tag as? SavedStateRegistryOwner
                if (owner != null) return owner
                val parent: ViewParent? = CollectionViewHelper.getParent(view1)
                view1 = if (parent is View) parent else null
            }
            return null
        }

        // Collects every dependency reachable from str with an explicit stack: the last entry is
        // popped, recorded and its own dependencies pushed. The LinkedHashSet drops repeats while
        // keeping first-recorded order. Example: a→[b, c], c→[d], others empty: pops c and pushes
        // d, pops d, then pops b, giving [c, d, b].
        @JvmStatic
        fun transitiveClosure(libraryDao: DependencyDao, str: String): List<String> {
            val linkedHashSet = LinkedHashSet<String>()
            val mutableList = CollectionsKt.toMutableList(libraryDao.dependenciesOf(str))
            while (mutableList.isNotEmpty()) {
                val str2 = ListHelpers.removeLast(mutableList) as String
                linkedHashSet.add(str2)
                mutableList.addAll(libraryDao.dependenciesOf(str2))
            }
            return CollectionsKt.toList(linkedHashSet)
        }

        // Uses the context element under dispatcherKey when it is a DelayScheduler; a missing
        // element or one of another type falls back to DispatcherDefaults.defaultScheduler, so
        // delay always gets a scheduler.
        @JvmStatic
        fun findDispatcher(context: CoroutineContext): DelayScheduler {
            val element = context[ReportManager.dispatcherKey]
            return element as? DelayScheduler ?: DispatcherDefaults.defaultScheduler
        }

        // The result does not depend on whether a toggle is on: it is true when the node carries a
        // selected value and its role is absent or not value 4, and otherwise true exactly when
        // any toggle state is present. A node with selected set and role value 4 therefore falls
        // back to the toggle-state test.
        @JvmStatic
        fun isToggleChecked(semanticsNode: AccessibilityNode): Boolean {
            val toggleState = semanticsNode.config.properties.find(SemanticsPropertiesKey.toggleState) as ToggleState?
            val properties = semanticsNode.config.properties
            val role = properties.find(SemanticsPropertiesKey.role) as Role?
            val isToggleable = toggleState != null
            val isSelected = properties.find(SemanticsPropertiesKey.selected) as Boolean?
            return if (isSelected != null && (role == null || role.value != 4)) {
                true
            } else {
                isToggleable
            }
        }

        // Builds the state text in priority order: an explicit state description wins, then toggle
        // text, then selected text, then progress text, each step filling in only while nothing
        // was found earlier. On and Off text is produced only for role value 2, while
        // Indeterminate text is produced for any role. Editable nodes finish with the empty-field
        // check further down.
        @JvmStatic
        fun getStateDescription(semanticsNode: AccessibilityNode, resources: Resources): String? {
            var stateDescription: Any? = semanticsNode.config.properties.find(SemanticsPropertiesKey.stateDescription)
            var emptyDescription: String? = null
            val properties = semanticsNode.config.properties
            val toggleState = properties.find(SemanticsPropertiesKey.toggleState) as ToggleState?
            val role = properties.find(SemanticsPropertiesKey.role) as Role?
            if (toggleState != null) {
                when (toggleState) {
                    ToggleState.On -> {
                        if (role != null && role.value == 2 && stateDescription == null) {
                            stateDescription = resources.getString(R.string.state_on)
                        }
                    }
                    ToggleState.Off -> {
                        if (role != null && role.value == 2 && stateDescription == null) {
                            stateDescription = resources.getString(R.string.state_off)
                        }
                    }
                    ToggleState.Indeterminate -> {
                        if (stateDescription == null) {
                            stateDescription = resources.getString(R.string.indeterminate)
                        }
                    }
                    else -> {
                        ThrowHelper.throwUnsupported()
                        return null
                    }
                }
            }
            // Selected text is skipped for role value 4, matching isToggleChecked, and is only
            // added when no earlier step set a description.
            val isSelected = properties.find(SemanticsPropertiesKey.selected) as Boolean?
            if (isSelected != null) {
                if ((role == null || role.value != 4) && stateDescription == null) {
                    stateDescription = if (isSelected) resources.getString(R.string.selected) else resources.getString(R.string.not_selected)
                }
            }
            // The indeterminate progress marker yields the in-progress string; any other progress
            // value is turned into a percentage of its range.
            val nwVar = properties.find(SemanticsPropertiesKey.progressBarRangeInfo) as ProgressInfo?
            if (nwVar != null) {
                if (nwVar != ProgressInfo.indeterminate) {
                    if (stateDescription == null) {
                        val nwVar2 = nwVar.range
                        val b2 = nwVar2.endInclusive
                        val a2 = nwVar2.start
                        // A zero-width range would divide by zero, so its fraction is 0.
                        // Otherwise, for example, range 0..200 with current 50 gives 0.25; values
                        // outside the range are clamped to 0 or 1.
                        var fraction = if (b2 - a2 == 0.0f) {
                            0.0f
                        } else {
                            (nwVar.current - a2) / (nwVar2.endInclusive - a2)
                        }
                        if (fraction < 0.0f) {
                            fraction = 0.0f
                        }
                        if (fraction > 1.0f) {
                            fraction = 1.0f
                        }
                        // Only exact 0 and 1 map to 0 and 100 percent; anything between is rounded
                        // and then kept within 1..99, so 0.004 reads 1 rather than 0 and 0.996
                        // reads 99 rather than 100.
                        stateDescription = resources.getString(
                            R.string.template_percent,
                            if (fraction == 0.0f) {
                                0
                            } else if (fraction == 1.0f) {
                                100
                            } else {
                                MathHelpers.coerceIn(Math.round(fraction * 100.0f), 1, 99)
                            }
                        )
                    }
                } else if (stateDescription == null) {
                    stateDescription = resources.getString(R.string.in_progress)
                }
            }
            // For editable text a new AccessibilityNode for the same modifier node, layout node
            // and config is built with true as its second argument, and its merged config is
            // searched. Only when content description, text list and editable text are all null or
            // empty does emptyDescription get the empty-state string; in every other case it stays
            // null.
            if (properties.contains(SemanticsPropertiesKey.editableText)) {
                val semanticsConfiguration = AccessibilityNode(
                    semanticsNode.modifierNode, true,
                    semanticsNode.layoutNode,
                    semanticsNode.config
                ).mergedConfig().properties
                val textValueOrNull = semanticsConfiguration.find(SemanticsPropertiesKey.contentDescription) as Collection<*>?
                if (textValueOrNull.isNullOrEmpty()) {
                    val textValueOrNull2 = semanticsConfiguration.find(SemanticsPropertiesKey.text) as Collection<*>?
                    if (textValueOrNull2.isNullOrEmpty()) {
                        val editableValueOrNull = semanticsConfiguration.find(SemanticsPropertiesKey.editableText) as CharSequence?
                        if (editableValueOrNull.isNullOrEmpty()) {
                            emptyDescription = resources.getString(R.string.state_empty)
                        }
                    }
                }
                // A container description replaces any earlier state text.
                stateDescription = emptyDescription
            }
            return stateDescription as String?
        }

        // Prefers the editable text property; otherwise the first element of the text list, or
        // null when that list is missing or empty.
        @JvmStatic
        fun getPrimaryTextNode(semanticsNode: AccessibilityNode): TextNode? {
            val nm = semanticsNode.config.properties.find(SemanticsPropertiesKey.editableText) as TextNode?
            val list = semanticsNode.config.properties.find(SemanticsPropertiesKey.text) as List<*>?
            val first = if (list != null) CollectionsKt.firstOrNull(list) as TextNode? else null
            return nm ?: first
        }

        // Takes one element when available, else returns the given string; a null element is
        // returned as null, not replaced by the default.
        @JvmStatic
        fun nextOrDefault(iterator: Iterator<Any?>, str: String): Any? {
            return if (iterator.hasNext()) iterator.next() else str
        }

        // position and rectAnchors pack two floats as raw bits, x in the high 32 bits and y in the
        // low 32, while bounds packs two ints the same way. Only items of type 1 get the extra
        // margin; any other type multiplies it by 0 and tests the plain box. Example: bounds
        // 100×50, margin 10×10, type 1: x 105 is inside, x 111 or y -11 is outside; edges count as
        // inside because the comparisons are strict.
        @JvmStatic
        fun isOutOfBounds(selectionItem: SelectionItem, bounds: Long, rectAnchors: Long): Boolean {
            val iArm: Int = if (selectionItem.type == 1) 1 else 0
            val currentPosition = selectionItem.position
            val xCurrent = java.lang.Float.intBitsToFloat((currentPosition shr 32).toInt())
            val yCurrent = java.lang.Float.intBitsToFloat((4294967295L and currentPosition).toInt())
            val halfWidthThreshold = java.lang.Float.intBitsToFloat((rectAnchors shr 32).toInt()) * iArm
            val halfHeightThreshold = java.lang.Float.intBitsToFloat((4294967295L and rectAnchors).toInt()) * iArm
            return xCurrent > ((bounds shr 32).toInt() + halfWidthThreshold)
                    || xCurrent < -halfWidthThreshold
                    || yCurrent < -halfHeightThreshold
                    || yCurrent > ((4294967295L and bounds).toInt() + halfHeightThreshold)
        }

        // The root is never focusable and a node that merges its descendants always is. Otherwise,
        // since && binds tighter than ||, the test reads as (no content description and no primary
        // text and no state description and not toggle-like) or hasNoFocusableAncestor is false;
        // either half makes the node unfocusable. Resources are passed only because
        // getStateDescription needs them.
        @JvmStatic
        fun isFocusableNode(semanticsNode: AccessibilityNode, resources: Resources): Boolean {
            if (!ScreenStateHelper.isRoot(semanticsNode)) {
                val config = semanticsNode.config
                if (!config.isMergingDescendants) {
                    val list = config.properties.find(SemanticsPropertiesKey.contentDescription) as List<*>?
                    if ((if (list != null) CollectionsKt.firstOrNull(list) as String? else null) == null
                        && getPrimaryTextNode(semanticsNode) == null
                        && getStateDescription(semanticsNode, resources) == null
                        && !isToggleChecked(semanticsNode) || !hasNoFocusableAncestor(semanticsNode)
                    ) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Returns false for fake nodes and for nodes with any child from childrenOf(4, …) that
        // fails SizeFactory.hasSemanticsFlag. Otherwise it walks layout parents upward and stops
        // at the first whose semantics config merges descendants; the result is true only when the
        // walk runs off the top without finding one.
        @JvmStatic
        fun hasNoFocusableAncestor(semanticsNode: AccessibilityNode): Boolean {
            if (semanticsNode.isFake()) {
                return false
            }
            val children = AccessibilityNode.childrenOf(4, semanticsNode)
            for (i in 0 until children.size) {
                if (!SizeFactory.hasSemanticsFlag(children[i] as AccessibilityNode)) {
                    return false
                }
            }
            var parent: OwnerNode? = semanticsNode.layoutNode.parent()
            while (parent != null) {
                val config = parent.semanticsConfig()
                if (config != null && config.isMergingDescendants) {
                    break
                }
                parent = parent.parent()
            }
            return parent == null
        }

        // Runs BackgroundTask on executor2 with the theme, string, block, a counter starting at 0
        // and a completer, and returns the completer's future. The completer's tag holds a class
        // reference while the task is being submitted and is set to Unit once execute returns. If
        // execute throws, the exception is stored in the future's delegate, so the caller gets a
        // failed future instead of an exception; the same future is returned either way.
        @JvmStatic
        fun launchCallback(hg: Theme, s: String, executor2: Executor, w: Function0<Any?>): UcCommon {
            val unit = Unit
            val counter = ResultCounter(0)
            val completer = CompleterHolder()
            // Both futures are attached to the completer before the task is submitted, because the
            // task receives the completer and the executor may start it at once on another thread.
            completer.cancellationFuture = SettableFuture()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = NodeKeyHelper::class.java
            try {
                executor2.execute(BackgroundTask(hg, s, w, counter, completer))
                completer.tag = unit
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        // Reads a font-family resource. It advances to the first start tag (event 2), throwing
        // when the end of the document (event 1) comes first, requires that tag to be font-family,
        // and reads its attributes. With both attribute 0 and attribute 5 present it builds a
        // provider family from fallback children or query attributes; otherwise it collects font
        // children into a file family. Empty results give null, and every attribute array is
        // recycled before child parsing continues.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FontFamilyResult? {
            val xml = parser as XmlPullParser
            var type: Int
            do {
                type = xml.next()
            } while (type != 2 && type != 1)
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }
            xml.require(2, null, "font-family")
            if (xml.name == "font-family") {
                val attrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R_styleable.b)
                val s = attrs.getString(0)
                val a2 = attrs.getString(5)
                val a3 = attrs.getString(6)
                val a4 = attrs.getString(2)
                val dimensionResourceId = attrs.getResourceId(1, 0)
                val armInt = attrs.getInteger(3, 1)
                val timeOut = attrs.getInteger(4, 500)
                val q = attrs.getString(7)
                attrs.recycle()
                // Provider path: certificate bytes come from the array resource in attribute 1,
                // and children are read until the family's end tag (event 3), skipping any element
                // that is not fallback.
                return if (s != null && a2 != null) {
                    val fontFamilyResult = loadCertificateArrays(resources, dimensionResourceId)
                    val list = ArrayList<FontEntry>()
                    while (xml.next() != 3) {
                        if (xml.eventType == 2) {
                            if (xml.name == "fallback") {
                                val attrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R_styleable.d)
                                try {
                                    val i = attrs.getString(0)
                                    val obj5 = attrs.getString(1)
                                    val obj6 = attrs.getString(2)
                                    // A fallback without attribute 0 is rejected by throwing, and
                                    // the finally block still recycles its attributes. Otherwise
                                    // its own children are skipped and an entry is added with the
                                    // family's two strings and this element's three values.
                                    if (i == null) throw XmlPullParserException("query attribute must be set in fallback element")
                                    while (xml.next() != 3) {
                                        skipSubtree(xml)
                                    }
                                    list.add(FontEntry(s, a2, i, fontFamilyResult, obj5, obj6))
                                } finally {
                                    attrs.recycle()
                                }
                            } else {
                                skipSubtree(xml)
                            }
                        }
                    }
                    // With no fallback children, the attribute at index 6, which the warning below
                    // calls the query, yields one entry and attribute 2, when also set, a second;
                    // without index 6 the family is dropped with a warning. Attributes 3 and 4
                    // default to 1 and 500 when unset.
                    if (list.isEmpty()) {
                        when {
                            a3 != null -> {
                                list.add(
                                    FontEntry(
                                        s, a2, a3, fontFamilyResult, null, null
                                    )
                                )
                                if (a4 != null) {
                                    list.add(FontEntry(s, a2, a4, fontFamilyResult, null, null))
                                }
                                ProviderFontFamily(list, armInt, timeOut, q)
                            }
                            else -> {
                                LogHelper.warn("The provider font XML requires query attribute or fallback children.")
                                null
                            }
                        }
                    } else {
                        ProviderFontFamily(list, armInt, timeOut, q)
                    }
                } else {
                    // File path: each font child reads a pair of alternative attribute indices per
                    // value (8 or 1, 6 or 2, 9 or 3, 7 or 4, 5 or 0), using the first index
                    // whenever it has a value. Example: a font that sets only index 1 to 700 gets
                    // 700 as its first value; with neither set it defaults to 400.
                    val list = ArrayList<FontFile>()
                    while (xml.next() != 3) {
                        if (xml.eventType == 2) {
                            if (xml.name == "font") {
                                val attrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R_styleable.c)
                                val i3 = attrs.getInt(if (attrs.hasValue(8)) 8 else 1, 400)
                                // The flag is true only when the chosen integer is exactly 1; any
                                // other value, including the default 0, gives false.
                                val z = 1 == attrs.getInt(if (attrs.hasValue(6)) 6 else 2, 0)
                                val i5Index = if (attrs.hasValue(9)) 9 else 3
                                val textValueOrNull = attrs.getString(if (attrs.hasValue(7)) 7 else 4)
                                val i5 = attrs.getInt(i5Index, 0)
                                val resourceIndex = if (attrs.hasValue(5)) 5 else 0
                                // The same chosen index supplies both a resource id and a string,
                                // so a resource reference and a plain string value are both kept
                                // for the entry.
                                val resourceId = attrs.getResourceId(resourceIndex, 0)
                                val textValueOrNull2 = attrs.getString(resourceIndex)
                                attrs.recycle()
                                while (xml.next() != 3) {
                                    skipSubtree(xml)
                                }
                                list.add(FontFile(i3, i5, resourceId, textValueOrNull2, textValueOrNull, z))
                            } else {
                                skipSubtree(xml)
                            }
                        }
                    }
                    // A family with no font children yields null rather than an empty family.
                    if (list.isEmpty()) null else {
                        FileFontFamily(list.toTypedArray())
                    }
                }
            }
            skipSubtree(xml)
            return null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toPeekingIterator(iterator: Iterator<Any?>): PeekingIterator<Any?> = when (iterator) {
            is PeekingIterator<*> -> iterator as PeekingIterator<Any?>
            else -> PeekingIterator(iterator)
        }

        // Removes and returns the next element, so the iterator must support remove. An exhausted
        // iterator gives null, which cannot be told apart from a null element.
        @JvmStatic
        fun nextOrNull(iterator: MutableIterator<Any?>): Any? {
            return if (iterator.hasNext()) {
                val next = iterator.next()
                iterator.remove()
                next
            } else {
                null
            }
        }

        // Distance moved since the previous position, as the OffsetMath difference of the two
        // packed positions. A consumed item reports 0 unless ignoreConsumed is true, which always
        // returns the raw delta.
        @JvmStatic
        fun getScrollDistance(selectionItem: SelectionItem, ignoreConsumed: Boolean): Long {
            val startPosition = selectionItem.previousPosition
            val delta = OffsetMath.subtract(selectionItem.position, startPosition)
            return if (!ignoreConsumed) {
                if (selectionItem.isConsumed()) 0L else delta
            } else delta
        }

        // Turns an array resource into lists of byte arrays by Base64-decoding each string with
        // default flags; a malformed string makes Base64.decode throw IllegalArgumentException.
        // Resource id 0 and an empty typed array both give the shared empty list. If the first
        // entry is a reference (type 1), each entry is read as its own string array and becomes
        // one inner list, entries with id 0 skipped; otherwise the resource itself is one string
        // array forming a single inner list. The typed array is recycled in finally on every path,
        // including the early empty return.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadCertificateArrays(resources: Resources, i: Int): List<List<ByteArray>> {
            if (i == 0) {
                return Collections.EMPTY_LIST as List<List<ByteArray>>
            }
            val obtainTypedArray = resources.obtainTypedArray(i)
            try {
                if (obtainTypedArray.length() == 0) {
                    return Collections.EMPTY_LIST as List<List<ByteArray>>
                }
                val arrayList = ArrayList<List<ByteArray>>()
                if (obtainTypedArray.getType(0) == 1) {
                    for (i2 in 0 until obtainTypedArray.length()) {
                        val resourceId = obtainTypedArray.getResourceId(i2, 0)
                        if (resourceId != 0) {
                            val stringArray = resources.getStringArray(resourceId)
                            val arrayList2 = ArrayList<ByteArray>()
                            for (obj in stringArray) {
                                arrayList2.add(Base64.decode(obj, 0))
                            }
                            arrayList.add(arrayList2)
                        }
                    }
                } else {
                    val stringArray2 = resources.getStringArray(i)
                    val arrayList3 = ArrayList<ByteArray>()
                    for (obj2 in stringArray2) {
                        arrayList3.add(Base64.decode(obj2, 0))
                    }
                    arrayList.add(arrayList3)
                }
                return arrayList
            } finally {
                obtainTypedArray.recycle()
            }
        }

        // Copies the key array so the stored inputs do not change when the caller reuses its
        // array, then remembers with the default saver and flags 3456. Those flags have 0 in bits
        // 4 to 6, so rememberArrayInternal checks the saver by instance.
        @JvmStatic
        fun rememberArray(keys: Array<Any?>, calculation: Function0<Any?>, w: Composer): Any? {
            return rememberArrayInternal(keys.copyOf(keys.size), SuspendContinuationHelper.defaultSaver, calculation, w, 3456)
        }

        // Remembers a value that can also be restored through the ValueCache read from the
        // composition. The cache key is the compound key hash in base 36, e.g. hash 100 gives
        // "2s". On the first pass the value is restored through save.restore or created with init,
        // then stored with the keys in a ValueHolder. Later the held value is reused only when the
        // keys equal the stored inputs element by element; otherwise init runs again. A
        // ValueHolderUpdater built from the holder and the current values then runs as a side
        // effect.
        @JvmStatic
        fun rememberArrayInternal(keys: Array<Any?>, save: ResultMapper, init: Function0<Any?>, w: Composer, y: Int): Any? {
            val composer = w as CompositionWriter
            val sid = composer.compoundKeyHash
            LayoutHelpers.checkRadix(36)
            val skey = java.lang.Long.toString(sid, 36)
            val sval = composer.consume(ComposeValueCache.localRegistry) as ValueCache?
            var holder = composer.rememberedValue()
            var retVal: Any? = null
            val empty = ComposerConstants.empty
            // rememberedValue reads the next slot in sequence, so this read and the later
            // effect-holder read must keep this order on every pass; swapping them would hand each
            // the other's stored object.
            if (holder === empty) {
                val restoredRaw = if (sval != null) sval.consumeRestored(skey) else null
                val restored = if (restoredRaw != null) save.restore(restoredRaw) else null
                val newValue = restored ?: init.invoke()
                val vh = ValueHolder(save, sval, skey, newValue, keys)
                composer.updateRememberedValue(vh)
                holder = vh
            }
            val vh = holder as ValueHolder
            if (Arrays.equals(keys, vh.inputs)) {
                retVal = vh.value
            }
            // A null result, whether from mismatched keys or a stored null, counts as absent and
            // init is invoked again.
            if (retVal == null) {
                retVal = init.invoke()
            }
            // Any changed dependency rebuilds the updater. For the saver, bits 4 to 6 of y decide:
            // when they are 0 it is compared by instance, and when bits 4 to 5 equal 32 it counts
            // as changed without asking the composer. The non-short-circuit or makes every other
            // changed call run on each pass, keeping the slot sequence the same.
            val invalid = composer.changedInstance(vh) or
                    ((((y and 0x70) xor 0x30) > 32 && composer.changedInstance(save)) || (y and 0x30) == 32) or
                    composer.changedInstance(sval) or composer.changed(skey) or composer.changedInstance(retVal) or
                    composer.changedInstance(keys)
            var effectHolder = composer.rememberedValue()
            if (invalid || effectHolder === empty) {
                val eff = ValueHolderUpdater(vh, save, sval, skey, retVal, keys)
                composer.updateRememberedValue(eff)
                effectHolder = eff
            }
            @Suppress("UNCHECKED_CAST")
            Effects.sideEffect(effectHolder as Function0<Any?>, composer)
            return retVal
        }

        // Same as rememberArray with a caller-supplied saver. The caller's flags are shifted left
        // three bits, only bits 10 to 12 are kept and 0x180 is added; bits 4 to 6 stay 0, so the
        // saver is compared by instance. Example: y = 0x180 shifts to 0xC00, survives the 0x1C00
        // mask and with 0x180 gives 0xD80, the same 3456 that rememberArray uses.
        @JvmStatic
        fun rememberArrayDefault(keys: Array<Any?>, save: ResultMapper, init: Function0<Any?>, w: Composer, y: Int): Any? {
            return rememberArrayInternal(keys.copyOf(keys.size), save, init, w, ((y shl 3) and 0x1c00) or 0x180)
        }

        // Screen with an animated top bar over a bottom-sheet list and an optional error view.
        // Change status goes into i8 for the first ten arguments and i9 for the other nine, three
        // bits each: 4 when the composer reports a change, 2 otherwise, so title uses bits 1 to 3
        // of i8 and showError bits 1 to 3 of i9. Every remembered slot, node and group below must
        // be opened and closed in the same order on each pass.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun TopBarContent(
            title: String,
            isSearchActive: Boolean,
            searchHistory: List<Any?>,
            selectedIndex: Int,
            showBottomSheet: Boolean,
            items: List<Any?>,
            sheetVisible: Boolean,
            canLoadMore: Boolean,
            isLoadingMore: Boolean,
            hideToolbar: Boolean,
            showError: Boolean,
            onDismissSheet: Function0<Any?>,
            onSelectItem: Function1<Any?, Unit>,
            onScrollTo: Function1<Any?, Unit>,
            onLoadMore: Function0<Any?>,
            onHistoryClick: Function1<Any?, Unit>,
            onOptionClick: Function1<Any?, Unit>,
            onBack: Function0<Any?>,
            onRetry: Function0<Any?>,
            to: Composer,
            i1: Int
        ) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(-2130959393)
            val i2 = i1 or (if (composer.changed(title)) 4 else 2) or (if (composer.changedBoolean(isSearchActive)) 32 else 16) or
                    (if (composer.changedInstance(searchHistory)) 256 else 128)
            val i3 = i2 or (if (composer.changedInt(selectedIndex)) 2048 else 1024)
            val i4 = i3 or (if (composer.changedBoolean(showBottomSheet)) 16384 else 8192)
            val i5 = i4 or (if (composer.changedInstance(items)) 131072 else 65536)
            val i6 = i5 or (if (composer.changedBoolean(sheetVisible)) 1048576 else 524288)
            val i7 = i6 or (if (composer.changedBoolean(canLoadMore)) 8388608 else 4194304)
            val i8 = i7 or (if (composer.changedBoolean(isLoadingMore)) 67108864 else 33554432) or
                    (if (composer.changedBoolean(hideToolbar)) 536870912 else 268435456)
            val i9 = (if (composer.changedBoolean(showError)) 4 else 2) or (if (composer.changedInstance(onDismissSheet)) 32 else 16) or
                    (if (composer.changedInstance(onSelectItem)) 256 else 128) or (if (composer.changedInstance(onScrollTo)) 2048 else 1024) or
                    (if (composer.changedInstance(onLoadMore)) 16384 else 8192) or (if (composer.changedInstance(onHistoryClick)) 131072 else 65536) or
                    (if (composer.changedInstance(onOptionClick)) 1048576 else 524288) or (if (composer.changedInstance(onBack)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onRetry)) 67108864 else 33554432)
            // The masks pick bit 0 plus the 2 bit of every slot (bits 1, 4, 7 and so on); the
            // second argument is true when bit 0 of i8 is set or any slot lacks its 2 bit, meaning
            // some argument changed.
            if (composer.shouldExecute(i8 and 1, (i8 and 0x12492493) != 306783378 || (i9 and 0x2492493) != 38347922)) {
                // The bar is 80 dp converted to pixels at the current density; hiding it targets
                // minus that height so it slides fully out of view. Example: at density 2 the
                // target is -160.
                val activeTabBarHeight = (composer.consume(CompositionLocals.localDensity) as ScreenDensity).toPx(80.0f)
                val targetOffset = if (hideToolbar) -activeTabBarHeight else 0.0f
                val toolbarOffset = AnimationHelpers.animateFloat(targetOffset, MiscHelpers.tween(200, 6, null), "focusToolbarOffset", composer, 3120, 20)
                // The error image is re-picked only on the first pass or when showError's slot in
                // i9 reads 4 (changed); showing the error then takes the next drawable from
                // ErrorDrawables and hiding it stores the default icon, so two separate
                // appearances of the error can show different images.
                val errorChanged = if ((i9 and 0xe) == 4) 1 else 0
                var errorImage = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (errorChanged != 0 || errorImage === empty) {
                    errorImage = if (showError) ErrorDrawables.instance.next() else R_drawable.ic_opera_error_1
                    composer.updateRememberedValue(errorImage)
                }
                val errorImageRes = (errorImage as Number).toInt()
                val listState = ListStateHelpers.rememberListState(composer)
                // The scroll effect is rebuilt when the list state changes or onScrollTo's slot,
                // bits 10 to 12 of i9, reads changed; it is launched keyed only on listState.
                val scrollChanged = composer.changed(listState) or ((i9 and 0x1c00) == 2048)
                var scrollEffect = composer.rememberedValue()
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = ScrollToSelectedEffect(listState, onScrollTo, null)
                    composer.updateRememberedValue(scrollEffect)
                }
                Effects.launchedEffect(composer, scrollEffect as Function2<Any?, Any?, Any?>, listState)
                // The load-more effect restarts when any of listState, canLoadMore, the item count
                // or isLoadingMore changes, since those are its keys. Its lambda is rebuilt on a
                // change to listState, canLoadMore (bits 22 to 24 of i8), the items instance or
                // onLoadMore (bits 13 to 15 of i9); the non-short-circuit or keeps every changed
                // call running each pass.
                val effectKeys = arrayOf<Any?>(listState, canLoadMore, items.size, isLoadingMore)
                val loadChanged = composer.changed(listState) or ((i8 and 0x1c00000) == 8388608) or composer.changedInstance(items) or
                        ((0xe000 and i9) == 16384)
                var loadEffect = composer.rememberedValue()
                if (loadChanged || loadEffect === empty) {
                    val effect = LoadMoreEffect(listState, canLoadMore, items, onLoadMore, null)
                    composer.updateRememberedValue(effect)
                    loadEffect = effect
                }
                Effects.launchedEffectKeys(effectKeys, loadEffect as Function2<Any?, Any?, Any?>, composer)
                val fillMaxSize = SizeModifiers.fillMaxSize
                val boxPolicy = BoxHelpers.boxPolicy(Theme.topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val boxModifier = ModifierHelpers.materialize(composer, fillMaxSize)
                // Node emission: start a reusable node, create it while inserting or reuse the
                // existing one otherwise, then set measure policy, local map, compound key hash
                // and modifier in this order. The box's children follow until its end(true).
                composer.startReusableNode()
                val factory = OwnerNode.nodeFactory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Theme.setMeasurePolicy
                NodeHelpers.set(composer, setMeasurePolicy, boxPolicy)
                val setLocalMap = Theme.setLocalMap
                NodeHelpers.set(composer, setLocalMap, localMap)
                val setKeyHash = Theme.setCompositeKeyHash
                NodeHelpers.set(composer, setKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                val setModifier = Theme.setModifier
                NodeHelpers.set(composer, setModifier, boxModifier)
                // The BottomSheet flags move sheetVisible's slot from bits 19 to 21 of i8 down to
                // bits 1 to 3 (shift by 18, mask 0xe) and keep onDismissSheet's slot in bits 4 to
                // 6 of i9, so the sheet receives the change status of its first two arguments.
                val sheetState = SheetHelpers.rememberSheetState(composer)
                val sheetBackground = ColorResources.colorResource(composer, R.color.background_gray)
                val shape = ColorResources.rectangleShape
                SheetHelpers.BottomSheet(
                    sheetVisible, onDismissSheet, NodeHelpers.background(fillMaxSize, sheetBackground, shape), sheetState, null,
                    ComposableHelpers.composableLambda(-424783042, SheetHeaderLambda(sheetState, sheetVisible, 1), composer),
                    ComposableHelpers.composableLambda(
                        1664541887,
                        TopBarSheetContent(
                            listState, isSearchActive, searchHistory, selectedIndex, onSelectItem, items, sheetVisible, showError,
                            showBottomSheet, onOptionClick, onHistoryClick, isLoadingMore, onLoadMore, canLoadMore
                        ),
                        composer
                    ),
                    composer, ((i8 shr 18) and 0xe) or 0x1b0000 or (i9 and 0x70), 16
                )
                val root = BaseModifier.instance
                // Each branch opens a replace group with its own key and the single end(false)
                // below closes whichever was opened. The error view's flags move onRetry's slot
                // from bits 25 to 27 of i9 to bits 4 to 6, its second parameter.
                if (showError) {
                    composer.startReplaceGroup(1552409796)
                    val center = Theme.center
                    ErrorContent(errorImageRes, onRetry, BoxScopeImpl.instance.align(root, center), composer, (i9 shr 21) and 0x70)
                } else {
                    composer.startReplaceGroup(1538004189)
                }
                composer.end(false)
                val centerVertically = Theme.centerVertically
                // The offset lambda captures the animated value object and is rebuilt only when
                // that object changes.
                val offsetChanged = composer.changed(toolbarOffset)
                var offsetLambda = composer.rememberedValue()
                if (offsetChanged || offsetLambda === empty) {
                    offsetLambda = OffsetLambda(toolbarOffset, 4)
                    composer.updateRememberedValue(offsetLambda)
                }
                // The bar row is offset by the animated value, full width, 80 high and filled with
                // the primary color before its padding is applied.
                val rowModifier = LayoutHelpers.paddingDefault(
                    NodeHelpers.background(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(ComposableHelpers.offset(root, offsetLambda as Function1<Any?, Unit>), 1.0f), 80.0f),
                        ColorResources.colorResource(composer, R.color.colorPrimary), shape
                    ),
                    0.0f, 24.0f, 0.0f, 0.0f, 13
                )
                val rowPolicy = RowHelpers.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap2 = composer.currentLocalMap()
                val rowMaterialized = ModifierHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, rowPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap2)
                NodeKeyHelper.setKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, rowMaterialized)
                WidgetHelpers.Image(
                    SheetHelpers.painterResource(R_drawable.ic_back, 0, composer), ResourceHelpers.stringResource(composer, R.string.back),
                    InteropHelpers.clickable(LayoutHelpers.padding(root, 12.0f), false, null, onBack, 15), null, null, 0.0f, null, composer, 8, 120
                )
                // Title text receives title's own slot (i8 and 0xe), so an unchanged title is
                // reported as unchanged to it.
                TextHelpers.Text(
                    title, null, Colors.light, ResourceHelpers.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (i8 and 0xe) or 0x6180, 0, 262122
                )
                // The first end(true) closes the row node and the second closes the outer box
                // node.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // When endRestartGroup returns a scope, its update block is set to re-invoke this
            // function with the same arguments and the original i1 flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TopBarRestart(
                    title, isSearchActive, searchHistory, selectedIndex, showBottomSheet, items, sheetVisible, canLoadMore,
                    isLoadingMore, hideToolbar, showError, onDismissSheet, onSelectItem, onScrollTo, onLoadMore, onHistoryClick,
                    onOptionClick, onBack, onRetry, i1
                )
            }
        }

        // Resolves child ids through the map and attaches them. With a null addOnList: a null list
        // gives null, one id returns the map entry directly (possibly null), several ids return a
        // new AddOnList of their entries. With a non-null addOnList every looked-up entry is added
        // to it and it is returned. Map misses reach add as null, and an empty id array returns
        // addOnList itself, null when it was null.
        @JvmStatic
        fun mergeChildren(addOnList: AddOnList?, list: Array<String>?, arrayList: Map<String, AddOnList>): AddOnList? {
            var findChildFrame: AddOnList? = null
            if (addOnList == null) {
                if (list == null) {
                    return null
                }
                if (list.size == 1) {
                    findChildFrame = arrayList[list[0]]
                    return findChildFrame
                } else if (list.size > 1) {
                    findChildFrame = AddOnList()
                    for (idStr in list) {
                        findChildFrame.add(arrayList[idStr])
                    }
                    return findChildFrame
                }
            } else if (list != null && list.size == 1) {
                findChildFrame = arrayList[list[0]]
                addOnList.add(findChildFrame)
                return addOnList
            } else if (list != null && list.size > 1) {
                for (idStr in list) {
                    findChildFrame = arrayList[idStr]
                    addOnList.add(findChildFrame)
                }
            }
            findChildFrame = addOnList
            return findChildFrame
        }

        // Draws s, or an empty string when s is null, centered in a full-width box with 3 of
        // padding and size 16 converted by the density's toSp. Only s is tracked; modifier's slot
        // comes from the caller's i, so the 0x13 mask lets the body skip only when s is unchanged,
        // the caller marked modifier unchanged (bit 4) and bit 0 is clear.
        @JvmStatic
        fun TitleText(s: String?, modifier: UiModifier, to: Composer, i: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(784735158)
            val i1 = (if (composer.changed(s)) 4 else 2) or i
            if (composer.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                val fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val boxPolicy = BoxHelpers.boxPolicy(Theme.center, false)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val boxModifier = ModifierHelpers.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(OwnerNode.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, Theme.setMeasurePolicy, boxPolicy)
                NodeHelpers.set(composer, Theme.setLocalMap, localMap)
                NodeHelpers.set(composer, Theme.setCompositeKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                NodeHelpers.set(composer, Theme.setModifier, boxModifier)
                val text = s ?: ""
                TextHelpers.Text(
                    text, LayoutHelpers.padding(BaseModifier.instance, 3.0f), 0L,
                    (composer.consume(CompositionLocals.localDensity) as ScreenDensity).toSp(16.0f), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 262124
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitleTextRestart(s, modifier, i, 1)
            }
        }

        // Drains the iterator and returns how many elements it produced; counting in a Long avoids
        // Int overflow during the loop, and the conversion at the end is left to
        // NumberHelpers.clampToInt.
        @JvmStatic
        fun countRemaining(iterator: Iterator<*>): Int {
            var skipped: Long = 0
            while (iterator.hasNext()) {
                iterator.next()
                skipped += 1L
            }
            return NumberHelpers.clampToInt(skipped)
        }

        // Opera list screen: a bottom sheet of opera items under an animated header with a back
        // button, title, search action and category grid, plus an optional error view. Flags use
        // the same three-bits-per-argument layout as TopBarContent, in i5 for the first ten
        // arguments and i6 for the last five. The header's measured height lives in remembered
        // state, so hiding slides the header up by its own height.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun OperaSelectionContent(
            operas: List<Any?>,
            categories: List<Any?>,
            selectedCategory: Int,
            hideHeader: Boolean,
            showError: Boolean,
            sheetVisible: Boolean,
            canLoadMore: Boolean,
            onScrollTo: Function1<Any?, Unit>,
            onBack: Function0<Any?>,
            onSearch: Function0<Any?>,
            onRetry: Function0<Any?>,
            onDismissSheet: Function0<Any?>,
            onLoadMore: Function0<Any?>,
            onCategoryClick: Function1<Any?, Unit>,
            onOperaClick: Function1<Any?, Unit>,
            to: Composer,
            i1: Int
        ) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(-1597507966)
            val i2 = i1 or (if (composer.changedInstance(operas)) 4 else 2) or (if (composer.changedInstance(categories)) 32 else 16)
            val i3 = i2 or (if (composer.changedInt(selectedCategory)) 256 else 128)
            val i4 = i3 or (if (composer.changedBoolean(hideHeader)) 2048 else 1024)
            val i5 = i4 or (if (composer.changedBoolean(showError)) 16384 else 8192) or (if (composer.changedBoolean(sheetVisible)) 131072 else 65536) or
                    (if (composer.changedBoolean(canLoadMore)) 1048576 else 524288) or (if (composer.changedInstance(onScrollTo)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onBack)) 67108864 else 33554432) or (if (composer.changedInstance(onSearch)) 536870912 else 268435456)
            // onDismissSheet's test is written inverted but still gives 32 for changed and 16 for
            // unchanged, like every other argument.
            val i6 = (if (composer.changedInstance(onRetry)) 4 else 2) or (if (!composer.changedInstance(onDismissSheet)) 16 else 32) or
                    (if (composer.changedInstance(onLoadMore)) 256 else 128) or (if (composer.changedInstance(onCategoryClick)) 2048 else 1024) or
                    (if (composer.changedInstance(onOperaClick)) 16384 else 8192)
            // i6 holds only five slots, so its mask 0x2493 checks bit 0 and bits 1, 4, 7, 10 and
            // 13.
            if (composer.shouldExecute(i5 and 1, (i5 and 0x12492493) != 306783378 || (i6 and 0x2493) != 9362)) {
                val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
                var headerHeightState = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // The header height starts at 120 dp before the first measurement and is then
                // replaced through the size callback further down.
                if (headerHeightState === empty) {
                    headerHeightState = LayoutHelpers.mutableStateOf(DpValue(120.0f))
                    composer.updateRememberedValue(headerHeightState)
                }
                val headerHeight = headerHeightState as MutableStateHolder
                // Hiding uses the latest measured height converted to pixels: a header measured at
                // 176 dp at density 2 animates to -352.
                val overlayOffset = AnimationHelpers.animateFloat(
                    if (hideHeader) -density.toPx((headerHeight.value as DpValue).value) else 0.0f,
                    MiscHelpers.tween(200, 6, null), "operasOverlayOffset", composer, 3120, 20
                )
                // (i5 and 0xe000) == 16384 means showError's slot, bits 13 to 15, reads changed;
                // only then, or on the first pass, is the image re-picked.
                val errorChanged = if ((i5 and 0xe000) == 16384) 1 else 0
                var errorImage = composer.rememberedValue()
                if (errorChanged != 0 || errorImage === empty) {
                    errorImage = if (showError) ErrorDrawables.instance.next() else R_drawable.ic_opera_error_1
                    composer.updateRememberedValue(errorImage)
                }
                val errorImageRes = (errorImage as Number).toInt()
                val gridState = GridStateHelpers.rememberGridState(composer)
                // Rebuilt when onScrollTo's slot, bits 22 to 24 of i5, reads changed or the grid
                // state changes.
                val scrollChanged = ((i5 and 0x1c00000) == 8388608) or composer.changed(gridState)
                var scrollEffect = composer.rememberedValue()
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = GridScrollEffect(gridState, onScrollTo, null)
                    composer.updateRememberedValue(scrollEffect)
                }
                Effects.launchedEffect(composer, scrollEffect as Function2<Any?, Any?, Any?>, gridState)
                // The load-more effect is keyed on the grid state, canLoadMore and the opera
                // count, so new items restart it. Its lambda is rebuilt on a change to the grid
                // state, canLoadMore (bits 19 to 21 of i5), the operas instance or onLoadMore
                // (bits 7 to 9 of i6).
                val loadMoreKey: Boolean = canLoadMore
                val sizeKey: Int = operas.size
                val loadChanged = composer.changed(gridState) or ((i5 and 0x380000) == 1048576) or composer.changedInstance(operas) or
                        ((i6 and 0x380) == 256)
                var loadEffect = composer.rememberedValue()
                if (loadChanged || loadEffect === empty) {
                    val effect = GridLoadMoreEffect(gridState, canLoadMore, operas, onLoadMore, null)
                    composer.updateRememberedValue(effect)
                    loadEffect = effect
                }
                // Shifting by 15 moves sheetVisible's slot from bits 16 to 18 of i5 to bits 1 to 3
                // for the BottomSheet call, as the sheet flags do in TopBarContent.
                val i8 = i5 shr 15
                Effects.launchedEffectTriple(gridState, loadMoreKey, sizeKey, loadEffect as Function2<Any?, Any?, Any?>, composer)
                val fillMaxSize = SizeModifiers.fillMaxSize
                val boxPolicy = BoxHelpers.boxPolicy(Theme.topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val boxModifier = ModifierHelpers.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val factory = OwnerNode.nodeFactory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Theme.setMeasurePolicy
                NodeHelpers.set(composer, setMeasurePolicy, boxPolicy)
                val setLocalMap = Theme.setLocalMap
                NodeHelpers.set(composer, setLocalMap, localMap)
                val setKeyHash = Theme.setCompositeKeyHash
                NodeHelpers.set(composer, setKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                val setModifier = Theme.setModifier
                NodeHelpers.set(composer, setModifier, boxModifier)
                val sheetState = SheetHelpers.rememberSheetState(composer)
                val sheetBackground = ColorResources.colorResource(composer, R.color.background_gray)
                val shape = ColorResources.rectangleShape
                SheetHelpers.BottomSheet(
                    sheetVisible, onDismissSheet, NodeHelpers.background(fillMaxSize, sheetBackground, shape), sheetState, null,
                    ComposableHelpers.composableLambda(-62084157, SheetHeaderWithHeight(sheetState, sheetVisible, headerHeight, 5), composer),
                    ComposableHelpers.composableLambda(
                        -303781470,
                        OperaGridContent(gridState, operas, sheetVisible, showError, onOperaClick, headerHeight, 3),
                        composer
                    ),
                    composer, (i8 and 0xe) or 0x1b0000 or (i6 and 0x70), 16
                )
                val root = BaseModifier.instance
                if (showError) {
                    composer.startReplaceGroup(734502541)
                    val center = Theme.center
                    // onRetry sits in bits 1 to 3 of i6; shifting left by 3 places it in bits 4 to
                    // 6, the error view's second parameter.
                    LayoutHelpers.ErrorView(errorImageRes, onRetry, BoxScopeImpl.instance.align(root, center), composer, (i6 shl 3) and 0x70, 0)
                } else {
                    composer.startReplaceGroup(714025894)
                }
                composer.end(false)
                val fillWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                // The measuring lambda captures density and the shared height state and is rebuilt
                // when the density object changes; withSizeCallback reports the column's size to
                // it.
                val densityChanged = composer.changed(density)
                var measureLambda = composer.rememberedValue()
                if (densityChanged || measureLambda === empty) {
                    measureLambda = MeasureHeightLambda(density, headerHeight, 4)
                    composer.updateRememberedValue(measureLambda)
                }
                val measured = SuspendContinuationHelper.withSizeCallback(fillWidth, measureLambda as Function1<Any?, Unit>)
                val offsetChanged = composer.changed(overlayOffset)
                var offsetLambda = composer.rememberedValue()
                if (offsetChanged || offsetLambda === empty) {
                    offsetLambda = OffsetLambda(overlayOffset, 9)
                    composer.updateRememberedValue(offsetLambda)
                }
                // The header column is offset by the animated overlay value and painted light
                // behind its children.
                val offsetModifier = WidgetHelpers.offsetBy(measured, offsetLambda as Function1<Any?, Unit>)
                val light = Colors.light
                val columnModifier = NodeHelpers.background(offsetModifier, light, shape)
                val columnPolicy = ColumnHelpers.columnPolicy(Arrangements.top, Theme.start, composer, 0)
                val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap2 = composer.currentLocalMap()
                val columnMaterialized = ModifierHelpers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, columnPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap2)
                NodeKeyHelper.setKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, columnMaterialized)
                val centerVertically = Theme.centerVertically
                val rowModifier = SizeModifiers.height(
                    MiscHelpers.clip(
                        NodeHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), ColorResources.colorResource(composer, R.color.colorPrimary), shape),
                        MiscHelpers.clipShape
                    ),
                    56.0f
                )
                val rowPolicy = RowHelpers.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val hashCode2 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap3 = composer.currentLocalMap()
                val rowMaterialized = ModifierHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, rowPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap3)
                NodeKeyHelper.setKeyHash(hashCode2, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, rowMaterialized)
                WidgetHelpers.Image(
                    SheetHelpers.painterResource(R_drawable.ic_back, 0, composer), ResourceHelpers.stringResource(composer, R.string.back),
                    InteropHelpers.clickable(LayoutHelpers.padding(root, 12.0f), false, null, onBack, 15), null, null, 0.0f, null, composer, 8, 120
                )
                val text8 = ResourceHelpers.stringResource(composer, R.string.opera_selection)
                val style4 = ResourceHelpers.sp(18)
                TextHelpers.Text(
                    text8, LayoutHelpers.paddingDefault(root, 4.0f, 0.0f, 0.0f, 0.0f, 14), light, style4, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 25008, 0, 262120
                )
                WidgetHelpers.Spacer(composer, WeightModifier(1.0f, true))
                TextHelpers.Text(
                    ResourceHelpers.stringResource(composer, R.string.search),
                    InteropHelpers.clickable(LayoutHelpers.paddingDefault(root, 0.0f, 0.0f, 16.0f, 0.0f, 11), false, null, onSearch, 15), light,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262136
                )
                composer.end(true)
                // Category grid with 8 of padding on every side; its item lambda is rebuilt when
                // selectedCategory (bits 7 to 9 of i5), the categories instance or onCategoryClick
                // (bits 10 to 12 of i6) changes.
                val gridPadding = PaddingInsets(8.0f, 8.0f, 8.0f, 8.0f)
                val gridModifier = NodeHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), ColorResources.colorResource(composer, R.color.colorPrimary), shape)
                val gridChanged = ((i5 and 0x380) == 256) or composer.changedInstance(categories) or ((i6 and 0x1c00) == 2048)
                var gridItems = composer.rememberedValue()
                if (gridChanged || gridItems === empty) {
                    gridItems = GridItemsLambda(selectedCategory, 1, onCategoryClick, categories)
                    composer.updateRememberedValue(gridItems)
                }
                LazyHelpers.LazyGrid(gridModifier, null, gridPadding, null, null, null, false, null, gridItems as Function1<Any?, Unit>, composer, 384, 506)
                // These two ends close the header column and then the outer box; the title row was
                // closed earlier.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OperaSelectionRestart(
                    operas, categories, selectedCategory, hideHeader, showError, sheetVisible, canLoadMore, onScrollTo, onBack,
                    onSearch, onRetry, onDismissSheet, onLoadMore, onCategoryClick, onOperaClick, i1
                )
            }
        }

        // Consumes events until the element whose start tag is current has ended, counting nested
        // start tags (event 2) up and end tags (event 3) down. The parser must sit on a start tag
        // and ends on the matching end tag. Example: called on a in <a><b/></a>, depth goes 1, 2,
        // 1, 0.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipSubtree(xml: XmlPullParser) {
            var depth = 1
            while (depth > 0) {
                when (xml.next()) {
                    2 -> depth++
                    3 -> depth--
                }
            }
        }

        // Provides the observer from rememberFlowObserver through qx and draws StateContentLambda
        // with modifier, a remembered state and an. A flag slot is computed only when the caller's
        // i leaves it 0, so a status the caller already knows is passed through. The state is
        // created once with a null value and the default policy and kept across passes.
        @JvmStatic
        fun StateContent(modifier: UiModifier, qx: ProvidableLocal, an: CachedLookup, to: Composer, i: Int) {
            val content = CommonUtils.placeholderContent
            val composer = to as CompositionWriter
            composer.startRestartGroup(-714464401)
            var i1 = if ((i and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (composer.changed(qx)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (composer.changedInstance(content)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i1 = i1 or (if (composer.changedInstance(an)) 2048 else 1024)
            }
            if (composer.shouldExecute(i1 and 1, (i1 and 0x493) != 1170)) {
                var state = composer.rememberedValue()
                if (state === ComposerConstants.empty) {
                    val policy = Theme.defaultPolicy
                    val created = MutableStateImpl(null, policy)
                    composer.updateRememberedValue(created)
                    state = created
                }
                val holder = state as MutableStateHolder
                // content's slot, bits 7 to 9 of i1, is shifted down to bits 1 to 3 so
                // rememberFlowObserver sees whether it changed.
                val observed = rememberFlowObserver(content, composer, (i1 shr 6) and 0xe)
                ScreenStateHelper.ProvideLocal(
                    qx.provides(observed),
                    ComposableHelpers.composableLambda(274270255, StateContentLambda(modifier, holder, an, observed), composer),
                    composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(modifier, qx, an, i)
            }
        }

        // Adds 999,999 ns to a positive duration before truncating to whole milliseconds: 1.5 ms
        // gives 2, exactly 1 ms stays 1, and 1 ns gives 1. Zero and negative durations give 0.
        @JvmStatic
        fun nanosToDuration(duration: Long): Long {
            val sign = if (duration > 0L) 1 else 0
            if (sign == 1) {
                // Rounds up to the next whole millisecond.
                return DurationMath.inWholeMillis(DurationMath.plus(duration, TextSegmenter.toDuration(999999L, TimeUnitKind.NANOSECONDS)))
            }
            if (sign == 0) {
                return 0L
            }
            ThrowHelper.throwUnsupported()
            return 0L
        }

        // Shows a dialog whose content width is the screen width minus 60 dp, capped at 420 dp: a
        // 360 dp screen gives 300 and a 600 dp screen gives 420. The avatar string is the avatar
        // key of avatarOptions, null when absent. Slots already set in i are kept, and onDismiss's
        // slot moves from bits 4 to 6 down to bits 1 to 3 for the dialog call.
        @JvmStatic
        fun AvatarSection(
            avatarOptions: Map<String, Any?>,
            onDismiss: Function0<Any?>,
            onPrimaryClick: Function0<Any?>,
            onSecondaryClick: Function0<Any?>,
            onHeaderClick: Function0<Any?>,
            onAvatarChange: Function1<Any?, Unit>,
            to: Composer,
            i: Int
        ) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(-1545004526)
            var i1 = if ((i and 6) == 0) {
                (if (composer.changedInstance(avatarOptions)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (composer.changedInstance(onPrimaryClick)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i1 = i1 or (if (composer.changedInstance(onSecondaryClick)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                i1 = i1 or (if (composer.changedInstance(onHeaderClick)) 16384 else 8192)
            }
            val i2 = if ((0x30000 and i) == 0) i1 or (if (composer.changedInstance(onAvatarChange)) 131072 else 65536) else i1
            // The 0x12493 mask checks bit 0 and the 2 bit of all six slots, bits 1 to 16 in steps
            // of 3.
            if (composer.shouldExecute(i2 and 1, (0x12493 and i2) != 74898)) {
                val availableWidth = (composer.consume(AndroidLocals.localConfiguration) as Configuration).screenWidthDp - 60.0f
                val screenWidth = DpValue(availableWidth)
                val maxWidth = DpValue(420.0f)
                val dialogWidth = if (screenWidth.compareTo(maxWidth) > 0) maxWidth else screenWidth
                val avatar = avatarOptions["avatar"] as String?
                androidx.compose.ui.window.d.a(
                    onDismiss, DialogConfig(true, 4),
                    ComposableHelpers.composableLambda(
                        -1791057943,
                        AvatarDialogContent(dialogWidth.value, onAvatarChange, onHeaderClick, avatar, avatarOptions, onPrimaryClick, onSecondaryClick),
                        composer
                    ),
                    composer, ((i2 shr 3) and 0xe) or 0x1b0, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AvatarSectionRestart(avatarOptions, onDismiss, onPrimaryClick, onSecondaryClick, onHeaderClick, onAvatarChange, i)
            }
        }

        // Appends a ToggleableElement with the given value, source, enabled flag, role and
        // callback to the shared root modifier, so the result starts a fresh chain instead of
        // extending a caller's modifier.
        @JvmStatic
        fun toggleableModifier(
            value: Boolean,
            interactionSource: InteractionSource?,
            enabled: Boolean,
            role: Role?,
            onValueChange: Function1<Any?, Unit>
        ): UiModifier {
            val element = ToggleableElement(value, interactionSource, enabled, role, onValueChange)
            return ModifierRoot.modifier.then(element)
        }

        // Centered column with a 120-size image, the padded load_failed message in gray_dark and a
        // retry button calling onRetry. imageRes's slot goes to painterResource, and onRetry's
        // slot moves from bits 4 to 6 down to bits 1 to 3 as the button's first argument.
        @JvmStatic
        fun ErrorContent(imageRes: Int, onRetry: Function0<Any?>, modifier: UiModifier, to: Composer, i1: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(-1548277673)
            var i2 = if ((i1 and 6) == 0) {
                (if (composer.changedInt(imageRes)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x30) == 0) {
                i2 = i2 or (if (composer.changedInstance(onRetry)) 32 else 16)
            }
            if ((i1 and 0x180) == 0) {
                i2 = i2 or (if (composer.changed(modifier)) 256 else 128)
            }
            if (composer.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
                val centerHorizontally = Theme.centerHorizontally
                val columnPolicy = ColumnHelpers.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val columnModifier = ModifierHelpers.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(OwnerNode.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, Theme.setMeasurePolicy, columnPolicy)
                NodeHelpers.set(composer, Theme.setLocalMap, localMap)
                NodeHelpers.set(composer, Theme.setCompositeKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                NodeHelpers.set(composer, Theme.setModifier, columnModifier)
                val painter = SheetHelpers.painterResource(imageRes, i2 and 0xe, composer)
                val root = BaseModifier.instance
                WidgetHelpers.Image(painter, null, SizeModifiers.size(root, 120.0f), null, null, 0.0f, null, composer, 440, 120)
                val message = ResourceHelpers.stringResource(composer, R.string.load_failed)
                val messageColor = ColorResources.colorResource(composer, R.color.gray_dark)
                val messageSize = ResourceHelpers.sp(14)
                TextHelpers.Text(
                    message, LayoutHelpers.paddingDefault(root, 0.0f, 12.0f, 0.0f, 0.0f, 13), messageColor, messageSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120
                )
                val buttonPadding = PaddingInsets(24.0f, 8.0f, 24.0f, 8.0f)
                ButtonHelpers.Button(
                    onRetry,
                    SizeModifiers.widthInDefault(
                        SizeModifiers.heightInDefault(LayoutHelpers.paddingDefault(root, 0.0f, 16.0f, 0.0f, 0.0f, 13), 36.0f, 0.0f, 2),
                        0.0f, 2
                    ),
                    false, null, null, null, null, buttonPadding, TextSegmenter.retryButtonContent, composer,
                    ((i2 shr 3) and 0xe) or 0x30c00030, 380
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ErrorContentRestart(imageRes, onRetry, modifier, i1, 0)
            }
        }

        // Builds a SelectableElement for the toggle state with no interaction source, carrying the
        // indication when it is non-null and null otherwise; enabled, role and onClick are stored
        // as given.
        @JvmStatic
        fun createPainterModifier(
            state: ToggleState,
            indication: IndicationValue?,
            enabled: Boolean,
            role: Role?,
            onClick: Function0<Any?>
        ): UiModifier {
            if (indication != null) {
                return SelectableElement(state, null, indication, enabled, role, onClick)
            }
            if (indication == null) {
                return SelectableElement(state, null, null, enabled, role, onClick)
            }
            val factory = SelectableFactory(indication, state, enabled, role, onClick)
            return ModifierHelpers.composed(BaseModifier.instance, factory)
        }

        // Column with a search row and an optional error line. The row holds a weighted
        // BasicTextField in light sp(15) text with a light cursor, then a clickable search icon.
        // The error text appears under the row only while showError is true.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun SearchField(value: FieldValue, showError: Boolean, onValueChange: Function1<Any?, Unit>, onSearch: Function0<Any?>, to: Composer, i: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(-1488595871)
            var i1 = if ((i and 6) == 0) {
                (if (composer.changed(value)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (composer.changedBoolean(showError)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (composer.changedInstance(onValueChange)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i1 = i1 or (if (composer.changedInstance(onSearch)) 2048 else 1024)
            }
            if (composer.shouldExecute(i1 and 1, (i1 and 0x493) != 1170)) {
                val keyboard = composer.consume(CompositionLocals.localKeyboard) as KeyboardController
                val root = BaseModifier.instance
                val columnModifier = NodeHelpers.background(
                    SizeModifiers.fillMaxWidth(root, 1.0f), ColorResources.colorResource(composer, R.color.colorPrimary), ColorResources.rectangleShape
                )
                val columnPolicy = ColumnHelpers.columnPolicy(Arrangements.top, Theme.start, composer, 0)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val columnMaterialized = ModifierHelpers.materialize(composer, columnModifier)
                composer.startReusableNode()
                val factory = OwnerNode.nodeFactory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Theme.setMeasurePolicy
                NodeHelpers.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = Theme.setLocalMap
                NodeHelpers.set(composer, setLocalMap, localMap)
                val setKeyHash = Theme.setCompositeKeyHash
                NodeHelpers.set(composer, setKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                val setModifier = Theme.setModifier
                NodeHelpers.set(composer, setModifier, columnMaterialized)
                val centerVertically = Theme.centerVertically
                val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                val rowPolicy = RowHelpers.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap2 = composer.currentLocalMap()
                val rowMaterialized = ModifierHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, rowPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap2)
                NodeKeyHelper.setKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, rowMaterialized)
                val fontSize = ResourceHelpers.sp(15)
                val light = Colors.light
                val textStyle = TextStyleValue(light, fontSize, null, 0L, 0, 0L, null, null, 16777212)
                val cursorBrush = SolidBrush(light)
                val keyboardOptions = KeyboardOptionsValue(0, 3, 119)
                // The keyboard action lambda holds the keyboard controller and onSearch, so it is
                // rebuilt when the controller changes or onSearch's slot, bits 10 to 12, reads
                // changed.
                val actionChanged = composer.changed(keyboard) or ((i1 and 0x1c00) == 2048)
                var searchAction = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (actionChanged || searchAction === empty) {
                    searchAction = SearchActionLambda(keyboard, onSearch, 1)
                    composer.updateRememberedValue(searchAction)
                }
                val keyboardActions = KeyboardActionsValue(null, searchAction as Function1<Any?, Unit>, 47)
                val fieldModifier = LayoutHelpers.paddingDefault(root, 20.0f, 0.0f, 0.0f, 0.0f, 14).then(WeightModifier(1.0f, true))
                // (i1 and 0x380) == 256 marks onValueChange as changed; its wrapper lambda is
                // rebuilt only then or on the first pass.
                val changeChanged = if ((i1 and 0x380) == 256) 1 else 0
                var changeLambda = composer.rememberedValue()
                if (changeChanged != 0 || changeLambda === empty) {
                    changeLambda = ValueChangeLambda(onValueChange, 6)
                    composer.updateRememberedValue(changeLambda)
                }
                // The field receives value's own slot (i1 and 0xe) plus fixed bits, so an
                // unchanged value is reported as unchanged to it.
                TextFieldHelpers.BasicTextField(
                    value, changeLambda as Function1<Any?, Unit>, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, cursorBrush,
                    ComposableHelpers.composableLambda(1999623338, SearchDecorationLambda(value, 12, onValueChange), composer),
                    composer, (i1 and 0xe) or 0x6180000
                )
                WidgetHelpers.Image(
                    SheetHelpers.painterResource(R_drawable.search, 0, composer), ResourceHelpers.stringResource(composer, R.string.search),
                    LayoutHelpers.padding(SizeModifiers.size(LayoutHelpers.padding(InteropHelpers.clickable(root, false, null, onSearch, 15), 5.0f), 40.0f), 10.0f),
                    null, null, 0.0f, null, composer, 8, 120
                )
                composer.end(true)
                if (showError) {
                    composer.startReplaceGroup(1444583936)
                    val text6 = ResourceHelpers.stringResource(composer, R.string.search_keyword_required)
                    val errorColor = ColorResources.colorResource(composer, R.color.red400)
                    val errorSize = ResourceHelpers.sp(12)
                    TextHelpers.Text(
                        text6, LayoutHelpers.paddingDefault(root, 30.0f, 0.0f, 0.0f, 4.0f, 6), errorColor, errorSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120
                    )
                } else {
                    composer.startReplaceGroup(1426434583)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchFieldRestart(value, showError, onValueChange, onSearch, i)
            }
        }

        // Runs block and attaches any problem to e as a suppressed exception, at most once per e.
        // Below SDK 19 the suppressed list is read reflectively through
        // ReflectiveCache.addSuppressed, or treated as empty when that is unavailable. The result
        // is true only when block returned an unhandled result with at least one entry.
        @JvmStatic
        fun tryAddSuppressed(e: Throwable, block: Function0<Any?>): Boolean {
            val sdkInt = AndroidVersion.sdkInt
            var otherException: Throwable? = null
            val suppressedExceptions: List<*>
            if (sdkInt != null && sdkInt < 19) {
                val addSuppressed = ReflectiveCache.addSuppressed
                if (addSuppressed != null) {
                    val invoke = addSuppressed.invoke(e)
                    suppressedExceptions = if (invoke != null) {
                        @Suppress("UNCHECKED_CAST")
                        Arrays.asList(*(invoke as Array<Throwable>))
                    } else {
                        EmptyList.INSTANCE
                    }
                } else {
                    suppressedExceptions = EmptyList.INSTANCE
                }
            } else {
                suppressedExceptions = Arrays.asList(*e.suppressed)
            }
            // A ResultTypeMarker already among e's suppressed exceptions means a result was
            // attached before; returning false here skips block and any second attachment.
            for (i in 0 until suppressedExceptions.size) {
                if (suppressedExceptions[i] is ResultTypeMarker) return false
            }
            var fail = false
            run {
                var result: ResultHolder? = null
                // A handled result only has its entries checked for null; an unhandled one with
                // entries marks failure. Anything block or those checks throw becomes the
                // exception to attach and ends the run with fail still false.
                try {
                    result = block.invoke() as ResultHolder?
                    if (result != null) {
                        val entries = result.entries
                        if (result.isHandled) {
                            for (index in 0 until entries.size) {
                                Objects.requireNonNull(entries[index] as ResultEntry?)
                            }
                        } else if (entries.isNotEmpty()) {
                            fail = true
                        }
                    }
                } catch (t: Throwable) {
                    otherException = t
                    return@run
                }
                // On failure the result is wrapped in a ResultTypeMarker, the type the duplicate
                // check above looks for on later calls.
                try {
                    if (fail) otherException = ResultTypeMarker(Objects.requireNonNull(result))
                } catch (t: Throwable) {
                    otherException = t
                }
            }
            // Only a non-null problem is attached, through ExceptionHelpers.addSuppressedSafe; a
            // null result, or a handled one whose entries are all non-null, leaves e untouched.
            otherException?.let { ExceptionHelpers.addSuppressedSafe(e, it) }
            return fail
        }

        // Home screen: a scrollable column with a top bar, search field, hot-search label, an
        // embedded player view with an optional spinner, a hosted FrameLayout and a search-history
        // header with chips, plus an optional clear-history dialog. Flags pack the first ten
        // arguments in i5 and the last four in i6, three bits each. playerHeight arrives in pixels
        // and is converted to dp at the current density.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun HomeContent(
            playerHeight: Int,
            keyword: String,
            isLoading: Boolean,
            showKeywordError: Boolean,
            history: List<Any?>,
            showClearDialog: Boolean,
            player: PlayerController,
            layout: FrameLayout,
            onSearch: Function1<Any?, Unit>,
            onHistoryClick: Function1<Any?, Unit>,
            onClearHistory: Function0<Any?>,
            onConfirmClear: Function0<Any?>,
            onDismissDialog: Function0<Any?>,
            onMenuClick: Function0<Any?>,
            to: Composer,
            i1: Int
        ) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(1080880740)
            val i2 = i1 or (if (composer.changedInt(playerHeight)) 4 else 2)
            val i3 = i2 or (if (composer.changed(keyword)) 32 else 16)
            val i4 = i3 or (if (composer.changedBoolean(isLoading)) 256 else 128)
            val i5 = i4 or (if (composer.changedBoolean(showKeywordError)) 2048 else 1024) or (if (composer.changedInstance(history)) 16384 else 8192) or
                    (if (composer.changedBoolean(showClearDialog)) 131072 else 65536) or (if (composer.changedInstance(player)) 1048576 else 524288) or
                    (if (composer.changedInstance(layout)) 8388608 else 4194304) or (if (composer.changedInstance(onSearch)) 67108864 else 33554432) or
                    (if (composer.changedInstance(onHistoryClick)) 536870912 else 268435456)
            val i6 = (if (composer.changedInstance(onClearHistory)) 4 else 2) or (if (composer.changedInstance(onConfirmClear)) 32 else 16) or
                    (if (composer.changedInstance(onDismissDialog)) 256 else 128) or (if (composer.changedInstance(onMenuClick)) 2048 else 1024)
            if (composer.shouldExecute(i5 and 1, (i5 and 0x12492493) != 306783378 || (i6 and 0x493) != 1170)) {
                val playerHeightDp = (composer.consume(CompositionLocals.localDensity) as ScreenDensity).toDp(playerHeight)
                var fieldState = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // The field state is created once from keyword with the cursor at its end, so
                // "opera" gives range 5..5; later keyword values do not reset it because the slot
                // is filled only while empty.
                if (fieldState === empty) {
                    val length = keyword.length
                    fieldState = LayoutHelpers.mutableStateOf(FieldValue(keyword, TextRangeHelpers.range(length, length), 4))
                    composer.updateRememberedValue(fieldState)
                }
                val fieldHolder = fieldState as MutableStateHolder
                val scrollState = CollectionViewHelper.rememberScrollState(composer)
                val fillMaxSize = SizeModifiers.fillMaxSize
                val top = Arrangements.top
                val start = Theme.start
                val columnPolicy = ColumnHelpers.columnPolicy(top, start, composer, 0)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val columnModifier = ModifierHelpers.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val factory = OwnerNode.nodeFactory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Theme.setMeasurePolicy
                NodeHelpers.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = Theme.setLocalMap
                NodeHelpers.set(composer, setLocalMap, localMap)
                val setKeyHash = Theme.setCompositeKeyHash
                NodeHelpers.set(composer, setKeyHash, hashCode)
                NodeHelpers.checkKeyHash(composer)
                val setModifier = Theme.setModifier
                NodeHelpers.set(composer, setModifier, columnModifier)
                // Vertical scrolling is enabled only while the scroll state's maximum is above 0.
                val scrollModifier = CollectionViewHelper.verticalScroll(
                    SizeModifiers.fillMaxWidth(WeightModifier(1.0f, true), 1.0f), scrollState, scrollState.maxValueState.current() > 0, 12
                )
                val innerPolicy = ColumnHelpers.columnPolicy(top, start, composer, 0)
                val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap2 = composer.currentLocalMap()
                val innerModifier = ModifierHelpers.materialize(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, innerPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap2)
                NodeKeyHelper.setKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, innerModifier)
                val barTitle = ComposableConstants.searchBarTitle
                val barActions = ComposableHelpers.composableLambda(2049968202, CallbackLambda(onMenuClick, 14, 0.toByte()), composer)
                val barColor = ColorResources.colorResource(composer, R.color.colorPrimary)
                val light = Colors.light
                TopBars.TopAppBar(barTitle, null, barActions, null, 0.0f, null, TopBarDefaults.colors(barColor, light, light, 0L, composer, 50), composer, 390, 186)
                val fieldValue = fieldHolder.value as FieldValue
                var textChange = composer.rememberedValue()
                // The text-change lambda only captures the remembered field state, so it is
                // created once and never rebuilt.
                if (textChange === empty) {
                    textChange = TextChangeLambda(fieldHolder, 27)
                    composer.updateRememberedValue(textChange)
                }
                val onTextChange = textChange as Function1<Any?, Unit>
                // The submit lambda captures onSearch and the field state and is rebuilt when
                // onSearch's slot, bits 25 to 27 of i5, reads changed.
                val submitChanged = if ((i5 and 0xe000000) == 67108864) 1 else 0
                var submit = composer.rememberedValue()
                if (submitChanged != 0 || submit === empty) {
                    submit = SearchSubmitLambda(onSearch, fieldHolder, 7)
                    composer.updateRememberedValue(submit)
                }
                // SearchField's flags move showKeywordError's slot from bits 10 to 12 down to bits
                // 4 to 6, its showError parameter, and add fixed bits 0x180 for its third slot.
                SearchField(fieldValue, showKeywordError, onTextChange, submit as Function0<Any?>, composer, ((i5 shr 6) and 0x70) or 0x180)
                val r0Text = ResourceHelpers.stringResource(composer, R.string.hot_search)
                val labelColor = ColorResources.colorResource(composer, R.color.yellow)
                val labelSize = ResourceHelpers.sp(12)
                val labelWeight = FontWeightValue.bold
                val root = BaseModifier.instance
                val labelWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                val labelBackground = ColorResources.colorResource(composer, R.color.background_11_transparent_black)
                val shape = ColorResources.rectangleShape
                TextHelpers.Text(
                    r0Text, LayoutHelpers.padding(NodeHelpers.background(labelWidth, labelBackground, shape), 5.0f), labelColor, labelSize, null,
                    labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262056
                )
                // The player box is 40 dp taller than the player, which is drawn at playerHeightDp
                // with 20 of padding inside it.
                val playerBoxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), playerHeightDp + 40.0f)
                val boxPolicy = BoxHelpers.boxPolicy(Theme.center, false)
                val hashCode2 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap3 = composer.currentLocalMap()
                val boxModifier = ModifierHelpers.materialize(composer, playerBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, boxPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap3)
                NodeKeyHelper.setKeyHash(hashCode2, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, boxModifier)
                // The player factory captures player and onHistoryClick, so it is rebuilt when the
                // player instance changes or onHistoryClick's slot, bits 28 to 30 of i5, reads
                // changed.
                val playerChanged = composer.changedInstance(player) or ((i5 and 0x70000000) == 536870912)
                var playerFactory = composer.rememberedValue()
                if (playerChanged || playerFactory === empty) {
                    playerFactory = PlayerViewFactory(player, 21, onHistoryClick)
                    composer.updateRememberedValue(playerFactory)
                }
                InteropHelpers.AndroidView(playerFactory as Function1<Any?, Any?>, SizeModifiers.size(LayoutHelpers.padding(root, 20.0f), playerHeightDp), null, composer, 0, 4)
                // The spinner is drawn over the player inside the same centered box only while
                // isLoading is true.
                if (isLoading) {
                    composer.startReplaceGroup(617029334)
                    ProgressHelpers.CircularProgress(
                        SizeModifiers.size(root, 64.0f), ColorResources.colorResource(composer, R.color.logo_blue), 4.0f, Colors.clear, 0, 0.0f,
                        composer, 3462, 48
                    )
                } else {
                    composer.startReplaceGroup(605407372)
                }
                composer.end(false)
                // Closes the player box; the scroll column and the outer column close after the
                // history chips.
                composer.end(true)
                val layoutChanged = composer.changedInstance(layout)
                var layoutFactory = composer.rememberedValue()
                if (layoutChanged || layoutFactory === empty) {
                    // The hosted FrameLayout goes through a factory rebuilt only when a different
                    // layout instance is passed.
                    layoutFactory = LayoutFactoryLambda(layout, 3)
                    composer.updateRememberedValue(layoutFactory)
                }
                InteropHelpers.AndroidView(layoutFactory as Function1<Any?, Any?>, SizeModifiers.fillMaxWidth(root, 1.0f), null, composer, 48, 4)
                val historyHeader = LayoutHelpers.padding(
                    NodeHelpers.background(
                        SizeModifiers.fillMaxWidth(root, 1.0f), ColorResources.colorResource(composer, R.color.background_11_transparent_black), shape
                    ),
                    5.0f
                )
                val centerVertically = Theme.centerVertically
                val rowPolicy = RowHelpers.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val hashCode3 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap5 = composer.currentLocalMap()
                val rowModifier = ModifierHelpers.materialize(composer, historyHeader)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, rowPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap5)
                NodeKeyHelper.setKeyHash(hashCode3, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, rowModifier)
                TextHelpers.Text(
                    ResourceHelpers.stringResource(composer, R.string.search_history), null, ColorResources.colorResource(composer, R.color.yellow),
                    ResourceHelpers.sp(12), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                )
                WidgetHelpers.Spacer(composer, WeightModifier(1.0f, true))
                val clearText = ResourceHelpers.stringResource(composer, R.string.clear)
                val clearSize = ResourceHelpers.sp(11)
                TextHelpers.Text(
                    clearText, InteropHelpers.clickable(root, false, null, onClearHistory, 15), light, clearSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120
                )
                composer.end(true)
                LazyHelpers.FlowRow(
                    LayoutHelpers.paddingEdges(SizeModifiers.fillMaxWidth(root, 1.0f), 10.0f, 10.0f, 10.0f, 20.0f), null, null, null, 0, 0,
                    ComposableHelpers.composableLambda(325076149, HistoryChipsLambda(4, onHistoryClick, history), composer),
                    composer, 1572870, 62
                )
                composer.end(true)
                composer.end(true)
                // Confirmation dialog for clearing history, shown while showClearDialog is true;
                // its flags move onDismissDialog's slot from bits 7 to 9 of i6 down to bits 1 to
                // 3.
                if (showClearDialog) {
                    composer.startReplaceGroup(1154764499)
                    ComposableHelpers.AlertDialog(
                        onDismissDialog,
                        ComposableHelpers.composableLambda(1284298871, ConfirmButtonLambda(onDismissDialog, onConfirmClear, 4), composer),
                        null,
                        ComposableHelpers.composableLambda(-1107004747, CallbackLambda(onDismissDialog, 15, 0.toByte()), composer),
                        null, ComposableConstants.confirmTitle, null, 0L, 0L, 0L, 0L, null, composer,
                        ((i6 shr 6) and 0xe) or 0x180c30, 16308
                    )
                } else {
                    composer.startReplaceGroup(1140762078)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HomeContentRestart(
                    playerHeight, keyword, isLoading, showKeywordError, history, showClearDialog, player, layout, onSearch,
                    onHistoryClick, onClearHistory, onConfirmClear, onDismissDialog, onMenuClick, i1
                )
            }
        }

        // Decides which anchor a dragged selection handle gets: the anchor as is, a character
        // anchor at the raw offset, or a word-based anchor. The choice depends on the selectable
        // id, whether the handle moved, whether it changed line, and whether the move grows or
        // shrinks the selection.
        @JvmStatic
        fun adjustAnchorToWord(state: SelectionState, context: SelectionContextHolder, anchor: AnchorInfo): AnchorInfo {
            val end = context.rawEndOffset
            val start = context.rawStartOffset
            val isStart = state.isStartHandle
            val offset = if (isStart) start else end
            val layout = context.layoutResult as TextLayoutInfo
            val previous = context.rawPreviousOffset
            val mode = LazyMode.NONE
            // Both lazies use LazyMode.NONE, so each is computed at most once per call and only
            // when a branch reads it; the word anchor needs the line index, which is why it
            // receives that lazy.
            val lineIndex = SuspendContinuationHelper.lazyOf(mode, LineIndexLambda(offset, 2, context))
            val otherOffset = if (isStart) end else start
            val wordAnchor = SuspendContinuationHelper.lazyOf(mode, WordAnchorLambda(context, offset, otherOffset, state, lineIndex))
            // Anchors on any selectable other than id 1 always get the word anchor.
            if (1L != anchor.selectableId) {
                return wordAnchor.value as AnchorInfo
            }
            // An unmoved handle keeps the given anchor; a handle now on a different line from its
            // previous offset gets the word anchor.
            if (offset == previous) {
                return anchor
            }
            val previousLine = layout.paragraphs.lineForOffset(previous)
            if ((lineIndex.value as Number).toInt() != previousLine) {
                return wordAnchor.value as AnchorInfo
            }
            val anchorOffset = anchor.offset
            // wordBoundary returns two offsets packed into one Long; the anchor offset is compared
            // below with both the high and the low 32 bits.
            val word = layout.wordBoundary(anchorOffset)
            val crossStatus = if (start < end) CrossedState.NOT_CROSSED else if (start > end) CrossedState.CROSSED else CrossedState.COLLAPSED
            // A first move (previous -1) or a move that grows the selection uses the word anchor
            // only when the anchor offset sits on either word edge, and a character anchor at the
            // raw offset otherwise; a shrinking move always gets the character anchor. Example: an
            // uncrossed end handle moving from 4 to 6 grows; crossing reverses which direction
            // counts as growing.
            if (previous == -1 || offset != previous &&
                (if ((crossStatus == CrossedState.CROSSED) xor isStart) offset < previous else offset > previous)
            ) {
                if (anchorOffset != (word shr 32).toInt() && anchorOffset != (0xffffffffL and word).toInt()) {
                    return context.anchorForOffset(offset)
                }
                return wordAnchor.value as AnchorInfo
            }
            return context.anchorForOffset(offset)
        }

        // Alert dialog whose confirm and dismiss slots are composable lambdas wrapping onConfirm
        // and onDismiss, with icon and title from InteropHelpers; onDismiss's slot (i1 and 0xe)
        // goes to the dialog's first argument.
        @JvmStatic
        fun ConfirmDialog(onDismiss: Function0<Any?>, onConfirm: Function0<Any?>, to: Composer, i: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(1879030889)
            var i1 = if ((i and 6) == 0) {
                i or (if (composer.changedInstance(onDismiss)) 4 else 2)
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (composer.changedInstance(onConfirm)) 32 else 16)
            }
            if (composer.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                ComposableHelpers.AlertDialog(
                    onDismiss,
                    ComposableHelpers.composableLambda(1777345713, CallbackLambda(onConfirm, 5, 0.toByte()), composer),
                    null,
                    ComposableHelpers.composableLambda(495173427, CallbackLambda(onDismiss, 6, 0.toByte()), composer),
                    InteropHelpers.dialogIcon, InteropHelpers.dialogTitle, null, 0L, 0L, 0L, 0L, null, composer,
                    (i1 and 0xe) or 0x1b0c30, 16276
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GroupLambda(onDismiss, onConfirm, i, 7)
            }
        }

        // Reads the SpringSpecs provided through localSpringSpecs and maps spatialKind with
        // getSpringSpec.
        @JvmStatic
        fun currentSpringSpec(spatialKind: SpatialKind, to: Composer): AnimationSpec<Float>? {
            val local = SpringLocals.localSpringSpecs
            return getSpringSpec((to as CompositionWriter).consume(local) as SpringSpecs, spatialKind)
        }

        // Renders one lazy item through stateHolder's provide, keyed by itemKey, with a content
        // lambda holding the index, item info and key. stateHolder must be a StateSaver or the
        // cast throws.
        @JvmStatic
        fun RenderItem(itemInfo: LazyItemInfo, stateHolder: Any?, index: Int, itemKey: Any?, to: Composer, i1: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(1439843069)
            val i2 = (if (composer.changed(itemInfo)) 4 else 2) or i1 or (if (composer.changed(stateHolder)) 32 else 16) or
                    (if (composer.changedInt(index)) 256 else 128) or (if (composer.changed(itemKey)) 2048 else 1024)
            if (composer.shouldExecute(i2 and 1, (i2 and 0x493) != 1170)) {
                (stateHolder as StateSaver).provide(
                    itemKey, ComposableHelpers.composableLambda(980966366, GroupLambda(index, itemInfo, itemKey), composer), composer, 48
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(itemInfo, stateHolder, index, itemKey, i1)
            }
        }

        // Horizontal tab strip: each string in list becomes an equally weighted clickable column
        // with its label and a 2-high indicator below. The entry whose index equals i gets dark
        // text and a primary-colored indicator, all others gray text and a clear indicator. Every
        // element must be a String or the cast throws.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun OptionList(list: List<Any?>, i: Int, x: Function1<Any?, Unit>, to: Composer, i1: Int) {
            val setModifier = Theme.setModifier
            val setKeyHash = Theme.setCompositeKeyHash
            val setLocalMap = Theme.setLocalMap
            val setMeasurePolicy = Theme.setMeasurePolicy
            val shape = ColorResources.rectangleShape
            val composer = to as CompositionWriter
            composer.startRestartGroup(-870109791)
            val i2 = (if (composer.changedInstance(list)) 4 else 2) or i1 or (if (composer.changedInt(i)) 32 else 16) or
                    (if (composer.changedInstance(x)) 256 else 128)
            if (composer.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
                val root = BaseModifier.instance
                val rowModifier = NodeHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), Colors.light, shape)
                val rowPolicy = RowHelpers.rowPolicy(Arrangements.start, Theme.top, composer, 0)
                val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val rowMaterialized = ModifierHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                val factory = OwnerNode.nodeFactory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeHelpers.set(composer, setMeasurePolicy, rowPolicy)
                NodeHelpers.set(composer, setLocalMap, localMap)
                NodeKeyHelper.setKeyHash(hashCode, composer, setKeyHash, composer)
                NodeHelpers.set(composer, setModifier, rowMaterialized)
                composer.startReplaceGroup(1422970605)
                val iterator = list.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val nextIndex = index + 1
                    // A negative index means the counter wrapped past Int.MAX_VALUE;
                    // TextSegmenter.throwIndexOverflow is called, and a NullPointerException
                    // follows if it returns.
                    if (index < 0) {
                        TextSegmenter.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val label = item as String
                    val selected = if (index == i) 1 else 0
                    val centerHorizontally = Theme.centerHorizontally
                    val weight = WeightModifier(1.0f, true)
                    // The click lambda is rebuilt when x's slot, bits 7 to 9, reads changed or
                    // this position's index differs from the last pass.
                    val clickChanged = ((i2 and 0x380) == 256) or composer.changedInt(index)
                    var click = composer.rememberedValue()
                    if (clickChanged || click === ComposerConstants.empty) {
                        click = TabClickLambda(index, 3, x)
                        composer.updateRememberedValue(click)
                    }
                    val itemModifier = LayoutHelpers.paddingDefault(
                        InteropHelpers.clickable(weight, false, null, click as Function0<Any?>, 15), 0.0f, 12.0f, 0.0f, 0.0f, 13
                    )
                    val columnPolicy = ColumnHelpers.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap2 = composer.currentLocalMap()
                    val columnModifier = ModifierHelpers.materialize(composer, itemModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeHelpers.set(composer, setMeasurePolicy, columnPolicy)
                    NodeHelpers.set(composer, setLocalMap, localMap2)
                    NodeKeyHelper.setKeyHash(hashCode1, composer, setKeyHash, composer)
                    NodeHelpers.set(composer, setModifier, columnModifier)
                    val textColor: Long
                    // Each branch emits one group with its own key: colorInGroup in one branch and
                    // an empty start and end pair in the other, so selected and unselected items
                    // have the same group shape.
                    if (selected != 0) {
                        composer.startReplaceGroup(1504486374)
                        composer.end(false)
                        textColor = Colors.dark
                    } else {
                        textColor = ColorHelpers.colorInGroup(composer, 1504486748, R.color.gray, composer, false)
                    }
                    TextHelpers.Text(
                        label, null, textColor, ResourceHelpers.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122
                    )
                    WidgetHelpers.Spacer(composer, SizeModifiers.height(root, 6.0f))
                    val indicatorModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 2.0f)
                    val indicatorColor: Long
                    if (selected != 0) {
                        indicatorColor = ColorHelpers.colorInGroup(composer, -605152778, R.color.colorPrimary, composer, false)
                    } else {
                        composer.startReplaceGroup(-605041240)
                        composer.end(false)
                        indicatorColor = Colors.clear
                    }
                    BoxHelpers.Box(NodeHelpers.background(indicatorModifier, indicatorColor, shape), composer, 0)
                    // Closes this item's column node before moving to the next index.
                    composer.end(true)
                    index = nextIndex
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OptionListRestart(i, i1, x, list)
            }
        }

        // Dialog dismissed through w whose content lambda holds w, list and x; w's slot moves from
        // bits 4 to 6 down to bits 1 to 3 for the dialog call.
        @JvmStatic
        fun ResultDialog(list: List<Any?>, w: Function0<Any?>, x: Function1<Any?, Unit>, to: Composer, i: Int) {
            val composer = to as CompositionWriter
            composer.startRestartGroup(2136999598)
            val i1 = (if (composer.changedInstance(list)) 4 else 2) or i or (if (composer.changedInstance(w)) 32 else 16) or
                    (if (composer.changedInstance(x)) 256 else 128)
            if (composer.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
                androidx.compose.ui.window.d.a(
                    w, null, ComposableHelpers.composableLambda(553817541, ResultDialogLambda(w, list, x), composer), composer,
                    ((i1 shr 3) and 0xe) or 0x180, 2
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ResultDialogLambda(list, w, x, i, 2)
            }
        }

        // Adds every remaining element and reports whether any add changed the collection; once
        // true the flag stays true even if later adds return false, so adding 1 and 1 to an empty
        // set gives true.
        @JvmStatic
        fun addAllFromIterator(collection: MutableCollection<Any?>, elements: Iterator<Any?>): Boolean {
            var wasModified = false
            while (elements.hasNext()) {
                if (collection.add(elements.next()) || wasModified) wasModified = true
            }

            return wasModified
        }

        // Builds both handles from the same context and crossing state; a CROSSED state sets the
        // pair's flag and swaps which half of each resolved position is used.
        @JvmStatic
        fun computeSelectionHandles(uq: SelectionState, k: OffsetResolver): AnchorInfoPair {
            val selectionMode = uq.crossStatus()
            val d = uq.info as SelectionContextHolder
            val isFlipped = selectionMode == CrossedState.CROSSED
            return AnchorInfoPair(
                getHandlePosition(d, isFlipped, true, k),
                getHandlePosition(d, isFlipped, false, k),
                isFlipped
            )
        }

        // Resolves the raw start offset for the left handle, or the raw end offset otherwise, into
        // a packed Long and picks one half: the high 32 bits when exactly one of isFlipped and
        // isLeft is true, the low 32 bits otherwise. Example: an uncrossed left handle takes the
        // high half, an uncrossed right handle the low half, and crossing swaps both.
        @JvmStatic
        fun getHandlePosition(
            context: SelectionContextHolder,
            isFlipped: Boolean,
            isLeft: Boolean,
            items: OffsetResolver
        ): AnchorInfo {
            val positionValue = items.resolve(context, if (isLeft) context.rawStartOffset else context.rawEndOffset)
            return context.anchorForOffset(if (isFlipped xor isLeft) (positionValue shr 32).toInt() else (0xFFFFFFFFL and positionValue).toInt())
        }

        // Suspending state machine. Label 0 is the first entry: it sets label 1 and parks on a new
        // cancellable continuation, returning COROUTINE_SUSPENDED when that has not completed.
        // Label 1 is the resumption, where a failed result is rethrown. A reused continuation is
        // recognised by the sign bit of its label, which is cleared before dispatch; any other
        // label reports a resume before invoke.
        @JvmStatic
        fun awaitFrame(frame: BaseContinuation): CoroutineSingletons? {
            val continuation: AwaitFrameContinuation
            if (frame is AwaitFrameContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                frame.label -= Int.MIN_VALUE
                continuation = frame
            } else {
                continuation = AwaitFrameContinuation(frame)
            }
            val result = continuation.result
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            when (continuation.label) {
                0 -> {
                    ModifierHelpers.throwOnFailure(result)
                    continuation.label = 1
                    val cancellable = CancellableContinuation(1, SuspendContinuationHelper.intercepted(continuation))
                    cancellable.initCancellability()
                    if (cancellable.getResult() === suspended) {
                        return suspended
                    }
                }
                1 -> ModifierHelpers.throwOnFailure(result)
                else -> {
                    ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached only after a pass without failure; NothingHelpers.nothingValue is called and
            // null returned.
            NothingHelpers.nothingValue()
            return null
        }

        // Remembers an ObservedLambdaHolder for an and registers a disposable effect for it,
        // returning the holder.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun rememberFlowObserver(an: CachedLookup, to: Composer, i2: Int): ObservedLambdaHolder {
            // Bits 1 to 3 of i2 decide: 0 means the caller gave no status, so the composer is
            // asked; 4 counts as changed outright; 2 counts as unchanged without asking the
            // composer.
            val changed = if (((i2 and 0xe) xor 6) > 4 && (to as CompositionWriter).changed(an) || (i2 and 6) == 4) 1 else 0
            val composer = to as CompositionWriter
            var stored = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (changed != 0 || stored === empty) {
                stored = ObservedLambdaHolder(an)
                composer.updateRememberedValue(stored)
            }
            val resultHolder = stored as ObservedLambdaHolder
            val holderChanged = composer.changed(resultHolder)
            var observer = composer.rememberedValue()
            // The observer lambda is rebuilt for a new holder and registered with the holder as
            // the effect's key.
            if (holderChanged || observer === empty) {
                observer = ObserverLambda(resultHolder, 16)
                composer.updateRememberedValue(observer)
            }
            Effects.disposableEffect(resultHolder, observer as Function1<Any?, Any?>, composer)
            return resultHolder
        }

        // Builds an anchor at offset with the text direction the layout reports there, keeping the
        // original anchor's selectableId and dropping its old offset and direction.
        @JvmStatic
        fun withOffset(anchor: AnchorInfo, context: SelectionContextHolder, offset: Int): AnchorInfo {
            val direction = (context.layoutResult as TextLayoutInfo).directionAt(offset)
            return AnchorInfo(direction, offset, anchor.selectableId)
        }

        // Press-transition tests: a start is pressed now but not before, an end was pressed before
        // but not now. The Selected variants also require the item not to be consumed; the Visible
        // variants ignore consumption.
        @JvmStatic
        fun isStartSelected(info: SelectionItem): Boolean {
            return !info.isConsumed() && !info.previousPressed && info.pressed
        }

        @JvmStatic
        fun isStartHandleVisible(info: SelectionItem): Boolean {
            return !info.previousPressed && info.pressed
        }

        @JvmStatic
        fun isEndSelected(info: SelectionItem): Boolean {
            return !info.isConsumed() && info.previousPressed && !info.pressed
        }

        @JvmStatic
        fun isEndHandleVisible(info: SelectionItem): Boolean {
            return info.previousPressed && !info.pressed
        }

        // Empties the collection behind the iterator one element at a time, so the iterator must
        // support remove.
        @JvmStatic
        fun removeAll(mutableIterator: MutableIterator<*>) {
            while (mutableIterator.hasNext()) {
                mutableIterator.next()
                mutableIterator.remove()
            }
        }

        // Walks the SEI payloads in gj until at most one byte remains. Type and size are each
        // coded as a run of 255 bytes plus a final byte, all summed: FF FF 02 gives 512. Only
        // payload type 4 with at least 8 bytes is examined and passed to parseUserData when its
        // header matches; every payload, examined or not, ends by moving to its declared end,
        // whatever parseUserData consumed.
        @JvmStatic
        fun parseSeiNalUnit(j: Long, gj: ByteReader, qfs: Array<SampleSink>) {
            while (true) {
                val bytesLeft = gj.bytesLeft()
                var isGa94 = 1
                // One remaining byte cannot hold a type and a size, so parsing stops; the same
                // check ends the loop after a malformed payload jumps to the limit.
                if (bytesLeft <= 1) {
                    return
                }
                var payloadType = 0
                var read = 0
                do {
                    // Running out of bytes inside a field marks that field -1; a -1 size is then
                    // treated as malformed below.
                    if (gj.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    read = gj.readUnsignedByte()
                    payloadType += read
                } while (read == 255)
                var payloadSize = 0
                var sizeByte = 0
                do {
                    if (gj.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    sizeByte = gj.readUnsignedByte()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                var newPosition = gj.position + payloadSize
                // A size of -1 or one larger than the remaining bytes is malformed: a warning is
                // logged and the position jumps to the limit, dropping the rest of the unit.
                if (payloadSize != -1 && payloadSize <= gj.bytesLeft()) {
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = gj.readUnsignedByte()
                        val vendorCode = gj.readUnsignedShort()
                        // The four-byte identifier is read only for vendor code 49; vendor code 47
                        // instead has one extra byte skipped after the data type.
                        val userIdentifier = if (vendorCode == 49) gj.readInt() else 0
                        val userDataType = gj.readUnsignedByte()
                        if (vendorCode == 47) {
                            gj.skipBytes(1)
                        }
                        // The payload is accepted only for country byte 181, vendor 49 or 47 and
                        // data type 3; for vendor 49 the identifier must also match, otherwise
                        // isGa94 and therefore isCaption drop to 0.
                        var isCaption = if (countryCode == 181 && (vendorCode == 49 || vendorCode == 47) && userDataType == 3) 1 else 0
                        if (vendorCode == 49) {
                            // 1195456820 is "GA94"
                            if (userIdentifier != 1195456820) {
                                isGa94 = 0
                            }
                            isCaption = isCaption and isGa94
                        }
                        if (isCaption != 0) {
                            parseUserData(j, gj, qfs)
                        }
                    }
                } else {
                    CommonUtils.logWarning("Skipping remainder of malformed SEI NAL unit.")
                    newPosition = gj.limit
                }
                gj.setPosition(newPosition)
            }
        }

        // Reads a header byte; only when its 0x40 bit is set is one byte skipped and the data
        // length taken as the low five bits times 3, so 0x45 gives 5 × 3 = 15 bytes. Each sink is
        // given the same bytes because the position is reset to the same start before every write,
        // then gets metadata with time j and that length.
        @JvmStatic
        fun parseUserData(j: Long, gj: ByteReader, qfs: Array<SampleSink>) {
            val a = gj.readUnsignedByte()
            if (a and 0x40 != 0) {
                gj.skipBytes(1)
                val i2 = (a and 0x1f) * 3
                val f = gj.position
                for (q in qfs) {
                    gj.setPosition(f)
                    q.writeData(i2, gj)
                    // The check on j runs inside the loop, so with an empty sink array j is never
                    // checked.
                    CommonUtils.checkArgument(j != -9223372036854775807L)
                    q.writeMetadata(j, 1, i2, 0, null)
                }
            }
        }
    }

}
