/*
 * Carries Metrics calls through a Function with the same message scheme as LauncherProxy: an
 * instance built from a Function sends SparseArray messages with the command at key 0, and one
 * built from a Metrics answers them in apply. Command 1 reads the current value, 2 the peak value
 * and 3 the total count.
 */
package com.lorradex.xir;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Metrics 代理。
 * 通过 Function 访问另一端的 Metrics，或将 Function 调用转给本地的 Metrics。
 */
public class MetricsProxy implements Metrics, Function
{
    public volatile Metrics metrics;

    public volatile Function function;

    public MetricsProxy(Metrics a)
    {
        metrics = a;
    }

    public MetricsProxy(Function a)
    {
        function = a;
    }

    @Override
    public boolean equals(Object a)
    {
        // Equality and hashCode follow the wrapped function, else the wrapped metrics, else
        // identity, which keeps hashCode consistent with equals.
        if(a == null) return false;
        else if(function != null)
        {
            return a.equals(function);
        }
        else if(metrics != null)
        {
            return a.equals(metrics);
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
        else if(metrics != null)
        {
            return metrics.hashCode();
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
        // Commands outside 1 to 3 return null, which each caller turns into 0.
        int command = (Integer)m.get(0);

        switch(command)
        {
            case 1:
                return metrics.getCurrentValue();
            case 2:
                return metrics.getPeakValue();
            case 3:
                return metrics.getTotalCount();
            default:
                break;
        }

        return null;
    }

    @Override
    public long getTotalCount()
    {
        SparseArray m = new SparseArray();
        m.put(0, 3);

        Object a = this.function.apply(m);
        if(a != null) return (Long)a;
        return 0;
    }

    @Override
    public float getPeakValue()
    {
        SparseArray m = new SparseArray();
        m.put(0, 2);

        Object a = this.function.apply(m);
        // The peak arrives boxed as Float from the serving side's getPeakValue; a null reply, as
        // for an unknown command, becomes 0.
        if(a != null) return (Float)a;
        return 0;
    }

    @Override
    public float getCurrentValue()
    {
        SparseArray m = new SparseArray();
        m.put(0, 1);

        Object a = this.function.apply(m);
        if(a != null) return (Float)a;
        return 0;
    }
}
