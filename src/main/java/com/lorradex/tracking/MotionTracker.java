/*
 * Records user interaction with one AdModel as JSON: touch gestures, readings from three motion
 * sensors, a layout snapshot and the rotation between sensor start and stop. Results go into
 * EventStore under the model's storage key, in slot 0 (snapshot), slot 1 (touch list) and slot 2
 * (sensor buffers). The constructor reads TrackingSettings once and sets three switches: enabled,
 * pendingLayout and sensorsAvailable. If tracking is unsupported or settings are missing, all
 * three stay false, so touch, snapshot and sensor work are skipped. The host calls onLayoutReady,
 * feeds onTouch and supplies setBounds; sensor events fill three SampleBuffers until stopSensors
 * stores them and calls report.
 */
package com.lorradex.tracking;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorradex.ads.AdModel;
import com.lorradex.ads.ConfigRules;
import com.lorradex.util.AdUtils;
import com.lorradex.view.HostView;
import com.lorradex.settings.TrackingSettings;
import com.lorradex.display.ScreenInfo;
import com.lorradex.store.EventStore;
import com.lorradex.core.AppContext;
import com.lorradex.noise.BoundsListener;
import com.lorradex.noise.NoiseTask;
import com.lorradex.noise.RotationStore;
import com.lorradex.sensor.SensorHub;
import com.lorradex.flags.FlagStore;
import com.lorradex.scene.SceneInfo;
import com.lorradex.annotation.ClassMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds per-instance tracking state; it has no locking of its own except inside SampleBuffer, and
 * several flags are volatile because sensor callbacks and UI callbacks both touch them.
 */
@ClassMetadata(value = {0x0, 0x1, 0x3FF, 0x27})
public class MotionTracker {

    // Event time of the last ACTION_DOWN; each touch sample's ts is measured from it, so the
    // "began" sample always has ts 0.
    public long downTime = -1;

    // Nanosecond timestamp of the first sensor event seen, set once; every sensor sample's ts is
    // the offset from it in milliseconds.
    public long firstTimestamp = -1;
    public BoundsListener boundsListener;
    // Ad rectangle as x, y, width and height; code using it checks for four entries.
    public int[] bounds;
    public volatile SampleBuffer deviceBuffer;
    public LayoutRecorder recorder;
    public volatile boolean enabled;
    public final String flagKey;
    public volatile SampleBuffer gyroBuffer;
    public boolean mirrored;
    // Mode 0 makes the buffers keep their first samples and stops sensors once all three are full;
    // any other mode keeps the latest samples until stopSensors is called.
    public int mode;
    // Move samples between a down and an up or cancel, cleared on each down.
    public final List<JSONObject> moves;
    // The three current angles and the three initial ones use 360 as "not yet measured", a value
    // computeOrientation can never produce.
    public float roll;
    public float[] rotationMatrix;
    public float[] orientationAngles;
    // Touch record being built for the current gesture; flushPending appends it to slot 1 and
    // clears it.
    public volatile JSONObject pendingEvent;
    public float pitch;
    public volatile boolean pendingLayout;
    public int sceneId;
    public volatile SensorEventListener sensorListener;
    public final TrackingSettings settings;
    public boolean startedInside;
    public View touchedView;
    public final String storageKey;
    public volatile SampleBuffer accelBuffer;
    public int bufferSize;
    public volatile boolean sensorsAvailable;
    public int sensorDelay;
    public float yaw;

    public float initialPitch;
    public float initialRoll;
    public float initialYaw;

    // Static bridges that let the anonymous listeners call the private methods.
    public static void captureSnapshotFor(MotionTracker motionTracker, HostView hostView) {
        motionTracker.captureSnapshot(hostView);
    }

    public static void onSensorEvent(MotionTracker motionTracker, SensorEvent sensorEvent) {
        motionTracker.handleSensorEvent(sensorEvent);
    }

    public MotionTracker(AdModel adModel) {
        TrackingSettings trackingSettings;
        SceneInfo sceneInfo;
        int scene;
        this.moves = new ArrayList();
        // Start every angle at the 360 sentinel so the first orientation reading becomes the
        // initial one.
        this.pitch = 360;
        this.initialPitch = 360;
        this.roll = 360;
        this.initialRoll = 360;
        this.yaw = 360;
        this.initialYaw = 360;
        this.storageKey = adModel.getStorageKey();
        this.flagKey = adModel.getFlagKey();
        this.settings = AppContext.getInstance().getTrackingSettings();
        // Any failed check returns before the switches are set, leaving touch, snapshot and sensor
        // capture off.
        if (!ConfigRules.supportsTracking(adModel) || (sceneInfo = adModel.getSceneInfo()) == null || (trackingSettings = this.settings) == null) {
            return;
        }
        if (trackingSettings.isEnabled()) {
            this.mode = this.settings.getMode();
            scene = sceneInfo.getSceneId();
            // A scene id of 0 falls back to the id AdUtils derives from the model.
            if (scene == 0) {
                scene = AdUtils.resolveSceneId(adModel);
            }
            this.sceneId = scene;
            this.enabled = this.settings.isTouchEnabled(scene);
            this.pendingLayout = this.settings.isSnapshotEnabled(this.sceneId);
            // Sensors are used only when settings allow them and the device has all three sensor
            // types.
            this.sensorsAvailable = this.settings.isSensorEnabled(this.sceneId) && hasRequiredSensors();
        }
    }

    private void flushPending() {
        // Appends to an existing JSONArray in slot 1 or creates one, so touches from several
        // gestures collect in one list.
        Object stored = EventStore.get(this.storageKey, 1);
        if (stored instanceof JSONArray) {
            ((JSONArray) stored).put(this.pendingEvent);
        } else {
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(this.pendingEvent);
            EventStore.put(this.storageKey, 1, jSONArray);
        }
        this.pendingEvent = null;
    }

    private JSONObject computeOrientation(SensorEvent sensorEvent) {
        // Needs at least three vector values and the arrays that startSensors allocates; otherwise
        // no sample is produced.
        if (sensorEvent == null || this.rotationMatrix == null || this.orientationAngles == null || sensorEvent.values == null || sensorEvent.values.length < 3) {
            return null;
        }
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
        float degrees = (float) Math.toDegrees(this.orientationAngles[0]);
        float degrees2 = (float) Math.toDegrees(this.orientationAngles[1]);
        float degrees3 = (float) Math.toDegrees(this.orientationAngles[2]);
        // Maps angles into the range 0 to 360 exclusive: a yaw of -90 becomes (270 + 360 - 360) =
        // 270, and 180 stays 180.
        float yawValue = (degrees + 360) % 360;
        // Pitch is clamped to -90..90, so it can never equal the 360 sentinel either.
        float pitchValue = Math.max(-90.0f, Math.min(90.0f, degrees2));
        float rollValue = (degrees3 + 360) % 360;
        // Only the first valid reading sets each initial angle; later readings update only the
        // current ones.
        if (this.initialYaw == 360) {
            this.initialYaw = yawValue;
        }
        if (this.initialPitch == 360) {
            this.initialPitch = pitchValue;
        }
        if (this.initialRoll == 360) {
            this.initialRoll = rollValue;
        }
        this.yaw = yawValue;
        this.pitch = pitchValue;
        this.roll = rollValue;
        JSONObject jSONObject = new JSONObject();
        try {
            // Rounds to two decimals: 12.3456 gives round(1234.56) = 1235, then 12.35.
            jSONObject.put("pitch", Math.round(pitchValue * 100.0d) / 100.0d);
            jSONObject.put("roll", Math.round(rollValue * 100.0d) / 100.0d);
            jSONObject.put("yaw", Math.round(yawValue * 100.0d) / 100.0d);
            // Nanosecond offset divided by 1,000,000 gives milliseconds since the first sensor
            // event.
            jSONObject.put("ts", (sensorEvent.timestamp - this.firstTimestamp) / 1000000);
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    // Rotation deltas are current minus initial angle, for example pitch 12 against an initial 10
    // gives x_rotate 2.
    private void report() {
        float pitchDelta = this.pitch - this.initialPitch;
        float rollDelta = this.roll - this.initialRoll;
        float yawDelta = this.yaw - this.initialYaw;
        try {
            // Adds the ad rectangle and screen size to the JSON state NoiseTask keeps for this
            // storage key.
            JSONObject jSONObject = NoiseTask.loadJsonState(this.storageKey);
            if (jSONObject != null) {
                jSONObject.putOpt("x", Integer.valueOf(this.bounds[0]));
                jSONObject.putOpt("y", Integer.valueOf(this.bounds[1]));
                jSONObject.putOpt("width", Integer.valueOf(this.bounds[2]));
                jSONObject.putOpt("height", Integer.valueOf(this.bounds[3]));
                jSONObject.putOpt("screen_width", Integer.valueOf(ScreenInfo.getScreenWidth((Context) null)));
                jSONObject.putOpt("screen_height", Integer.valueOf(ScreenInfo.getScreenHeight((Context) null)));
            }
            // If any angle still holds the sentinel, the method returns here, so neither rotation
            // fields nor RotationStore are written.
            if (this.pitch == 360 || this.roll == 360 || this.yaw == 360 || this.initialPitch == 360 || this.initialRoll == 360 || this.initialYaw == 360) {
                return;
            }
            if (jSONObject != null) {
                jSONObject.putOpt("x_rotate", Float.valueOf(pitchDelta));
                jSONObject.putOpt("y_rotate", Float.valueOf(rollDelta));
                jSONObject.putOpt("z_rotate", Float.valueOf(yawDelta));
            }
        } catch (Exception unused) {
        }
        Boolean flag = FlagStore.get(this.flagKey, Boolean.class);
        // An explicit false flag blocks saving, true always saves, and no flag falls through to
        // the size check.
        if (flag != null && !flag.booleanValue()) {
            return;
        }
        if (this.bounds == null || this.bounds.length < 4) {
            this.bounds = new int[]{0, 0, 0, 0};
        }
        // Without an explicit flag, tiny rotations are not worth saving.
        if (flag == null && Math.abs(pitchDelta) < 1.0f && Math.abs(rollDelta) < 1.0f && Math.abs(yawDelta) < 1.0f) {
            return;
        }
        RotationStore.getInstance().saveRotation(this.bounds[0], this.bounds[1], this.bounds[2], this.bounds[3], pitchDelta, rollDelta, yawDelta, this.sceneId);
    }

    private JSONObject accelerationSample(SensorEvent sensorEvent) {
        if (sensorEvent == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Reads values[0..2] of any sensor type and rounds each to two decimals like
            // computeOrientation.
            jSONObject.put("x", Math.round(sensorEvent.values[0] * 100.0d) / 100.0d);
            jSONObject.put("y", Math.round(sensorEvent.values[1] * 100.0d) / 100.0d);
            jSONObject.put("z", Math.round(sensorEvent.values[2] * 100.0d) / 100.0d);
            jSONObject.put("ts", (sensorEvent.timestamp - this.firstTimestamp) / 1000000);
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    public void onTouch(ViewGroup viewGroup, MotionEvent motionEvent, boolean insideTarget) {
        if (this.enabled) {
            try {
                // MotionEvent actions: 0 is down, 1 is up, 2 is move, 3 is cancel.
                switch (motionEvent.getAction()) {
                    case 0:
                        // Remembers the clickable view under the finger at down so the release can
                        // be compared against it.
                        View viewFindTouchedView = findTouchedView(viewGroup, motionEvent.getX(), motionEvent.getY());
                        this.touchedView = viewFindTouchedView;
                        this.startedInside = insideTarget;
                        this.downTime = motionEvent.getEventTime();
                        this.pendingEvent = new JSONObject();
                        this.pendingEvent.putOpt("began", touchSample(motionEvent));
                        this.moves.clear();
                        break;
                    case 1:
                    case 3:
                        // The gesture is saved only when it did not start and end on the same view
                        // inside the target; in that case it is discarded and the next down starts
                        // over.
                        if (this.touchedView == null || !this.touchedView.equals(findTouchedView(viewGroup, motionEvent.getX(), motionEvent.getY())) || !this.startedInside || !insideTarget) {
                            if (this.pendingEvent != null && this.settings != null) {
                                this.pendingEvent.putOpt("ended", touchSample(motionEvent));
                                // Move samples are thinned to the settings' maximum before being
                                // attached.
                                this.pendingEvent.putOpt("moves", sampleMoves(this.moves, this.settings.getMaxMoves()));
                            }
                            flushPending();
                        }
                        break;
                    case 2:
                        // Each move is appended in arrival order.
                        this.moves.add(touchSample(motionEvent));
                        break;
                }
            } catch (Exception unused) {
            }
        }
    }

    private boolean hasRequiredSensors() {
        SensorHub sensorHub = SensorHub.getInstance(AppContext.getContext());
        // The same three sensor type ids are registered in startSensors and handled in
        // handleSensorEvent.
        Sensor rotationSensor = sensorHub.getSensor(10);
        Sensor gyroSensor = sensorHub.getSensor(4);
        Sensor gameRotationSensor = sensorHub.getSensor(15);
        return rotationSensor != null
                && gyroSensor != null
                && gameRotationSensor != null;
    }

    // Picks evenly spaced samples when there are more moves than the limit.
    private JSONArray sampleMoves(List<JSONObject> list, int limit) {
        // An empty list yields null, which putOpt drops, so a gesture without moves has no "moves"
        // key.
        if (list.isEmpty()) {
            return null;
        }
        int size = list.size();
        int index = 0;
        // For 10 moves and a limit of 3, step is 10 / 3 - 1 = 2 and the picks are indexes 1, 3 and
        // 5; for 5 moves and a limit of 3, step is 0 and the first three are kept.
        int step = size > limit ? (size / limit) - 1 : 0;
        JSONArray jSONArray = new JSONArray();
        if (step > 0) {
            while (index < limit) {
                index++;
                int pick = (index * step) - 1;
                if (pick < size) {
                    jSONArray.put(list.get(pick));
                }
            }
        } else {
            int count = Math.min(size, limit);
            while (index < count) {
                jSONArray.put(list.get(index));
                index++;
            }
        }
        return jSONArray;
    }

    private View findTouchedView(ViewGroup viewGroup, float x, float y) {
        View viewFindTouchedView = null;
        // Scans children from last to first, so later-drawn children win.
        for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = viewGroup.getChildAt(childCount);
            // Visibility 0 is View.VISIBLE; hidden and gone views are skipped.
            if (childAt.getVisibility() == 0 && containsPoint(x, y, childAt)) {
                if (childAt instanceof ViewGroup) {
                    // A hit deeper in the tree replaces the group, so the deepest match is
                    // returned when it is clickable.
                    View viewFindTouchedView2 = findTouchedView((ViewGroup) childAt, x, y);
                    if (viewFindTouchedView2 != null) {
                        childAt = viewFindTouchedView2;
                    }
                    if (childAt.isClickable()) {
                        return childAt;
                    }
                    // A non-clickable group hit is kept only as a fallback; non-clickable leaf
                    // views are never returned.
                    viewFindTouchedView = childAt;
                } else if (childAt.isClickable()) {
                    return childAt;
                }
            }
        }
        return viewFindTouchedView;
    }

    private boolean containsPoint(float x, float y, View view) {
        // Edges count as inside, comparing against the view's left, top, right and bottom.
        return x >= ((float) view.getLeft()) && x <= ((float) view.getRight()) && y >= ((float) view.getTop()) && y <= ((float) view.getBottom());
    }

    private JSONObject touchSample(MotionEvent motionEvent) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("nums", motionEvent.getPointerCount());
            // Coordinates are stored as two-decimal strings, unlike sensor values, which are
            // numbers.
            jSONObject.put("x", String.format("%.2f", Float.valueOf(motionEvent.getX())));
            jSONObject.put("y", String.format("%.2f", Float.valueOf(motionEvent.getY())));
            jSONObject.put("ts", motionEvent.getEventTime() - this.downTime);
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    public void startSensors() {
        // A non-null listener means sensors are already running, so repeat calls do nothing.
        if (this.sensorsAvailable && this.sensorListener == null && this.settings != null) {
            this.rotationMatrix = new float[9];
            this.orientationAngles = new float[3];
            int size = this.settings.getBufferSize();
            this.bufferSize = size;
            // A buffer size of zero or less leaves sensors off, with no listener registered.
            if (size <= 0) {
                return;
            }
            this.accelBuffer = new SampleBuffer(this.bufferSize);
            this.gyroBuffer = new SampleBuffer(this.bufferSize);
            this.deviceBuffer = new SampleBuffer(this.bufferSize);
            this.sensorDelay = this.settings.getSensorDelay();
            this.sensorListener = new SensorEventListener() {
                @Override // android.hardware.SensorEventListener
                public void onAccuracyChanged(Sensor sensor, int i) {
                }

                @Override // android.hardware.SensorEventListener
                public void onSensorChanged(SensorEvent sensorEvent) {
                    MotionTracker.onSensorEvent(MotionTracker.this, sensorEvent);
                }
            };
            SensorHub sensorHub = SensorHub.getInstance(AppContext.getContext());
            // The same listener receives all three sensor types; handleSensorEvent tells them
            // apart.
            sensorHub.register(this.sensorListener, sensorHub.getSensor(10), this.sensorDelay);
            sensorHub.register(this.sensorListener, sensorHub.getSensor(4), this.sensorDelay);
            sensorHub.register(this.sensorListener, sensorHub.getSensor(15), this.sensorDelay);
        }
    }

    public void stopSensors() {
        if (this.sensorListener != null) {
            SensorEventListener listener = this.sensorListener;
            // Clears the field before unregistering so a second call, or a later full-buffer
            // check, skips storing and reporting again; it also lets startSensors register anew.
            this.sensorListener = null;
            SensorHub.getInstance(AppContext.getContext()).unregister(listener);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt("accelerometer", bufferToJson(this.accelBuffer));
                jSONObject.putOpt("gyro", bufferToJson(this.gyroBuffer));
                jSONObject.putOpt("device", bufferToJson(this.deviceBuffer));
                // Sensor buffers go into slot 2 as one object with three arrays.
                EventStore.put(this.storageKey, 2, jSONObject);
            } catch (Exception ignored) {
            }
            // Runs after storage, using the last angles the game rotation events produced.
            report();
        }
    }

    private void captureSnapshot(HostView hostView) {
        try {
            // The snapshot is stored in slot 0 only when the recorder returns one.
            this.recorder = new LayoutRecorder(this);
            JSONObject snapshot = this.recorder.record(hostView);
            if (snapshot != null) {
                EventStore.put(this.storageKey, 0, snapshot);
            }
        } catch (Exception ignored) {
        }
    }

    private JSONArray bufferToJson(SampleBuffer sampleBuffer) {
        if (sampleBuffer == null) {
            return null;
        }
        return SampleBuffer.toJsonArrayOf(sampleBuffer);
    }

    private void handleSensorEvent(SensorEvent sensorEvent) {
        JSONObject jSONObjectComputeOrientation;
        // Types follow Android's Sensor constants: 4 gyroscope, 10 linear acceleration, 15 game
        // rotation vector.
        int type = sensorEvent.sensor.getType();
        // The first event of any type fixes the time base shared by all three buffers.
        if (this.firstTimestamp < 0) {
            this.firstTimestamp = sensorEvent.timestamp;
        }
        switch (type) {
            case 4:
                addToBuffer(this.gyroBuffer, accelerationSample(sensorEvent));
                break;
            case 10:
                addToBuffer(this.accelBuffer, accelerationSample(sensorEvent));
                break;
            case 15:
                // Short vectors are dropped before computeOrientation, so the mode check below is
                // also skipped for them.
                if (sensorEvent.values == null || sensorEvent.values.length < 3) {
                    return;
                }
                jSONObjectComputeOrientation = computeOrientation(sensorEvent);
                addToBuffer(this.deviceBuffer, jSONObjectComputeOrientation);
                break;
        }
        // In mode 0, capture ends on its own once every buffer reaches capacity.
        if (this.mode == 0 && isBufferFull(this.accelBuffer) && isBufferFull(this.gyroBuffer) && isBufferFull(this.deviceBuffer)) {
            stopSensors();
        }
    }

    private void addToBuffer(SampleBuffer sampleBuffer, JSONObject jSONObject) {
        if (sampleBuffer != null && jSONObject != null) {
            // Mode 0 passes keepFirst, so the buffer keeps the earliest samples.
            SampleBuffer.addTo(sampleBuffer, jSONObject, this.mode == 0);
        }
    }

    private boolean isBufferFull(SampleBuffer sampleBuffer) {
        return sampleBuffer != null && SampleBuffer.isFullOf(sampleBuffer);
    }

    public void onLayoutReady(HostView hostView) {
        startSensors();
        // Clearing the flag first schedules the snapshot only once, even if this method runs
        // again.
        if (this.pendingLayout) {
            this.pendingLayout = false;
            final View hostRoot = hostView.getView();
            if (hostRoot != null) {
                hostRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                    public void onGlobalLayout() {
                        // Removes itself first so the snapshot is captured on the next layout pass
                        // only.
                        hostRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MotionTracker.captureSnapshotFor(MotionTracker.this, hostView);
                    }
                });
            }
        }
    }

    public void setBoundsListener(BoundsListener boundsListener) {
        if (boundsListener == null) {
            this.boundsListener = null;
            return;
        }
        int[] iArr = this.bounds;
        // When bounds are already known, the listener is called at once and not stored; otherwise
        // it waits for setBounds.
        if (iArr != null && iArr.length == 4) {
            boundsListener.onBounds(iArr[0], iArr[1], iArr[2], iArr[3], this.mirrored);
        } else {
            this.boundsListener = boundsListener;
        }
    }

    public void setBounds(int[] iArr, boolean mirrored) {
        this.bounds = iArr;
        this.mirrored = mirrored;
        // Notifies a waiting listener only for four-entry arrays; the bounds are stored either
        // way.
        if (this.boundsListener != null && iArr != null && iArr.length == 4) {
            this.boundsListener.onBounds(iArr[0], iArr[1], iArr[2], iArr[3], mirrored);
        }
    }

    // Fixed-size ring of samples: head is the oldest slot and count the number filled, so slot
    // (head + i) % capacity holds the i-th oldest.
    @ClassMetadata(value = {0x0, 0x1, 0x3FF, 0x21})
    public static final class SampleBuffer {
        public int head;
        public int count;
        public final int capacity;
        public final JSONObject[] samples;

        private SampleBuffer(int i) {
            this.capacity = i;
            this.samples = new JSONObject[i];
        }

        private synchronized JSONArray toJsonArray() {
            JSONArray jSONArray;
            jSONArray = new JSONArray();
            for (int i = 0; i < this.count; i++) {
                // Copies samples oldest first under the same lock as add.
                jSONArray.put(this.samples[(this.head + i) % this.capacity]);
            }
            return jSONArray;
        }

        // With keepFirst set, samples past capacity are dropped; otherwise the oldest one is overwritten.
        private void add(JSONObject jSONObject, boolean keepFirst) {
            synchronized (this) {
                if (jSONObject == null) {
                    return;
                }
                int i = this.count;
                if (keepFirst) {
                    if (i >= this.capacity) {
                        return;
                    }
                    // The next free slot is count positions after head, wrapping at capacity.
                    this.samples[(this.head + i) % this.capacity] = jSONObject;
                    this.count++;
                    return;
                }
                if (i < this.capacity) {
                    this.samples[(this.head + i) % this.capacity] = jSONObject;
                    this.count++;
                    return;
                }
                // With capacity 3 holding a, b, c and head 0, adding d writes slot 0 and moves
                // head to 1, so toJsonArray returns b, c, d.
                this.samples[this.head] = jSONObject;
                this.head = (this.head + 1) % this.capacity;
            }
        }

        public static JSONArray toJsonArrayOf(SampleBuffer sampleBuffer) {
            return sampleBuffer.toJsonArray();
        }

        public static boolean isFullOf(SampleBuffer sampleBuffer) {
            return sampleBuffer.isFull();
        }

        public static void addTo(SampleBuffer sampleBuffer, JSONObject jSONObject, boolean keepFirst) {
            sampleBuffer.add(jSONObject, keepFirst);
        }

        // Reads count under the lock; full means count has reached capacity, which only keepFirst
        // mode stays at without overwriting.
        private boolean isFull() {
            int currentCount;
            int currentCapacity;
            synchronized (this) {
                currentCount = this.count;
                currentCapacity = this.capacity;
            }
            return currentCount >= currentCapacity;
        }
    }

}
