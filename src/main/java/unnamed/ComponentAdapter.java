/*
 * Adapts one target object to many callback interfaces: the kind fixed at construction selects the
 * role, and each method casts target to the type that role needs and delegates to it, so a method
 * meant for another kind fails with a ClassCastException. The kind-only constructor builds its own
 * target for a few kinds, while the other two constructors take it from the caller or pick a
 * session implementation by platform level. The methods cover list-layout geometry, image-upload
 * callbacks, routing network results into continuations, WebVTT cue parsing from MP4 boxes,
 * pointer-sample merging, and finishing a chunked upload.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.TjShow;
import com.telnovan.huangmei.data.model.TjShowResponse;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import java.io.File;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComponentAdapter implements ChildBoundsCallback, ErrorListener, TouchTracker, UploadProgressListener, BinaryOperation, CueParser, FactoryWrapper, InstallResultCallback, UploadCompletionHandler, AdapterCallback {
    /**
     * Chosen once per instance; onFailure, onResult and onResponse switch on it, and the kind-only
     * constructor uses it to decide which target to create.
     */
    public final int kind;
    /**
     * Delegate that each instance method casts to its own expected type; kind 21 and unlisted
     * kinds leave it null.
     */
    public Object target;

    public ComponentAdapter(int kind) {
        this.kind = kind;
        // Kinds 7, 12, 19, 20 and 25 get a fresh target; 21 and every other kind leave target
        // null.
        switch (kind) {
            case 7:
                this.target = com.google.common.collect.g.builder();
                return;
            case 12: {
                ManagedValuesStore store = new ManagedValuesStore();
                this.target = store;
                // A released store is kept as target but never entered; a store already marked
                // entered is reported before it is entered again.
                if (!store.released) {
                    if (store.entered) {
                        ComposeErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return;
            }
            case 19:
                this.target = new TimeWindow(500L);
                return;
            case 20:
                this.target = new ParsableBytes();
                return;
            case 21:
                return;
            case 25:
                this.target = new LongSparseMap(null);
                return;
            default:
                this.target = null;
                return;
        }
    }

    public ComponentAdapter(Context context, SessionConfig options) {
        this.kind = 17;
        Collections.synchronizedSet(new HashSet<>());
        // API level 29 and above get ModernSessionImpl, older platforms LegacySessionImpl, both
        // built from the same context and options.
        if (Build.VERSION.SDK_INT >= 29) {
            this.target = new ModernSessionImpl(context, options);
        } else {
            this.target = new LegacySessionImpl(context, options);
        }
    }

    public ComponentAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the current layout from the scroll state with the current snapshot removed and
     * restores it in finally, so the snapshot is put back even if getValue throws; the item at
     * index is then measured with the layout's spans and the state's stored constraints.
     */
    public static MeasuredItem render(ComponentAdapter adapter, int index) {
        ScrollState state = (ScrollState) adapter.target;
        StateSnapshot snapshot = TimeoutRunner.currentSnapshot();
        ReadObserver observer = snapshot != null ? snapshot.readObserver() : null;
        StateSnapshot previous = TimeoutRunner.removeSnapshot(snapshot);
        LayoutSnapshot layout;
        try {
            layout = (LayoutSnapshot) state.layoutInfoState.getValue();
        } finally {
            TimeoutRunner.restoreSnapshot(snapshot, previous, observer);
        }
        return state.itemProvider.getAndMeasure(index, layout.spans, state.measureConstraints, new ItemSlot(index, layout));
    }

    @Override
    public int getRemaining() {
        ListLayoutManager layoutManager = (ListLayoutManager) target;
        // Usable end edge: layout width minus right padding, e.g. width 1080 with padding 24 gives
        // 1056.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public View getChildAt(int index) {
        return ((ListLayoutManager) target).getChildAt(index);
    }

    @Override
    public int getStartOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Outer left edge of the child: its left minus the decoration inset and the left margin,
        // e.g. left 100, inset 4, margin 8 gives 88.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public int getEndOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Mirror of getStartOffset on the right side, adding inset and margin, e.g. right 500,
        // inset 4, margin 8 gives 512.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public int getCount() {
        // Returns the left padding, the start edge that pairs with getRemaining.
        return ((ListLayoutManager) target).getPaddingLeft();
    }

    @Override
    public void setImageFile(File file) {
        // getClass() throws NullPointerException on a null file before the activity is touched.
        file.getClass();
        ImagePublishActivity activity = (ImagePublishActivity) target;
        activity.imageUri = Uri.fromFile(file);
        activity.uploadImage();
    }

    @Override
    public void seek(long windowPosition, long startTimeUs) {
        ProgressRelay relay = (ProgressRelay) target;
        // Both values pass through unchanged, with the relay's key added as the third argument.
        relay.listener.onProgress(windowPosition, startTimeUs, relay.key);
    }

    @Override
    public void dismissDialog() {
        ((ImagePublishActivity) target).showProgress();
    }

    @Override
    public Object newInstance() {
        try {
            // Each call reads the next object from the stream; a ClassNotFoundException yields
            // null, and any other exception goes to throwWrapped, with null returned only if that
            // call returns.
            return ((ObjectInputStream) target).readObject();
        } catch (ClassNotFoundException e) {
            CoroutineErrors.withPrefix(e.getMessage(), "ClassNotFoundException: ");
            return null;
        } catch (Exception e) {
            MultiHandler.throwWrapped(e);
            return null;
        }
    }

    @Override
    public Object apply3(Object seed, Object value) {
        // The seed argument is ignored; only value reaches the target function.
        return ((ValueFunction) target).apply(value);
    }

    @Override
    public void onError(Throwable throwable) {
        ImagePublishActivity activity = (ImagePublishActivity) target;
        int requestCode = ImagePublishActivity.requestCode;
        // The throwable is not inspected; every error leads straight to another uploadImage call.
        activity.uploadImage();
    }

    public void onAudioSinkError(Exception e) {
        Assertions.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        // Logs first, then posts a DispatchTask with code 7 on the dispatcher's handler; when that
        // handler is null the error is only logged.
        MultiRoleHandler handler = ((AudioRenderer) target).eventDispatcher;
        Handler eventHandler = (Handler) handler.primary;
        if (eventHandler != null) {
            eventHandler.post(new DispatchTask(handler, e, 7));
        }
    }

    @Override
    public void onFailure(ViewHolderBase viewHolderBase, Throwable error) {
        int kind = this.kind;
        // getClass() throws NullPointerException on a null error, whatever the kind.
        error.getClass();
        switch (kind) {
            // Kind 3 reads the message and drops it, so the failure goes no further.
            case 3:
                error.getLocalizedMessage();
                return;
            default:
                ((Continuation) target).resumeWith(Result.constructor_impl(new ResultFailure(error)));
                return;
        }
    }

    @Override
    public void onResult(ViewHolderBase viewHolderBase, LoadResult2 loadResult2) {
        switch (this.kind) {
            case 3: {
                ObjectRef showsRef = new ObjectRef();
                TjShowResponse response = (TjShowResponse) loadResult2.body;
                // A null body or a null info list ends kind 3 without saving anything.
                if (response != null) {
                    ArrayList<TjShow> info = response.getInfo();
                    if (info != null) {
                        // Each TjShow maps to one HmShow with city, source and the not-deleted
                        // flag fixed, the show time used as time, timestamp and expiry, and the
                        // ticket link built from the show id.
                        ArrayList shows = new ArrayList<>(CollectionUtils.sizeOrDefault(info));
                        int size = info.size();
                        int i = 0;
                        while (i < size) {
                            Object item = info.get(i);
                            i++;
                            TjShow show = (TjShow) item;
                            HmShow hmShow = new HmShow();
                            hmShow.setTitle(show.getName());
                            hmShow.setCity("\u5929\u6d25");
                            hmShow.setTime(show.getShowTime());
                            SimpleDateFormat format = DateUtils.format;
                            hmShow.setTimeStamp(DateUtils.parseTimestamp(show.getShowTime()));
                            hmShow.setExpireTime(show.getShowTime());
                            hmShow.setTheater(show.getShowPlace());
                            hmShow.setSource("tjyy");
                            hmShow.setExtraId(show.getId());
                            hmShow.setPrice(show.getPrice());
                            hmShow.setDeleted(false);
                            hmShow.setTicketInfo("http://weixin.tjyy8.com/repertory/repertoryDetail/?id="
                                    + show.getId());
                            hmShow.setAvatar(show.getUrl_thumb());
                            shows.add(hmShow);
                        }
                        showsRef.element = shows;
                        Dispatcher dispatcher = DispatcherSet.defaultDispatcher;
                        // The converted list reaches ShowSaveLambda through showsRef and is
                        // launched in a scope on the IO dispatcher.
                        ContextRunner.launch(ColorResources.scopeOf(IoDispatchers.io), null, null, new ShowSaveLambda((TheaterShowLoader) this.target, showsRef, null), 3);
                    }
                }
                return;
            }
            default: {
                // Other kinds resume the continuation with the body when the raw response reports
                // success, otherwise with a failure wrapping an HmError2 built from the whole
                // result.
                boolean isSuccessful = loadResult2.rawResponse.isSuccessful();
                Continuation continuation = (Continuation) target;
                if (isSuccessful) {
                    continuation.resumeWith(Result.constructor_impl(loadResult2.body));
                } else {
                    HmError2 hmError = new HmError2(loadResult2);
                    continuation.resumeWith(Result.constructor_impl(new ResultFailure(hmError)));
                }
                return;
            }
        }
    }

    @Override
    public void parseCues(byte[] data, int offset, int length, OutputOptions options, ResultConsumer consumer) {
        // Reuses the target buffer across calls; reset and setPosition make the bytes from offset
        // to offset + length the only data read.
        ParsableBytes buffer = (ParsableBytes) target;
        buffer.reset(length + offset, data);
        buffer.setPosition(offset);
        List<Cue> list = new ArrayList<>();
        // Each top-level box starts with a 4-byte size that includes its 8-byte header, then a
        // 4-byte type; checkState fails when fewer than 8 bytes remain.
        while (buffer.bytesLeft() > 0) {
            Assertions.checkState("Incomplete Mp4Webvtt Top Level box header found.",
                    buffer.bytesLeft() >= 8);
            int remaining = buffer.readInt();
            if (buffer.readInt() == 1987343459) { // Box.TYPE_vttc
                // remaining now counts only the child boxes inside this cue box, e.g. a 40-byte
                // box leaves 32.
                remaining -= 8;
                CharSequence spannedText = null;
                CueBuilder styleBuilder = null;
                while (remaining > 0) {
                    Assertions.checkState("Incomplete vtt cue box header found.", remaining >= 8);
                    int cueBoxSize = buffer.readInt();
                    int cueBoxType = buffer.readInt();
                    remaining -= 8;
                    // Child sizes also include their 8-byte header, so a 20-byte payl box carries
                    // 12 bytes of UTF-8 text and leaves 32 - 8 - 12 = 12 bytes for later children.
                    int payloadSize = cueBoxSize - 8;
                    String deviceInfo = MediaUtil.deviceInfo;
                    String payload = new String(buffer.data, buffer.position, payloadSize, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // A settings box replaces any earlier builder and a payload box replaces any
                    // earlier text; other child types are read and ignored.
                    if (cueBoxType == 1937011815) { // Box.TYPE_sttg
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        WebvttCues.parseSettings(payload, infoBuilder);
                        styleBuilder = infoBuilder.toCueBuilder();
                    } else if (cueBoxType == 1885436268) { // Box.TYPE_payl
                        spannedText = WebvttCues.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no payload still yields a cue, with empty text.
                if (spannedText == null) {
                    spannedText = "";
                }
                Cue cue;
                if (styleBuilder != null) {
                    styleBuilder.text = spannedText;
                    // Text alignment is cleared on the settings builder before the cue is built.
                    styleBuilder.textAlignment = null;
                    cue = styleBuilder.build();
                } else {
                    Pattern pattern = WebvttCues.headerPattern;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = spannedText;
                    cue = infoBuilder.toCueBuilder().build();
                }
                list.add(cue);
            } else {
                // Boxes of any other type are skipped whole: their size minus the header already
                // read.
                int skip = remaining - 8;
                buffer.skipBytes(skip);
            }
        }
        // All cues go to the consumer in one batch, with the same sentinel long in both timing
        // fields.
        consumer.accept(new CuesWithTiming(list, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Turns the batch of pointer samples in converter.store into SelectionItems keyed by id, each
     * paired with its previous state; target keeps that state between calls, so results depend on
     * the order of calls.
     */
    public AdapterFactory mergeCues(ChineseConverter converter, PositionMapper timeline) {
        LongSparseMap previousStates = (LongSparseMap) target;
        ArrayList changes = (ArrayList) converter.store;
        LongSparseMap merged = new LongSparseMap(changes.size());
        int count = changes.size();
        for (int i = 0; i < count; i += 1) {
            PointerSample sample = (PointerSample) changes.get(i);
            long id = sample.id;
            boolean previousDown;
            long previousUptime;
            long previousPosition;
            TimeRange previous = (TimeRange) previousStates.get(id);
            // A pointer with no stored state uses its own uptime and position as previous values
            // and counts as previously up.
            if (previous == null) {
                previousUptime = sample.uptime;
                previousPosition = sample.position;
                previousDown = false;
            } else {
                previousUptime = previous.startMillis;
                previousDown = previous.inclusive;
                // A stored state supplies the previous uptime and down flag, plus a position
                // passed through timeline.map.
                previousPosition = timeline.map(previous.endMillis);
            }
            long sampleId = sample.id;
            SelectionItem item = new SelectionItem(sampleId, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition, sample.classification, sample.consumed);
            merged.put(sampleId, item);
            boolean down = sample.down;
            // Down pointers store fresh state for the next batch and up pointers drop theirs; e.g.
            // id 5 down is stored, and when id 5 arrives up in a later batch its item reports that
            // stored state as previous and the entry is removed.
            if (down) {
                TimeRange loadingInfo = new TimeRange(down, sample.uptime, sample.screenPosition);
                previousStates.put(id, loadingInfo);
            } else {
                previousStates.remove(id);
            }
        }
        return new AdapterFactory(merged, converter);
    }

    /**
     * Measures every item on line index of the current line layout and returns them in layout
     * order; a missing layout gives an empty list.
     */
    public ArrayList getTimelineItems(int index) {
        ArrayList itemList = new ArrayList<>();
        ScreenState screenState = (ScreenState) target;
        StateSnapshot snapshot = TimeoutRunner.currentSnapshot();
        ReadObserver observer;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        } else {
            observer = null;
        }
        StateSnapshot previous = TimeoutRunner.removeSnapshot(snapshot);
        try {
            LineLayout layout;
            // A precomputed layout, when flagged, wins over the state value; the state is read
            // with the current snapshot removed and restored in finally.
            if (screenState.usePrecomputed) {
                layout = screenState.precomputed;
            } else {
                layout = (LineLayout) screenState.layoutState.getValue();
            }
            if (layout != null) {
                // One IntRef starting at 1 is shared by every LineItemFactory made for this line.
                IntRef indexRef = new IntRef();
                indexRef.element = 1;
                List mappingList = (List) layout.itemsInLine.invoke(index);
                int size = mappingList.size();
                for (int i = 0; i < size; i += 1) {
                    ValuePair mappingPair = (ValuePair) mappingList.get(i);
                    MeasuredItemProvider wrapper = screenState.itemProvider;
                    // Each pair holds an item index and the packed constraints it is measured
                    // with.
                    int idx = ((Number) mappingPair.getFirst()).intValue();
                    long constraints = ((ConstraintsValue) mappingPair.getSecond()).value;
                    OpenIdCache keyFactory = ScreenState.keyFactory;
                    itemList.add(wrapper.getAndMeasure(idx, constraints, false, new LineItemFactory(null, indexRef, mappingList, index, layout)));
                }
            }
        } finally {
            TimeoutRunner.restoreSnapshot(snapshot, previous, observer);
        }
        return itemList;
    }

    @Override
    public void onResponse(UploadResult error, UploadResponse response, JSONObject metadata) {
        // Kind 28 forwards to a CompletionRelay; every other kind, including the 29 that
        // startUpload creates, forwards to a MultiTypeHolder.
        switch (kind) {
            case 28:
                ((CompletionRelay) target).onResponse(error, response, metadata);
                return;
            default:
                ((MultiTypeHolder) target).onResponse(error, response, metadata);
                return;
        }
    }

    @Override
    public void onInstallResult(int resultCode, Object exception) {
        String resultName;
        // Codes without a case, such as 9, map to an empty name.
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged, and for them exception must be a Throwable or null,
        // since it is cast.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) exception);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Finishes a chunked upload: apiVersion 0 posts an mkfile request listing the block contexts,
     * any other version posts a complete-parts JSON request, and both report back through handler.
     */
    public void startUpload() {
        UploadTask task = (UploadTask) ((SharedPoolHolder) target).value;
        UploadSource source = task.session.info;
        // A missing or invalid source gets one retry with the last result; if retry declines, the
        // task finishes with the last result and response.
        if (source == null ? true : !source.isValid()) {
            if (!task.retry(task.lastResult)) {
                task.finish(task.lastResult, task.lastResponse);
            }
            return;
        }
        // An empty file ends the upload with error -6 before any request is built.
        if (task.session.info.getSize() == 0L) {
            task.finish(UploadResult.error(-6, "file is empty"), null);
            return;
        }
        ColorResources.toStringOrEmpty(task.config);
        SharedPoolHolder poolHolder = new SharedPoolHolder(this, 21);
        UploadSession session = task.session;
        // handler wraps the task and a holder of this adapter, and every client built below
        // reports through it.
        MultiRoleHandler handler = new MultiRoleHandler(task, 27, poolHolder, false);
        switch (session.apiVersion) {
            case 0: {
                String authPrefix = "";
                BlockUploadInfo blockInfo = (BlockUploadInfo) session.info;
                AbstractCollection blocks = blockInfo.blocks;
                ArrayList blockList;
                // Block contexts are collected only when blocks exist; with none, blockContexts
                // stays null and the -4 error below is reported.
                if (blocks != null && blocks.size() != 0) {
                    blockList = new ArrayList<>();
                    blockInfo.blocks.enumerateObjects(new BlockContextCollector(blockList));
                } else {
                    blockList = null;
                }
                String[] blockContexts = blockList != null && blockList.size() > 0
                        ? (String[]) blockList.toArray(new String[blockList.size()])
                        : null;
                ComplexColorHolder uploadPart = session.newTransaction();
                long fileSize = blockInfo.getSize();
                String fileName = session.fileName;
                MultiTypeHolder client = new MultiTypeHolder(12, session, uploadPart, handler, false);
                ConfigSourceHolder uploadConfig = (ConfigSourceHolder) uploadPart.params;
                ((DeviceIdHelper) uploadPart.metrics).idSlot1 = "mkfile";
                if (blockContexts == null) {
                    uploadPart.reportError(UploadResult.error(-4, "invalid blockContexts"), null, null, client);
                    break;
                }
                String uptoken = (String) ((MultiTypeHolder) uploadPart.token).primary;
                // A null upload token still yields the header, as the bare prefix plus an empty
                // string.
                String auth = "UpToken ".concat(uptoken != null ? uptoken : authPrefix);
                HashMap headers = new HashMap<>();
                headers.put("Authorization", auth);
                headers.put("Content-Type", "application/octet-stream");
                headers.put("User-Agent", (String) uploadPart.userAgent);
                String mimeType = (String) uploadConfig.mimeType;
                HashMap metaData = (HashMap) uploadConfig.metaData;
                HashMap customVars = (HashMap) uploadConfig.customVars;
                // Segments go in fixed order: size and mime type, optional key, each custom var,
                // each metadata entry, then file name; values are URL-encoded, keys are not, and
                // null values are skipped. E.g. size 1024 and no key or extras give
                // /mkfile/1024/mimeType/<mime>/fname/<name>.
                String concatStr = "/mkfile/" + fileSize + StringFormat.join("/mimeType/", UrlEncoding.encode(mimeType));
                String objectKey = (String) uploadPart.key;
                if (objectKey != null) {
                    concatStr = concatStr.concat("/key/" + UrlEncoding.encode(objectKey));
                }
                if (customVars != null) {
                    // HashMap iteration order is unspecified, so the order of these segments can
                    // vary between runs.
                    for (String key1 : (Set<String>) customVars.keySet()) {
                        String value1 = (String) customVars.get(key1);
                        if (value1 != null) {
                            concatStr = concatStr.concat(CommonUtils.newBuilderThree("/", key1, "/").append(UrlEncoding.encode(value1)).toString());
                        }
                    }
                }
                if (metaData != null) {
                    for (String key2 : (Set<String>) metaData.keySet()) {
                        String value2 = (String) metaData.get(key2);
                        if (value2 != null) {
                            concatStr = concatStr.concat(CommonUtils.newBuilderThree("/", key2, "/").append(UrlEncoding.encode(value2)).toString());
                        }
                    }
                }
                String url = concatStr.concat("/fname/" + UrlEncoding.encode(fileName));
                // The body is the block contexts joined with commas, encoded in the platform
                // default charset.
                byte[] postBody = ColorResources.joinStrings(blockContexts, ",").getBytes();
                CompatFacade client1 = new CompatFacade(21);
                ((ComplexColorHolder) uploadPart.client).post(url, true, postBody, headers, client1, null, new PackageChecker(uploadPart, 29, client, false));
                break;
            }
            default: {
                PartUploadInfo partInfo = (PartUploadInfo) session.info;
                String uploadIdValue = partInfo.uploadId;
                List partList;
                // Parts are collected only when an upload id exists; without one, partList is null
                // and the -4 error at the end is reported.
                if (uploadIdValue != null && uploadIdValue.length() != 0) {
                    partList = new ArrayList<>();
                    partInfo.parts.enumerateObjects(new OpenIdCache(partInfo, 8, partList));
                } else {
                    partList = null;
                }
                ComplexColorHolder uploadPart2 = session.newTransaction();
                String fileName = session.fileName;
                String uploadId = partInfo.uploadId;
                String objectName = "";
                MultiTypeHolder client2 = new MultiTypeHolder(13, session, uploadPart2, handler, false);
                MultiTypeHolder tokenHolder = (MultiTypeHolder) uploadPart2.token;
                ConfigSourceHolder configSources = (ConfigSourceHolder) uploadPart2.params;
                ((DeviceIdHelper) uploadPart2.metrics).idSlot1 = "complete_part";
                if (partList != null && partList.size() != 0) {
                    String uptoken2 = (String) tokenHolder.primary;
                    String auth2 = "UpToken ".concat(uptoken2 == null ? "" : uptoken2);
                    HashMap headers3 = new HashMap<>();
                    headers3.put("Authorization", auth2);
                    headers3.put("Content-Type", "application/octet-stream");
                    headers3.put("User-Agent", (String) uploadPart2.userAgent);
                    String bucketPath = "/buckets/" + (String) tokenHolder.tertiary;
                    StringBuilder objectBuilder = new StringBuilder("/objects/");
                    String objectKey = (String) uploadPart2.key;
                    // A null key becomes the placeholder "~", an empty key stays empty, and any
                    // other key is URL-encoded into the object path.
                    if (objectKey == null) {
                        objectName = "~";
                    } else if (!objectKey.equals("")) {
                        objectName = UrlEncoding.encode(objectKey);
                    }
                    // E.g. bucket b, key k and upload id u give /buckets/b/objects/k/uploads/u.
                    String fullUrl = CommonUtils.concatThree(bucketPath, objectBuilder.append(objectName).toString(), StringFormat.join("/uploads/", uploadId));
                    HashMap jsonBody = new HashMap<>();
                    JSONArray jsonArray = new JSONArray();
                    // Each part map becomes one JSONObject in the parts array, in list order.
                    for (int i = 0; i < partList.size(); i += 1) {
                        jsonArray.put(new JSONObject((Map) partList.get(i)));
                    }
                    jsonBody.put("parts", jsonArray);
                    // Optional fields are added only when non-null, so absent values are left out
                    // of the JSON rather than sent as null.
                    if (fileName != null) {
                        jsonBody.put("fname", fileName);
                    }
                    String mime = (String) configSources.mimeType;
                    HashMap metaData = (HashMap) configSources.metaData;
                    HashMap vars = (HashMap) configSources.customVars;
                    if (mime != null) {
                        jsonBody.put("mimeType", mime);
                    }
                    if (vars != null) {
                        jsonBody.put("customVars", new JSONObject(vars));
                    }
                    if (metaData != null) {
                        jsonBody.put("metaData", new JSONObject(metaData));
                    }
                    byte[] finalBody = new JSONObject(jsonBody).toString().getBytes();
                    DownloadEnqueuer completeListener = new DownloadEnqueuer(20);
                    ((ComplexColorHolder) uploadPart2.client).post(fullUrl, true, finalBody, headers3, completeListener, null, new ComponentAdapter(client2, 29));
                    break;
                }
                // Reached only when no parts were collected; client2 gets error -4 directly and no
                // request is sent.
                client2.onResponse(UploadResult.error(-4, "partInfoArray"), null, null);
                break;
            }
        }
    }
}
