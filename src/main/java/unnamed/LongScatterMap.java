/*
 * Maps primitive long keys to object values in an open-addressing table. Control bytes sit eight
 * to a long, one byte per slot. A full slot's byte holds the low 7 bits of the key's mixed hash,
 * 128 marks an empty slot, 254 a removed one, and 255 is the sentinel at byte index capacity.
 * Slots 0 to 6 are cloned after the sentinel, so an eight-byte group read near the end needs no
 * wraparound. get, containsKey, remove and put share one probe loop, and growthLeft limits how
 * many empty slots put may fill before it rehashes in place or grows.
 */
package unnamed;

import java.util.Arrays;

public final class LongScatterMap {

    /**
     * keys[i] and values[i] have meaning only while control byte i is below 128; remove nulls the
     * value but leaves the key in place.
     */
    public long[] keys;
    public Object[] values;
    /**
     * Slot i's control byte lives in word i >> 3 at bit shift (i & 7) * 8, the lowest byte holding
     * the lowest slot.
     */
    public long[] control;
    /**
     * Holds the capacity itself, and the probe code also uses it as a mask; once nonzero, allocate
     * never sets it below 7.
     */
    public int capacityMask;
    public int size;
    /**
     * Number of empty slots put may still fill before it must rehash or grow; reusing a removed
     * slot does not lower it.
     */
    public int growthLeft;

    /**
     * Rejects a negative capacity through k30.g before any array is assigned; otherwise the
     * requested size goes through yc5.d and allocate then replaces the placeholder arrays.
     */
    public LongScatterMap(int initialCapacity) {
        if (initialCapacity < 0) {
            k30.g("Capacity must be a positive value.");
            throw null;
        }
        this.control = yc5.a;
        this.keys = fc3.a;
        this.values = pt2.h;
        allocate(yc5.d(initialCapacity));
    }

    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        // The shared array that allocate assigns for capacity zero is never written here.
        if (control != yc5.a) {
            ArraysHelper.a0(-9187201950435737472L, control);
            // Puts the 255 sentinel back at byte index capacity, as allocate does, and keeps the
            // other bytes of that word.
            this.control[this.capacityMask >> 3] = (255L << ((this.capacityMask & 7) << 3)) | (this.control[this.capacityMask >> 3] & ((255L << ((this.capacityMask & 7) << 3)) ^ (-1L)));
        }
        ArraysHelper.Z(0, this.capacityMask, null, this.values);
        // Keys are not reset, since every reader checks for a full control byte before it looks at
        // keys.
        this.growthLeft = yc5.a(this.capacityMask) - this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongScatterMap)) return false;
        LongScatterMap that = (LongScatterMap) other;
        if (that.size != this.size) return false;

        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int limit = control.length - 2;
        // Fewer than two control words leaves no group to scan.
        if (limit < 0) return true;

        int index = 0;
        while (true) {
            long slots = control[index];
            // Skips any group whose eight control bytes are all 128, since such a group holds no
            // entries.
            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                // Evaluates to 8 for groups before limit and to 7 at limit, because the last byte
                // of that word is the sentinel; with capacity 15, group 0 scans slots 0 to 7 and
                // group 1 scans slots 8 to 14.
                int activeSlotsMask = 8 - (~(index - limit) >>> 31);
                for (int s = 0; s < activeSlotsMask; s++) {
                    // A byte below 128 marks a full slot; shifting slots right by 8 on each pass
                    // brings the next slot's byte to the bottom.
                    if (((255 & slots) < 128)) {
                        int i = (index << 3) + s;
                        long k = keys[i];
                        Object v = values[i];
                        if (v == null) {
                            if (that.get(k) != null || !that.containsKey(k)) return false;
                        } else {
                            if (!v.equals(that.get(k))) return false;
                        }
                    }
                    slots >>= 8;
                }
                if (activeSlotsMask != 8) {
                    return true;
                }
            }
            if (index == limit) return true;
            index++;
        }
    }

    /**
     * Uses the same probe as get but reports presence, which tells a key stored with a null value
     * apart from a missing key.
     */
    public final boolean containsKey(long key) {
        // Mixes the key's hash with a multiply and a shift-xor; the low 7 bits become the tag
        // stored in the control byte and the remaining bits choose the first probe slot.
        int hash1 = Long.hashCode(key) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int hash2 = hash & 127;
        int capacityMask = this.capacityMask;
        int hash1idx = hash >>> 7 & capacityMask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = hash1idx >> 3;
            int shift = (hash1idx & 7) << 3;
            long m = control[index] >>> shift;
            // Reads eight consecutive control bytes starting at hash1idx, even across a word
            // boundary. The sign-derived mask zeroes the second word when shift is 0, because Java
            // treats a 64-bit shift as no shift. For hash1idx 13, bytes 5 to 7 come from word 1
            // and bytes 0 to 4 come from word 2.
            long c0 = control[index + 1] << 64 - shift & -(long) shift >> 63 | m;
            long match = hash2 * 72340172838076673L ^ c0;
            // Flags each loaded byte equal to the tag; different keys can share a tag, so every
            // candidate's stored key is still compared.
            long slotsEqualHash = ~match & match - 72340172838076673L & -9187201950435737472L;
            while (true) {
                int slot;
                if (slotsEqualHash != 0L) {
                    // Turns the lowest flag into a byte offset and wraps it into the table;
                    // clearing that flag below moves on to the next candidate.
                    slot = (Long.numberOfTrailingZeros(slotsEqualHash) >> 3) + hash1idx & capacityMask;
                    if (this.keys[slot] != key) {
                        slotsEqualHash &= slotsEqualHash - 1L;
                        continue;
                    }
                } else {
                    // Only a group that contains an empty byte ends the search, because put never
                    // places a key past an empty slot on its probe path; removed slots keep the
                    // probe going.
                    if ((c0 & ~c0 << 6 & -9187201950435737472L) == 0L) {
                        // step grows by 8 each round, so successive groups start 8, 24 and 48
                        // slots past the first, wrapped by the mask.
                        step += 8;
                        hash1idx = hash1idx + step & capacityMask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Expects hash >>> 7 from the caller and applies the mask itself. The loop ends only on a 128
     * or 254 byte, so at least one must exist; the sentinel is never chosen because its lowest bit
     * is set.
     */
    public final int findInsertSlot(int hash) {
        // Choose the first empty or deleted slot in the probe sequence
        int index = hash & this.capacityMask;
        int step = 0;
        while (true) {
            int hash1idx = index;
            int index2 = hash1idx >> 3;
            long m = this.control[index2];
            long c0 = (m >>> ((hash1idx & 7) << 3)) | (this.control[index2 + 1] << (64 - ((hash1idx & 7) << 3)) & (-(long) ((hash1idx & 7) << 3) >> 63));
            long maskEmptyOrDeleted = c0 & (~(c0 << 7)) & -9187201950435737472L;
            if (maskEmptyOrDeleted != 0) {
                // For example, a probe starting at slot 5 whose first qualifying byte is third in
                // the group returns (5 + 2) & capacity.
                return ((hash1idx + (Long.numberOfTrailingZeros(maskEmptyOrDeleted) >> 3)) & this.capacityMask);
            }
            step += 8;
            index = (hash1idx + step) & this.capacityMask;
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with null.
     */
    public final Object get(long key) {
        int hash1 = Long.hashCode(key) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int hash2 = hash & 127;
        int capacityMask = this.capacityMask;
        int hash1idx = hash >>> 7 & capacityMask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = hash1idx >> 3;
            int shift = (hash1idx & 7) << 3;
            long m = control[index] >>> shift;
            long c0 = control[index + 1] << 64 - shift & -(long) shift >> 63 | m;
            long match = hash2 * 72340172838076673L ^ c0;
            long slotsEqualHash = ~match & match - 72340172838076673L & -9187201950435737472L;
            while (true) {
                int slot;
                if (slotsEqualHash != 0L) {
                    slot = (Long.numberOfTrailingZeros(slotsEqualHash) >> 3) + hash1idx & capacityMask;
                    if (this.keys[slot] != key) {
                        slotsEqualHash &= slotsEqualHash - 1L;
                        continue;
                    }
                } else {
                    if ((c0 & ~c0 << 6 & -9187201950435737472L) == 0L) {
                        step += 8;
                        hash1idx = hash1idx + step & capacityMask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) return this.values[slot];
                return null;
            }
        }
    }

    public final void allocate(int capacity) {
        // Rounds the capacity through yc5.c with a floor of 7, or keeps it at 0 for a non-positive
        // request.
        int newCapacity = capacity > 0 ? Math.max(7, yc5.c(capacity)) : 0;
        this.capacityMask = newCapacity;
        if (newCapacity == 0) {
            this.control = yc5.a;
        } else {
            // Gives the control array one word more than the slots need, so the sentinel and
            // cloned bytes fit: capacity 7 gets 2 words and capacity 15 gets 3.
            long[] temp = new long[((newCapacity + 15) & ~7) >> 3];
            Arrays.fill(temp, 0, temp.length, -9187201950435737472L);
            this.control = temp;
        }
        // Writes 255 at byte index capacity and keeps the other bytes of that word; for capacity 7
        // this is the top byte of word 0.
        this.control[this.capacityMask >> 3] = (255L << ((this.capacityMask & 7) << 3)) | (this.control[this.capacityMask >> 3] & ((255L << ((this.capacityMask & 7) << 3)) ^ (-1L)));
        // Subtracts the current size, so put's growth path leaves growthLeft untouched while it
        // reinserts entries.
        this.growthLeft = yc5.a(this.capacityMask) - this.size;
        // Fresh arrays replace the old ones, so a caller that needs the old entries must keep
        // references first, as put does when growing.
        this.keys = new long[newCapacity];
        this.values = new Object[newCapacity];
    }

    public final Object remove(long key) {
        int hash1 = Long.hashCode(key) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int hash2 = hash & 127;
        int capacityMask = this.capacityMask;
        int hash1idx = hash >>> 7 & capacityMask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = hash1idx >> 3;
            int shift = (hash1idx & 7) << 3;
            long m = control[index] >>> shift;
            long c0 = control[index + 1] << 64 - shift & -(long) shift >> 63 | m;
            long match = hash2 * 72340172838076673L ^ c0;
            long slotsEqualHash = ~match & match - 72340172838076673L & -9187201950435737472L;
            while (true) {
                int slot;
                if (slotsEqualHash != 0L) {
                    slot = (Long.numberOfTrailingZeros(slotsEqualHash) >> 3) + hash1idx & capacityMask;
                    if (this.keys[slot] != key) {
                        slotsEqualHash &= slotsEqualHash - 1L;
                        continue;
                    }
                } else {
                    if ((c0 & ~c0 << 6 & -9187201950435737472L) == 0L) {
                        step += 8;
                        hash1idx = hash1idx + step & capacityMask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    // Leaving a 254 byte rather than an empty one keeps probe chains intact for
                    // keys placed past this slot; growthLeft does not rise.
                    this.size--;
                    long[] ctrl = this.control;
                    int mask = this.capacityMask;
                    int ctrlIndex = slot >> 3;
                    // The mirror word index equals ctrlIndex except for slots 0 to 6: with
                    // capacity 15, slot 2 also rewrites word 2, while slot 10 maps back to word 1.
                    int ctrlShift = (slot & 7) << 3;
                    // Mark the slot as deleted, mirroring the change into the cloned tail group
                    ctrl[(slot - 7 & mask) + (mask & 7) >> 3] = ctrl[ctrlIndex] = ctrl[ctrlIndex] & ~(255L << ctrlShift) | 254L << ctrlShift;
                    Object element = this.values[slot];
                    // Clearing the value drops the map's reference to it; the key stays in keys
                    // but is ignored behind the 254 byte.
                    this.values[slot] = null;
                    return element;
                }
                return null;
            }
        }
    }

    /**
     * Overwrites the value when the key already exists. Otherwise it takes the first 128 or 254
     * slot on the probe path, after first making room when growthLeft is 0 and that slot is not a
     * reusable 254.
     */
    public final void put(long key, Object value) {
        int hash1 = Long.hashCode(key) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int hash2idx = hash >>> 7;
        int hash2 = hash & 127;
        int capacityMask = this.capacityMask;
        int hash1idx = hash2idx & capacityMask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = hash1idx >> 3;
            int shift = (hash1idx & 7) << 3;
            long m = control[index] >>> shift;
            long c0 = control[index + 1] << 64 - shift & -(long) shift >> 63 | m;
            long tag = hash2;
            long match = c0 ^ tag * 72340172838076673L;
            long slotsEqualHash = ~match & match - 72340172838076673L & -9187201950435737472L;
            while (true) {
                int slot;
                if (slotsEqualHash != 0L) {
                    slot = hash1idx + (Long.numberOfTrailingZeros(slotsEqualHash) >> 3) & capacityMask;
                    if (this.keys[slot] != key) {
                        slotsEqualHash &= slotsEqualHash - 1L;
                        continue;
                    }
                } else {
                    if ((~c0 << 6 & c0 & -9187201950435737472L) == 0L) {
                        step += 8;
                        hash1idx = hash1idx + step & capacityMask;
                        break;
                    }
                    slot = findInsertSlot(hash2idx);
                    int growthStep;
                    // Reusing a 254 slot needs no extra room, so only an exhausted growthLeft
                    // together with an empty target leads to the rehash or growth below.
                    if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int oldCapacity = this.capacityMask;
                        // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of
                        // capacity, which means many slots hold removed entries. With capacity 15,
                        // 11 entries qualify (352 <= 375) while 12 force growth (384 > 375).
                        if (oldCapacity > 8 && Long.compareUnsigned(this.size * 32L, oldCapacity * 25L) <= 0) {
                            // Enough deleted slots: rehash in place instead of growing
                            long[] readArray = this.control;
                            int capacity = this.capacityMask;
                            long[] entries = this.keys;
                            Object[] entries2 = this.values;
                            int groups = capacity + 7 >> 3;
                            for (int g = 0; g < groups; g++) {
                                // Turns every full byte into 254 and every other byte into 128, so
                                // afterwards 254 marks an entry still waiting to be placed and the
                                // removed slots are gone.
                                long special = readArray[g] & 0x8080808080808080L;
                                readArray[g] = 0xfefefefefefefefeL & ~special + (special >>> 7);
                            }
                            int lastIndex = ArraysHelper.f0(readArray);
                            int beforeLast = lastIndex - 1;
                            // Restores the 255 sentinel in the top byte of the word before
                            // lastIndex and copies word 0 into lastIndex as the clone of the first
                            // group.
                            readArray[beforeLast] = readArray[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            readArray[lastIndex] = readArray[0];
                            int i2 = 0;
                            while (i2 != capacity) {
                                int i3 = i2 >> 3;
                                long m1 = readArray[i3];
                                int i4 = (i2 & 7) << 3;
                                long c02 = m1 >> i4 & 0xffL;
                                // Only bytes equal to 254, the entries still pending, are
                                // processed.
                                if (c02 == 128L || c02 != 254L) {
                                    i2++;
                                    continue;
                                }
                                int inlineMurmurHash3 = Long.hashCode(entries[i2]) * -862048943;
                                int hash3 = inlineMurmurHash3 ^ inlineMurmurHash3 << 16;
                                int hash3idx = hash3 >>> 7;
                                int mappedSlot = findInsertSlot(hash3idx);
                                int probeStart = hash3idx & capacity;
                                // An entry whose best slot falls in the same probe group, counted
                                // from its probe start, as its current slot stays where it is and
                                // just gets its tag back, since lookups reach it in the same
                                // round.
                                if ((mappedSlot - probeStart & capacity) / 8 == (i2 - probeStart & capacity) / 8) {
                                    readArray[i3] = (long) (hash3 & 127) << i4 | readArray[i3] & ~(255L << i4);
                                    // Each control write refreshes the last word from word 0, with
                                    // its top byte forced to 128, so the cloned group stays
                                    // current during the pass.
                                    readArray[readArray.length - 1] = readArray[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    i2++;
                                    continue;
                                }
                                int i6 = mappedSlot >> 3;
                                long owner = readArray[i6];
                                int i5 = (mappedSlot & 7) << 3;
                                // An empty target takes the entry and frees the old slot. A 254
                                // target holds another pending entry, so the two entries are
                                // swapped and i2 is decremented, which makes the swapped-in entry
                                // the next one processed at this same position.
                                if ((owner >> i5 & 0xffL) == 128L) {
                                    readArray[i6] = owner & ~(255L << i5) | (long) (hash3 & 127) << i5;
                                    readArray[i3] = readArray[i3] & ~(255L << i4) | 128L << i4;
                                    entries[mappedSlot] = entries[i2];
                                    entries[i2] = 0L;
                                    entries2[mappedSlot] = entries2[i2];
                                    entries2[i2] = null;
                                } else {
                                    readArray[i6] = (long) (hash3 & 127) << i5 | owner & ~(255L << i5);
                                    long u_e = entries[mappedSlot];
                                    entries[mappedSlot] = entries[i2];
                                    entries[i2] = u_e;
                                    Object u_v = entries2[mappedSlot];
                                    entries2[mappedSlot] = entries2[i2];
                                    entries2[i2] = u_v;
                                    i2--;
                                }
                                readArray[readArray.length - 1] = readArray[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                i2++;
                            }
                            growthStep = 1;
                            // Removed slots are now empty again, so the remaining room is
                            // recomputed from capacity and size.
                            this.growthLeft = yc5.a(this.capacityMask) - this.size;
                        } else {
                            growthStep = 1;
                            // Grows to the capacity yc5.b picks, keeping references to the old
                            // arrays because allocate replaces them.
                            int inlineNextCapDouble = yc5.b(this.capacityMask);
                            long[] readArray1 = this.control;
                            long[] entries = this.keys;
                            Object[] entries2 = this.values;
                            int capacity = this.capacityMask;
                            allocate(inlineNextCapDouble);
                            long[] array = this.control;
                            long[] entries3 = this.keys;
                            Object[] entries4 = this.values;
                            int cap = this.capacityMask;
                            for (int i = 0; i < capacity; i++) {
                                // Only full slots, whose bytes are below 128, are carried over.
                                // Removed slots vanish, and no key comparison is needed because
                                // the keys are already distinct.
                                if (((255L & (readArray1[i >> 3] >> ((i & 7) << 3))) < 128L)) {
                                    long key1 = entries[i];

                                    int internalMurmurHash = Long.hashCode(key1) * -862048943;
                                    int internalMurmurHash2 = internalMurmurHash ^ (internalMurmurHash << 16);
                                    int mappedSlot = findInsertSlot(internalMurmurHash2 >>> 7);

                                    int i3 = mappedSlot >> 3;
                                    int i4 = (mappedSlot & 7) << 3;
                                    // Writes the tag together with its mirror word, using the same
                                    // index formula as remove.
                                    array[(mappedSlot - 7 & cap) + (cap & 7) >> 3] = array[i3] = array[i3] & ~(255L << i4) | (long) (internalMurmurHash2 & 127) << i4;

                                    entries3[mappedSlot] = key1;
                                    entries4[mappedSlot] = entries2[i];
                                }
                            }
                        }
                        // The slot found before rehashing or growing no longer matches the new
                        // layout, so it is looked up again.
                        slot = findInsertSlot(hash2idx);
                    } else {
                        growthStep = 1;
                    }
                    this.size++;
                    int growthLeft = this.growthLeft;
                    long[] array = this.control;
                    int ctrlIndex = slot >> 3;
                    long ctrl = array[ctrlIndex];
                    int ctrlShift = (slot & 7) << 3;
                    // Only filling a 128 slot lowers growthLeft; taking a 254 slot leaves it
                    // unchanged, since that slot was already counted when it was first filled.
                    this.growthLeft = growthLeft - ((ctrl >> ctrlShift & 0xffL) != 128L ? 0 : growthStep);
                    int mask = this.capacityMask;
                    array[(slot - 7 & mask) + (mask & 7) >> 3] = array[ctrlIndex] = ctrl & ~(255L << ctrlShift) | tag << ctrlShift;
                }
                // Reached both when the key was found, which replaces its value in place, and
                // after a new slot has been claimed.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int limit = control.length - 2;
        if (limit < 0) return 0;

        int index = 0;
        while (true) {
            long slots = control[index];
            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                int activeSlotsMask = 8 - (~(index - limit) >>> 31);
                for (int s = 0; s < activeSlotsMask; s++) {
                    if (((255 & slots) < 128)) {
                        int i = (index << 3) + s;
                        long k = keys[i];
                        Object v = values[i];
                        int hash1 = Long.hashCode(k);
                        int hash = hash1;
                        int hash2 = v != null ? v.hashCode() : 0;
                        result = result + (hash ^ hash2);
                    }
                    slots >>= 8;
                }
                if (activeSlotsMask != 8) {
                    return result;
                }
            }
            if (index == limit) return result;
            index++;
        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) return "{}";
        StringBuilder sb = new StringBuilder().append('{');

        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int limit = control.length - 2;
        if (limit < 0) return sb.append('}').toString();

        int index = 0;

        int count = 0;
        while (true) {
            long slots = control[index];
            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                int activeSlotsMask = 8 - (~(index - limit) >>> 31);
                for (int s = 0; s < activeSlotsMask; s++) {
                    if (((255 & slots) < 128)) {
                        int i = (index << 3) + s;
                        long k = keys[i];
                        Object v = values[i];
                        // Prints "(this)" for a value that is the map itself, which avoids endless
                        // recursion; with entries 1 to a and 2 to b the result reads {1=a, 2=b},
                        // in slot order.
                        sb.append(k).append('=').append(v != this ? v : "(this)");
                        count++;
                        if (count < size) sb.append(',').append(' ');
                    }
                    slots >>= 8;
                }
                if (activeSlotsMask != 8) {
                    return sb.append('}').toString();
                }
            }
            if (index == limit) return sb.append('}').toString();
            index++;
        }
    }
}
