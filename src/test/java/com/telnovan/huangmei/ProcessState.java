/*
 * Test helpers that reset or drain the state Robolectric carries between tests in one JVM. They
 * provide a fresh lazy REST client, a drained main looper, and a bounded wait for work that
 * finishes on another thread. newRestClient belongs in @Before, settleMainLooper in @After, and
 * idleUntil inside a test.
 */
package com.telnovan.huangmei;

import java.lang.reflect.Field;

import kotlin.LazyKt;

import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClientHolder;
import unnamed.BmobNetwork;

/**
 * The app's once-per-process state, which Robolectric keeps from one test to the next in the same
 * JVM; a test that needs it as a new process has it calls these in its @Before.
 */
public final class ProcessState {
    private ProcessState() {
    }

    /** The Bmob REST client is built again on first use, against the current bmob.rest.server. */
    public static void newRestClient() {
        // A fresh, unevaluated lazy replaces the one an earlier test may already have evaluated.
        setStatic(BmobNetwork.class, "client$delegate", LazyKt.lazy(ApiClientHolder::new));
    }

    /**
     * Runs what the test left queued on the main looper. Compose's AndroidUiDispatcher.Main is one
     * per process and marks a dispatch as scheduled until its posted message runs; Robolectric drops
     * the queue between tests, and a dispatch dropped that way leaves the dispatcher waiting for good,
     * so no later test's Compose content recomposes. A test that ends with state writes pending calls
     * this in its @After.
     */
    public static void settleMainLooper() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run until done holds (up to two seconds): the Bmob replacement answers on its own thread. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 100 rounds of a 20 ms sleep followed by an idle give the two seconds. On timeout it
        // returns silently, so the caller must assert done itself. If done already holds, it
        // returns at once without idling.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Replaces a private static final field as the class's static initializer would set it. */
    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            // Field.set cannot write a static final field even after setAccessible, so the write
            // goes through the Unsafe instance at the field's static base and offset.
            Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            Field field = owner.getDeclaredField(name);
            // A volatile put, so threads that read the field afterwards see the new value.
            unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving the old value
            // in place.
            throw new AssertionError(e);
        }
    }
}
