/*
 * Adapts an external AdGroup to AdListBase by wrapping each native, info and banner item in an
 * adapter and forwarding readiness and reload calls. Every method tolerates a null group: list
 * getters return an empty list, availability is false, first and last entries wrap null, and
 * reload does nothing.
 */
package com.lorradex.xgp;

import com.lorradex.igt.AdGroup;
import com.lorradex.rpv.AdInfo;
import com.lorradex.rpv.AdItem;
import com.lorradex.vp.AdEntry;
import com.lorradex.vp.AdInfoEntry;
import com.lorradex.vp.AdListBase;
import com.lorradex.zl.AdInfoEntryAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 外部广告组包装。
 */
public class AdGroupWrapper extends AdListBase
{
    public AdGroup group;


    public AdGroupWrapper(AdGroup a)
    {
        group = a;
    }

    @Override
    public List<AdEntry> getNativeEntries()
    {
        // A fresh LinkedList is built on each call, so adding to or removing from the result
        // leaves the group unchanged; items are cast to AdItem, so an element of another type
        // throws ClassCastException.
        if(group != null)
        {
            LinkedList<AdEntry> m = new LinkedList<> ();
            // The group's list is fetched again on every iteration, so the size and element reads
            // see its current contents.
            for(int i=0;i<group.getNativeItems().size();i++)
            {
                m.add(new com.lorradex.zl.AdEntryAdapter((AdItem)group.getNativeItems().get(i)));
            }
            return m;
        }
        else
        {
            return new LinkedList<> ();
        }
    }

    @Override
    public List<AdInfoEntry> getInfoEntries()
    {
        if(group != null)
        {
            LinkedList<AdInfoEntry> m = new LinkedList<> ();
            for(int i=0;i<group.getInfoItems().size();i++)
            {
                m.add(new AdInfoEntryAdapter((AdInfo)group.getInfoItems().get(i)));
            }
            return m;
        }
        else
        {
            return new LinkedList<> ();
        }
    }

    @Override
    public List<AdEntry> getBannerEntries()
    {
        if(group != null)
        {
            LinkedList<AdEntry> m = new LinkedList<> ();
            for(int i=0;i<group.getBannerItems().size();i++)
            {
                m.add(new com.lorradex.zl.AdEntryAdapter((AdItem)group.getBannerItems().get(i)));
            }
            return m;
        }
        else
        {
            return new LinkedList<> ();
        }
    }

    @Override
    public boolean isAvailable()
    {
        if(group != null)
        {
            return group.isReady();
        }
        else
        {
            return false;
        }
    }

    @Override
    public AdEntry getFirstEntry()
    {
        if(group != null)
        {
            // Each call creates a new adapter, so two calls return distinct wrapper objects even
            // for the same item.
            return new com.lorradex.zl.AdEntryAdapter(group.getFirstItem());
        }
        else
        {
            return new com.lorradex.zl.AdEntryAdapter(null);
        }
    }

    @Override
    public AdEntry getLastEntry()
    {
        if(group != null)
        {
            return new com.lorradex.zl.AdEntryAdapter(group.getLastItem());
        }
        else
        {
            return new com.lorradex.zl.AdEntryAdapter(null);
        }
    }

    @Override
    public void reload()
    {
        if(group != null)
        {
            group.reload();
        }
    }
}
