/*
 * Keeps a growable array of int words of bit flags, guarded by the object's monitor, and exposes
 * it through the AdController methods and through apply. apply decodes a SparseArray command: slot
 * 0 picks the operation (1 read bits, 2 set or clear, 3 compare-and-set, 4 grow), and slots 1 to 3
 * carry the word index, the mask and the boolean. Any index past the end grows the array first, so
 * callers need no separate sizing step.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.ipc.AdController;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(ids = {0, 1, 683, 257})
public class BitFlags implements AdController, Function {

    public static final int STATE_KEY_BOOST = 0;

    // Volatile so that a thread reading the field sees the array reference that ensureCapacity
    // swaps in; it starts with a single word.
    public volatile int[] flags = new int[1];

    @Override
    public boolean compareAndSetFlag(int index, int mask, boolean value) {
        synchronized (this) {
            if (index >= flags.length) {
                ensureCapacity(index + 1);
            }

            // True only when every bit of mask is set: with mask 0b0110 and word 0b0100 it is
            // false, so value true ORs in 0b0110.
            boolean oldValue = (flags[index] & mask) == mask;

            // The result is false when bits were written and true when they already matched value.
            if (oldValue != value) {
                if (value) {
                    flags[index] |= mask;
                } else {
                    // With value false, a partly set mask already counts as false and never
                    // reaches this branch, so its set bits stay.
                    flags[index] &= ~mask;
                }

                // 切换值
                return false;
            }

            // 保持原有值
            return true;
        }
    }

    @Override
    public void updateFlag(int index, int mask, boolean value) {
        synchronized (this) {
            if (index >= flags.length) {
                ensureCapacity(index + 1);
            }

            if (value) {
                flags[index] |= mask;
            } else {
                flags[index] &= ~mask;
            }
        }
    }

    @Override
    public int getFlagBits(int key, int mask) {
        synchronized (this) {
            if (key >= flags.length) {
                // Reading past the end grows the array and reports 0, since new words start as
                // zero.
                ensureCapacity(key + 1);
                return 0;
            }

            return flags[key] & mask;
        }
    }

    @Override
    public void ensureCapacity(int minimumCapacity) {
        // Grows to exactly minimumCapacity words and copies the old ones; a request equal to the
        // current length still allocates a same-size copy.
        if (minimumCapacity < this.flags.length) {
            return;
        }

        int[] newFlags = new int[minimumCapacity];
        System.arraycopy(this.flags, 0, newFlags, 0, this.flags.length);
        this.flags = newFlags;
    }

    @Override
    public Object apply(Object o) {
        SparseArray data = (SparseArray) o;
        // Unboxing casts throw ClassCastException or NullPointerException if a slot holds the
        // wrong type or is absent.
        int which = (int) data.get(0);

        switch (which) {
            case 1:
                final int key = (int) data.get(1);
                final int flag = (int) data.get(2);
                return getFlagBits(key, flag);
            case 2:
                final int key1 = (int) data.get(1);
                final int flag1 = (int) data.get(2);
                final boolean value1 = (boolean) data.get(3);

                updateFlag(key1, flag1, value1);
                break;
            case 3:
                final int key2 = (int) data.get(1);
                final int flag2 = (int) data.get(2);
                final boolean value2 = (boolean) data.get(3);

                return compareAndSetFlag(key2, flag2, value2);
            case 4:
                final int capacity = (int) data.get(1);

                ensureCapacity(capacity);
                break;
        }

        // Commands 2 and 4, and any unknown code, return null.
        return null;
    }
}
