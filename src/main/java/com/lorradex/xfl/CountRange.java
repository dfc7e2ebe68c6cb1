/*
 * Builds a min/max count range either from fixed defaults or from settings objects fetched through
 * ServiceLocator under "csj_settings" or "mediation_settings". Most factories adjust the raw
 * values first, then the constructor applies the final bound rules.
 */
package com.lorradex.xfl;

import com.lorradex.ipc.AppSettings;
import com.lorradex.ipc.ConfigContext;
import com.lorradex.ipc.MediationSettings;
import com.lorradex.it.ServiceLocator;
import com.lorradex.lg.Range;

/**
 * 数量范围。
 */
public class CountRange implements Range
{
    public int min;
    public int max;

    /**
     * Non-positive bounds fall back to 10 and 100, then max is raised to min if needed; e.g. (0,
     * 5) gives 10..10, and (-1, -1) gives 10..100.
     */
    public CountRange(int a, int b)
    {
        if(a <= 0) a = 10;
        if(b <= 0) b = 100;
        if(a > b) b = a;

        min = a;
        max = b;
    }

    @Override
    public int getMax()
    {
        return max;
    }

    @Override
    public int getMin()
    {
        return min;
    }

    public static CountRange defaults()
    {
        return new CountRange(1, 100);
    }

    public static CountRange fromCsjSettings(ConfigContext context)
    {
        int c = ((AppSettings)ServiceLocator.get("csj_settings", context)).getMaxCount();
        // A max count of 1 or less becomes 10, giving 1..10; fromCsjCapped computes the same
        // range.
        if(c <= 1) c = 10;

        return new CountRange(1, c);
    }

    public static CountRange fromCsjRange(ConfigContext context)
    {
        AppSettings settings = (AppSettings)ServiceLocator.get("csj_settings", context);
        int x = settings.getMinCount();
        int y = settings.getMaxCount();
        if(x > y) y = x;
        return new CountRange(x, y);
    }

    public static CountRange fromCsjCapped(ConfigContext context)
    {
        int x = ((AppSettings)ServiceLocator.get("csj_settings", context)).getMaxCount();
        if(x <= 1) x = 10;
        return new CountRange(1, x);
    }

    public static CountRange fromMediationSettings(ConfigContext context)
    {
        MediationSettings settings = (MediationSettings)ServiceLocator.get("mediation_settings", context);
        // A missing settings object gives 100..100, and a count of 0 or less becomes 10..100
        // through the constructor.
        int count = settings != null ? settings.getCount() : 100;
        return new CountRange(count, count);
    }
}
