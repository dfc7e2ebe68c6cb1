/*
 * Holds the process-wide SDK switch and builds loader and verifier components. The enabled flag is
 * static, so setEnabled called through the singleton changes it for every caller, and the static
 * initializer makes it start true. getInstance creates the single instance lazily with
 * double-checked locking on the class object, which relies on the volatile field.
 */
package com.lorradex.sdk;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.core.Component;
import com.lorradex.load.Loader;
import com.lorradex.verify.Verifier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告SDK
 */
@ClassMetadata(
	value = {0, 1, 2028, 39}
)
public class AdSdk {
    //单例实例
    public static volatile AdSdk instance;
    //是否启用标志，使用AtomicBoolean保证原子性操作
    public static AtomicBoolean enabled;
    //默认启用
    static  {
        // Runs once when the class loads, so enabled is non-null before any instance exists.
        enabled = new AtomicBoolean(true);
    }
    //私有构造函数，防止外部实例化
    private AdSdk() {
    }

    //获取单例实例的静态方法（双重检查锁定）
    public static AdSdk getInstance() {
        // The first check skips locking once the instance exists.
        if (instance == null) {
            //双重检查锁定，确保线程安全
            synchronized(AdSdk.class) {
                // The second check stops a thread that waited on the lock from building another
                // instance after the first thread has finished.
                if (instance == null) {
                    instance = new AdSdk();
                }
            }
        }
        //返回单例实例
        return instance;
    }

    //检查SDK是否启用的方法
    public boolean isEnabled() {
        //如果启用标志未初始化，默认返回true
        return enabled == null ? true : enabled.get();
    }

    //创建加载器的静态方法
    public static Component createLoader(Component.Callback callback) {
        //创建并返回新的加载器实例
        return new Loader(callback);
    }

    //设置SDK启用状态的方法
    public void setEnabled(boolean enabled) {
       //设置新的启用状态
        AdSdk.enabled.set(enabled);
    }

    //创建验证器的静态方法
    public static Component createVerifier(Component.Callback callback) {
        //创建并返回新的验证器实例
        return new Verifier(callback);
    }
}
