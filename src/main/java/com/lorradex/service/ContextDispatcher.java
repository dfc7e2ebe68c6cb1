/*
 * Supplies an Android Context and the process Application through ContextProvider and a
 * three-opcode dispatcher. setContext stores a context at most once, and getContext falls back to
 * the Application that the nested holder captured during its class initialization. The holder
 * reflectively gets the current ActivityThread and asks it for its Application. Any failure there
 * leaves the holder's field null.
 */
package com.lorradex.service;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import com.lorradex.ipc.ContextProvider;
import com.lorradex.meta.ClassMetadata;

import java.lang.reflect.Method;
import java.util.function.Function;

/**
 * Application 上下文提供服务
 * <p>
 * 封装 ApplicationHolder 和上下文管理逻辑
 */
@ClassMetadata(value = {0, 1, 683, 149})
public class ContextDispatcher implements ContextProvider, Function {
    public volatile Context context;

    @Override
    public Context getContext() {
        // When nothing was set, the holder's Application is stored here. If that is also null,
        // each later call tries again.
        if (context == null) {
            context = ApplicationHolder.getApplication();
        }
        return context;
    }

    @Override
    public void setContext(Context context) {
        // The first non-null context wins and later calls are ignored. The application context is
        // stored rather than the argument itself.
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public Application getApplication() {
        // Reads the holder directly, ignoring any context given to setContext.
        return ApplicationHolder.getApplication();
    }

    @Override
    public Object apply(Object obj) {
        SparseArray array = (SparseArray) obj;
        int op = ((Integer) array.get(0));
        switch (op) {
            case 1:
                return getContext();
            case 2:
                setContext((Context) array.get(1));
                return null;
            case 3:
                return getApplication();
        }
        return null;
    }

    // 内部类：ApplicationHolder，通过反射 ActivityThread 获取当前 Application
    @ClassMetadata(value = {0, 1, 683, 810})
    public static class ApplicationHolder {
        public static volatile Application application;

        static {
            // Runs once, when the holder class is first initialized. A null ActivityThread makes
            // getClass throw, which the catch swallows, leaving application null for good.
            try {
                Object at = currentActivityThread();
                application = ((Application) at.getClass().getMethod("getApplication").invoke(at));
            } catch (Throwable e) {
                // ignore
            }
        }

        public static Application getApplication() {
            return application;
        }

        private static Object currentActivityThread() {
            Object obj = null;
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                obj = declaredMethod.invoke(null);
            } catch (Throwable e) {
            }
            // Null when the class lookup, method lookup or invocation fails.
            return obj;
        }
    }
}
