/*
 * Lets a Launcher be called across a boundary that carries only a Function: an instance built from
 * a Function turns launch and getLaunchCount into SparseArray messages, and one built from a
 * Launcher executes those messages in apply. Key 0 holds the command; 1 means launch with its
 * arguments at keys 1 to 4, and 3 means getLaunchCount.
 */
package com.lorradex.xir;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import java.util.function.Function;

/**
 * Launcher 代理。
 * 通过 Function 访问另一端的 Launcher，或将 Function 调用转给本地的 Launcher。
 */
public class LauncherProxy implements Launcher, Function
{
    public volatile Launcher launcher;

    public volatile Function function;

    public LauncherProxy(Launcher a)
    {
        launcher = a;
    }

    public LauncherProxy(Function a)
    {
        function = a;
    }

    @Override
    public boolean equals(Object a)
    {
        // Equality and hashCode follow the wrapped function, else the launcher; two proxies over
        // the same function compare equal because the argument's own equals is asked to compare
        // against it.
        if(a == null) return false;
        else if(function != null)
        {
            return a.equals(function);
        }
        else if(launcher != null)
        {
            return a.equals(launcher);
        }
        else
        {
            return this == a;
        }
    }

    @Override
    public int hashCode()
    {
        if(function != null)
        {
            return function.hashCode();
        }
        else if(launcher != null)
        {
            return launcher.hashCode();
        }
        else
        {
            return super.hashCode();
        }
    }

    @Override
    public Object apply(Object a)
    {
        SparseArray m = (SparseArray)a;
        int command = (Integer)m.get(0);

        switch(command)
        {
            case 1:
                launcher.launch((Context)m.get(1), (Intent)m.get(2), (Boolean)m.get(3), (Integer)m.get(4));
                break;
            case 3:
                // The long result is boxed as Long, matching the cast in getLaunchCount.
                return launcher.getLaunchCount();
            default:
                break;
        }

        return null;
    }

    @Override
    public long getLaunchCount()
    {
        SparseArray m = new SparseArray();
        m.put(0, 3);

        Object a = this.function.apply(m);
        if(a != null) return (Long)a;
        return 0;
    }

    @Override
    public void launch(Context a, Intent b, boolean c, int d)
    {
        SparseArray m = new SparseArray();
        m.put(0, 1);
        m.put(1, a);
        m.put(2, b);
        m.put(3, c);
        m.put(4, d);

        this.function.apply(m);
    }
}
