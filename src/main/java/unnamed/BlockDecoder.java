/*
 * Walks entries by position and writes one block per entry through writer. computeFlags, findEntry
 * and writeBlock all read the shared position. They take their data from state while active is
 * true and from table otherwise. advance moves position forward and, while active, also steps
 * through groups whose sizes come from state.g. reset returns the counters and several state
 * fields to their start values.
 */
package unnamed;

public final class BlockDecoder {
    public rf6 table;
    public u22 altFormat;
    public a41 header;
    public u22 format;
    public final qf6 writer;
    public final mf6 state = new mf6();
    public final gj4 scratch = new gj4();
    public final gj4 buffer = new gj4();
    public final gj4 prefix = new gj4(1);
    public int position;
    public int groupIndex;
    public int repeatCount;
    public int extra;
    public boolean active;

    /**
     * altFormat is set only when on6.I accepts format.p, and writer.g receives format only in the
     * other case. reset runs last, so a new decoder starts inactive at position 0.
     */
    public BlockDecoder(qf6 writer, rf6 table, a41 header, u22 format) {
        this.writer = writer;
        this.table = table;
        this.header = header;
        this.format = format;
        if (on6.I(format.p)) {
            this.altFormat = format;
        }
        this.table = table;
        this.header = header;
        if (this.altFormat == null) {
            writer.g(this.format);
        }
        reset();
    }

    /**
     * The low bits come from state.j (as 1 or 0) while active, else from table.g, both indexed by
     * position. Bit 30 (1073741824) is added when findEntry returns an entry, so a table value of
     * 1 with an entry gives 1073741825.
     */
    public final int computeFlags() {
        int i;
        if (this.active) {
            i = this.state.j[this.position] ? 1 : 0;
        } else {
            i = this.table.g[this.position];
        }
        lf6 findEntry = findEntry();
        return findEntry != null ? i | 1073741824 : i;
    }

    /**
     * Returns null whenever active is false. While active, state.m takes precedence over
     * table.a.n[header.a], where header is the one held by state, not this.header. A found entry
     * is returned only if its a flag is set.
     */
    public final lf6 findEntry() {
        if (this.active) {
            mf6 state = this.state;
            a41 header = state.a;
            String str = pn6.a;
            int i = header.a;
            lf6 entry = state.m;
            if (entry == null) {
                lf6[] entries = this.table.a.n;
                entry = entries == null ? null : entries[i];
            }
            if (entry != null && entry.a) {
                return entry;
            }
        }
        return null;
    }

    /**
     * position always moves by one. While active, this returns true until repeatCount reaches
     * state.g[groupIndex]. At that point groupIndex moves on, repeatCount goes to 0 and false is
     * returned. With state.g[0] = 2, two calls return true and then false.
     */
    public final boolean advance() {
        this.position++;
        if (!this.active) {
            return false;
        }
        int i = this.repeatCount + 1;
        this.repeatCount = i;
        if (i != this.state.g[this.groupIndex]) {
            return true;
        }
        this.groupIndex++;
        this.repeatCount = 0;
        return false;
    }

    /**
     * Returns the byte count handed to writer, or 0 when findEntry gives nothing. Writes happen in
     * this order: one prefix byte, then length bytes of entry data, then optional extra bytes.
     */
    public final int writeBlock(int i, int i2) {
        lf6 entry = findEntry();
        if (entry == null) {
            return 0;
        }
        int length = entry.d;
        mf6 state = this.state;
        gj4 parsableBytes = this.buffer;
        gj4 parsableBytes2 = state.n;
        // A nonzero entry.d means the data is read from state.n. Otherwise entry.e is loaded into
        // buffer and its length is used.
        if (length != 0) {
            parsableBytes = parsableBytes2;
        } else {
            byte[] bArr = entry.e;
            String str = pn6.a;
            parsableBytes.L(bArr.length, bArr);
            length = bArr.length;
        }
        // z needs state.k and a set state.l at position. z2 also covers a nonzero i2, and either
        // one sets the 128 bit of the prefix: length 8 with z2 gives 136.
        boolean z = state.k && state.l[this.position];
        boolean z2 = z || i2 != 0;
        gj4 parsableBytes3 = this.prefix;
        parsableBytes3.a[0] = (byte) ((z2 ? 128 : 0) | length);
        parsableBytes3.N(0);
        qf6 writer = this.writer;
        writer.b(parsableBytes3, 1, 1);
        writer.b(parsableBytes, length, 1);
        if (!z2) {
            return length + 1;
        }
        gj4 parsableBytes4 = this.scratch;
        // With i2 but no z, an 8-byte block follows: 0, 1, 0, the low byte of i2, then i
        // big-endian. So i = 0x01020304 gives bytes 1, 2, 3, 4, and length 8 returns 17.
        if (!z) {
            int length2 = length + 9;
            parsableBytes4.K(8);
            byte[] bArr2 = parsableBytes4.a;
            bArr2[0] = 0;
            bArr2[1] = 1;
            bArr2[2] = 0;
            bArr2[3] = (byte) (i2 & 255);
            bArr2[4] = (byte) ((i >> 24) & 255);
            bArr2[5] = (byte) ((i >> 16) & 255);
            bArr2[6] = (byte) ((i >> 8) & 255);
            bArr2[7] = (byte) (i & 255);
            writer.b(parsableBytes4, 8, 1);
            return length2;
        }
        int count = parsableBytes2.H();
        parsableBytes2.O(-2);
        // Two bytes plus six per counted item, so a count of 3 gives 20 bytes.
        int i3 = (count * 6) + 2;
        // A nonzero i2 is added to the 16-bit value in bytes 2 and 3 of a copy in scratch, keeping
        // the low 16 bits: 16 plus 5 writes 21. When i2 is zero, state.n is written unchanged.
        if (i2 != 0) {
            parsableBytes4.K(i3);
            byte[] bArr3 = parsableBytes4.a;
            parsableBytes2.k(bArr3, 0, i3);
            int i4 = ((bArr3[2] & 255) << 8) | (bArr3[3] & 255);
            int i5 = i2 + i4;
            bArr3[2] = (byte) ((i5 >> 8) & 255);
            bArr3[3] = (byte) (i5 & 255);
        } else {
            parsableBytes4 = parsableBytes2;
        }
        writer.b(parsableBytes4, i3, 1);
        return length + 1 + i3;
    }

    /**
     * table, header, format and altFormat are kept. active goes false, so computeFlags reads
     * table.g next.
     */
    public final void reset() {
        mf6 state = this.state;
        state.d = 0;
        state.p = 0L;
        state.q = false;
        state.k = false;
        state.o = false;
        state.m = null;
        this.position = 0;
        this.groupIndex = 0;
        this.repeatCount = 0;
        this.extra = 0;
        this.active = false;
    }
}
