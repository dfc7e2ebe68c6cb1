/*
 * Open-addressing hash map from int keys to object values, with one control byte per slot packed
 * eight to a long and probed a group of eight slots at a time. Control bytes below 128 mark a full
 * slot and hold seven hash bits, 128 marks an empty slot, 254 a removed slot and 255 the end of
 * the table; the bytes after that end repeat the first slots so a group read can run past the last
 * slot. findOrInsertSlot locates or claims a slot and put then stores the key and value there,
 * growing or rehashing in place when growthLeft runs out. remove probes the same way and hands the
 * slot to removeAt, which leaves a 254 marker instead of emptying the slot.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectHashMap extends HashMapBase {
    /**
     * Number of empty slots that may still be claimed before the table must grow or be rehashed;
     * reusing a 254 slot does not lower it.
     */
    public int growthLeft;

    public IntObjectHashMap(int capacity) {
        this.control = HashCapacity.EMPTY_GROUP;
        this.keys = IntArrays.EMPTY;
        this.values = ArrayConstants.EMPTY_OBJECTS;
        // Negative capacity is rejected; zero passes this check despite the message.
        if (!(capacity >= 0)) {
            Assertions.throwIllegalArgument("Capacity must be a positive value.");
            // Reached only if the helper returns, and then raises NullPointerException.
            throw null;
        }
        allocate(HashCapacity.unloadedCapacity(capacity));
    }

    public IntObjectHashMap() {
        // Default requested capacity of 6.
        this(6);
    }

    /**
     * Empties the map without shrinking it: control bytes return to empty, the byte at index
     * capacity returns to 255, values are nulled so they can be collected, and growthLeft returns
     * to the full allowance. Keys are left in place because control bytes alone decide which slots
     * are live.
     */
    public final void clear() {
        this.size = 0;
        long[] controlBytes = this.control;
        // The shared empty group is never written here.
        if (controlBytes != HashCapacity.EMPTY_GROUP) {
            ArraysHelper.fillLongs(-9187201950435737472L, controlBytes);
            long[] currentControl = this.control;
            int cap = this.capacity;
            int wordIndex = cap >> 3;
            long word = currentControl[wordIndex];
            long sentinel = 255L << ((cap & 7) << 3);
            currentControl[wordIndex] = (word & (~sentinel)) | sentinel;
        }
        Object[] valuesArr = this.values;
        ArraysHelper.fillObjects(0, this.capacity, null, valuesArr);
        this.growthLeft = HashCapacity.loadedCapacity(this.capacity) - this.size;
    }

    /**
     * Returns the slot holding key, or claims a new slot and returns it with size and its control
     * byte already updated; the caller must then write the key and value, as put does. hash1 (the
     * upper 25 bits) picks the probe start and hash2 (the low 7 bits) is stored in the control
     * byte.
     */
    public final int findOrInsertSlot(int key) {
        // Multiplies the key by a constant and xors in the result shifted left by 16, so low key
        // bits also reach the upper bits that hash1 uses.
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7f;
        int cap = this.capacity;
        int probeIndex = hash1 & cap;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.control;
            int wordIndex = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = controlBytes[wordIndex] >>> shift;
            // Builds the eight control bytes starting at probeIndex from two neighbouring words.
            // When shift is 0, Java reduces a shift of 64 to 0, so the mask from -(long) shift >>
            // 63 is zero and drops the second word; for any other shift the mask is all ones.
            long groupBits = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long h2 = hash2;
            long matchBits = groupBits ^ h2 * 72340172838076673L;
            // Sets the high bit of each byte whose control equals hash2, by xoring with hash2
            // copied into every byte and then testing for zero bytes; a hit can be false, so the
            // stored key is compared.
            for (long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                int slot = probeIndex + (Long.numberOfTrailingZeros(matches) >> 3) & cap;
                if (this.keys[slot] == key) {
                    return slot;
                }
            }
            // the group holds an empty slot: the key is absent, insert it
            if ((~groupBits << 6 & groupBits & 0x8080808080808080L) != 0L) {
                int index = findInsertSlot(hash1);
                int increment;
                // A claimed slot uses up allowance only when it is empty, so a 254 slot can be
                // reused even when growthLeft is 0.
                if (this.growthLeft == 0 && (this.control[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                    int currentCapacity = this.capacity;
                    // Rehashes in place instead of growing when capacity is above 8 and size is at
                    // most 25/32 of it; with capacity 15, size 11 gives 352 <= 375 and rehashes,
                    // while size 12 gives 384 and grows.
                    if (currentCapacity > 8 && Long.compareUnsigned(this.size * 32L, currentCapacity * 25L) <= 0) {
                        // rehash in place, reclaiming deleted slots
                        long[] ctrl = this.control;
                        int tableCapacity = this.capacity;
                        int[] keysArr = this.keys;
                        Object[] valuesArr = this.values;
                        int wordCount = tableCapacity + 7 >> 3;
                        // Turns each full byte into 254 and each 128, 254 or 255 byte into 128, so
                        // 254 now marks entries still to be placed. Per byte, full is 0 or 0x80;
                        // ~full + (full >>> 7) gives 0xFF or 0x7F + 1 = 0x80 with no carry between
                        // bytes, and the 0xFE mask turns 0xFF into 254.
                        for (int w = 0; w < wordCount; w++) {
                            long full = ctrl[w] & 0x8080808080808080L;
                            ctrl[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        int lastIndex = ArraysHelper.lastIndex(ctrl);
                        int beforeLast = lastIndex - 1;
                        // Puts 255 back in the top byte of the second-to-last word, which the
                        // conversion set to 128, and recopies word 0 into the last word.
                        ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        ctrl[lastIndex] = ctrl[0];
                        int slot = 0;
                        while (slot != tableCapacity) {
                            int slotWord = slot >> 3;
                            long slotBits = ctrl[slotWord];
                            int slotShift = (slot & 7) << 3;
                            long slotControl = slotBits >> slotShift & 0xffL;
                            // Only slots marked 254, the entries not yet placed, are processed.
                            if (slotControl == 128L || slotControl != 254L) {
                                slot++;
                                continue;
                            }
                            int scrambledKey = Integer.hashCode(keysArr[slot]) * -862048943;
                            int keyHash = scrambledKey ^ scrambledKey << 16;
                            int keyHash1 = keyHash >>> 7;
                            int target = findInsertSlot(keyHash1);
                            int probeStart = keyHash1 & tableCapacity;
                            // If the best free slot lies in the same probe group as the entry's
                            // current slot, both counted from the key's probe start, the entry
                            // stays put and only gets its hash2 back.
                            if ((target - probeStart & tableCapacity) / 8 == (slot - probeStart & tableCapacity) / 8) {
                                ctrl[slotWord] = (long) (keyHash & 0x7f) << slotShift | ~(255L << slotShift) & ctrl[slotWord];
                                // After each control write, the last word becomes a copy of word 0
                                // with its top byte set to 128.
                                ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                slot++;
                                continue;
                            }
                            int targetWord = target >> 3;
                            long targetBits = ctrl[targetWord];
                            int targetShift = (target & 7) << 3;
                            // The target is empty, so the entry moves there and its old slot
                            // becomes empty.
                            if ((targetBits >> targetShift & 0xffL) == 128L) {
                                ctrl[targetWord] = ~(255L << targetShift) & targetBits | (long) (keyHash & 0x7f) << targetShift;
                                ctrl[slotWord] = ctrl[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                keysArr[target] = keysArr[slot];
                                keysArr[slot] = 0;
                                valuesArr[target] = valuesArr[slot];
                                valuesArr[slot] = null;
                            } else {
                                // The target still holds an unplaced 254 entry: the two are
                                // swapped, and slot is decremented so the entry now in this slot
                                // is processed on the next pass.
                                ctrl[targetWord] = (long) (keyHash & 0x7f) << targetShift | ~(255L << targetShift) & targetBits;
                                int swappedKey = keysArr[target];
                                keysArr[target] = keysArr[slot];
                                keysArr[slot] = swappedKey;
                                Object swappedValue = valuesArr[target];
                                valuesArr[target] = valuesArr[slot];
                                valuesArr[slot] = swappedValue;
                                slot--;
                            }
                            ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            slot++;
                        }
                        increment = 1;
                        // Removed slots have been reclaimed, so the allowance is recomputed from
                        // the current size.
                        this.growthLeft = HashCapacity.loadedCapacity(this.capacity) - this.size;
                    } else {
                        increment = 1;
                        // Grows the table: allocate installs fresh arrays and sets growthLeft from
                        // the unchanged size, so reinserting the old entries below does not lower
                        // it again.
                        int newCapacity = HashCapacity.nextCapacity(this.capacity);
                        long[] oldControl = this.control;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.capacity;
                        allocate(newCapacity);
                        long[] newControl = this.control;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newCap = this.capacity;
                        for (int i = 0; i < oldCapacity; i++) {
                            // Only full slots, with control below 128, are copied; removed entries
                            // are dropped.
                            if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                int oldKey = oldKeys[i];
                                int scrambledKey = Integer.hashCode(oldKey) * -862048943;
                                int keyHash = scrambledKey ^ scrambledKey << 16;
                                int target = findInsertSlot(keyHash >>> 7);
                                int targetWord = target >> 3;
                                int targetShift = (target & 7) << 3;
                                // Writes the control byte and, for a slot in the first group, its
                                // copy past the end; for any other slot both indexes name the same
                                // word.
                                newControl[(target - 7 & newCap) + (newCap & 7) >> 3] = newControl[targetWord] = newControl[targetWord] & ~(255L << targetShift)
                                        | (long) (keyHash & 0x7f) << targetShift;
                                newKeys[target] = oldKey;
                                newValues[target] = oldValues[i];
                            }
                        }
                    }
                    // The table has changed, so the insert slot is looked up again.
                    index = findInsertSlot(hash1);
                } else {
                    increment = 1;
                }
                this.size++;
                int growth = this.growthLeft;
                long[] ctrl = this.control;
                int word = index >> 3;
                long bits = ctrl[word];
                int bitShift = (index & 7) << 3;
                // growthLeft drops only when the claimed slot was empty, not when a 254 slot is
                // reused.
                this.growthLeft = growth - ((bits >> bitShift & 0xffL) != 128L ? 0 : increment);
                int tableCapacity = this.capacity;
                // Stores hash2 in the slot's control byte and copies the word into the mirror
                // area; with capacity 15 and index 2, (2 - 7 & 15) + 7 >> 3 is 2, so word 0 is
                // copied over word 2, whose bytes follow the 255 at index 15.
                ctrl[(index - 7 & tableCapacity) + (tableCapacity & 7) >> 3] = ctrl[word] = bits & ~(255L << bitShift) | h2 << bitShift;
                return index;
            }
            probeOffset += 8;
            // Each round adds 8 more to the step, so probes visit start, +8, +24, +48 and so on,
            // wrapped with cap as a mask.
            probeIndex = probeIndex + probeOffset & cap;
        }
    }

    /**
     * Marks the slot as removed (254) in its control byte and in the mirror, drops the value
     * reference and returns the old value. The slot must be full; the key is left in place and
     * growthLeft is not restored, so removed slots count against the allowance until a rehash.
     */
    public final Object removeAt(int index) {
        this.size--;
        long[] controlBytes = this.control;
        int cap = this.capacity;
        int wordIndex = index >> 3;
        int shift = (index & 7) << 3;
        long word = (254L << shift) | (controlBytes[wordIndex] & (~(255L << shift)));
        controlBytes[wordIndex] = word;
        controlBytes[((index - 7) & cap) + (cap & 7) >> 3] = word;
        Object[] valuesArr = this.values;
        Object obj = valuesArr[index];
        valuesArr[index] = null;
        return obj;
    }

    /**
     * Overwrites the value when the key already exists; otherwise fills the slot that
     * findOrInsertSlot has just claimed.
     */
    public final void put(int key, Object value) {
        int slot = findOrInsertSlot(key);
        this.keys[slot] = key;
        this.values[slot] = value;
    }

    /**
     * Returns the first slot in probe order from hash whose control byte is 128 or 254. The test
     * keeps bytes whose high bit is set and lowest bit is clear, which excludes full bytes and
     * 255. It does not look for an existing key and relies on the table holding at least one such
     * slot.
     */
    public final int findInsertSlot(int hash) {
        int cap = this.capacity;
        int probeIndex = hash & cap;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.control;
            int wordIndex = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = controlBytes[wordIndex] >>> shift;
            long groupBits = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long emptyOrDeleted = groupBits & ~groupBits << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                return probeIndex + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & cap;
            }
            probeOffset += 8;
            probeIndex = probeIndex + probeOffset & cap;
        }
    }

    /**
     * Replaces control, keys and values with fresh arrays sized for capacity, so existing entries
     * are dropped and must be reinserted by the caller. Capacity 0 uses the shared empty group;
     * any other value is normalized and raised to at least 7.
     */
    public final void allocate(int capacity) {
        int normalized = capacity > 0 ? Math.max(7, HashCapacity.normalizeCapacity(capacity)) : 0;

        long[] result;
        this.capacity = normalized;
        if (normalized == 0) {
            result = HashCapacity.EMPTY_GROUP;
        } else {
            // Leaves room for capacity slots, the 255 byte and one mirrored group, rounded up to
            // whole longs; capacity 7 gives 22 & -8 = 16 bytes, which is two words.
            int byteCount = (normalized + 15) & (-8);
            int wordCount = byteCount >> 3;
            long[] controlBytes = new long[wordCount];
            Arrays.fill(controlBytes, 0, wordCount, -9187201950435737472L);
            result = controlBytes;
        }
        this.control = result;
        // Puts 255 at index capacity, so the byte after the last slot never counts as empty,
        // removed or matching.
        int sentinelWord = normalized >> 3;
        long word = result[sentinelWord];
        long sentinel = 255L << ((normalized & 7) << 3);
        result[sentinelWord] = (word & (~sentinel)) | sentinel;
        this.growthLeft = HashCapacity.loadedCapacity(this.capacity) - this.size;
        this.keys = new int[normalized];
        this.values = new Object[normalized];
    }

    /**
     * Removes key and returns its value, or null when the key is absent; a null stored under the
     * key also yields null.
     */
    public final Object remove(int key) {
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int hash2 = hash & 0x7f;
        int cap = this.capacity;
        int probeIndex = hash >>> 7 & cap;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.control;
            int wordIndex = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = controlBytes[wordIndex] >>> shift;
            long groupBits = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matchBits = hash2 * 72340172838076673L ^ groupBits;
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probeIndex & cap;
                    if (this.keys[slot] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // With no empty slot in this group the key may lie further along, so probing
                    // continues; otherwise the key is absent.
                    if ((groupBits & ~groupBits << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probeIndex = probeIndex + probeOffset & cap;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    return removeAt(slot);
                }
                return null;
            }
        }
    }
}
