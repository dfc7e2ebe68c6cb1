package com.lorradex.ntp;

import com.lorradex.annotation.ClassMetadata;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *
 * This code defines an NtpTimeStamp class, which represents an NTP timestamp.
 * An NTP timestamp is a 64-bit value that represents the number of whole and fractional seconds
 * since January 1, 1900.
 *
 */
@ClassMetadata(data = {0, 1, 217, 21})
public class NtpTimestamp implements Serializable, Comparable {
    public final long value;
    public DateFormat formatter;

    /**
     * Creates a new instance of NtpTimestamp. The timestamp format is expected
     * to comply with RFC-1305 res. SNTP with 32 bit seconds and 32 bit fraction
     * resp. 2^(-32) sec.
     *
     * @param tm The time-stamp as 64 bit seconds+fraction.
     */
    public NtpTimestamp(long tm) {
        value = tm;
    }

    public static String formatHex(long tm) {
        StringBuilder buf = new StringBuilder();
        // Seconds and fraction each print as eight hex digits, e.g. 0x80000000 fraction prints
        // "80000000".
        appendHex8(buf, (tm >>> 32) & 0xFFFFFFFFL);
        buf.append('.');
        appendHex8(buf, tm & 0xFFFFFFFFL);
        return buf.toString();
    }

    private static void appendHex8(StringBuilder buf, long n) {
        String str = Long.toHexString(n);
        // Left-pads to eight digits because Long.toHexString drops leading zeros.
        for (int i = str.length(); i < 8; i++) {
            buf.append('0');
        }
        buf.append(str);
    }

    public static NtpTimestamp fromMillis(long millis) {
        return new NtpTimestamp(millisToNtp(millis));
    }

    public static long millisToNtp(long millis) {
        final long eraStartMillis = 2085978496000L; // Java time of the NTP era rollover (7 Feb 2036).

        // dates before the rollover are counted from 1900 and flagged by the high seconds bit.
        boolean beforeEra = (millis < eraStartMillis) ? true : false;
        // Before the rollover, subtracting a negative adds the 1900-to-1970 offset of
        // 2208988800000 ms; after it, time counts from the rollover instant.
        millis -= (beforeEra ? -2208988800000L : eraStartMillis);

        // whole seconds, and the millisecond remainder scaled to units of 2^-32 sec.
        long s = millis / 1000;
        // The remainder becomes 2^-32 s units: 500 ms gives 500 * 2^32 / 1000 = 0x80000000.
        long t = (millis % 1000) * 0x100000000L / 1000; // expand to 64 bit.

        if (beforeEra) {
            // The high seconds bit marks the 1900 era; ntpToMillis reads this bit to pick the
            // base.
            s |= 0x80000000L;
        }

        return (s << 32) | t;
    }

    public static long ntpToMillis(long seconds) {
        // Isolates the high seconds bit: 0 selects the rollover base, set selects the 1900 base.
        long mask = (seconds >>> 32) & 0x80000000L;
        long t = seconds & 0xFFFFFFFFL;
        // Seconds keep the era bit, which is right for 1900-era values since those seconds already
        // exceed 2^31.
        long s = seconds >>> 32;
        // Rounds the fraction to the nearest millisecond, so millisToNtp then ntpToMillis returns
        // the original millis.
        t = Math.round(t * 1000.0 / (1L << 32));
        s *= 1000;
        s += (mask == 0) ? 2085978496000L : -2208988800000L;
        s += t;
        return s;
    }

    /**
     * Compare this time-stamp to the passed one whether it is the same time.
     *
     * @param ts stamp to compare with
     * @return 0 if stamp the same as this one
     */
    @Override
    public int compareTo(Object ts) {
        // A non-NtpTimestamp argument throws ClassCastException.
        return compareWith((NtpTimestamp) ts);
    }

    /**
     * Compare this time-stamp to the passed one whether it is the same time.
     *
     * @param ts stamp to compare with
     * @return 0 if stamp the same as this one
     */
    public int compareWith(NtpTimestamp ts) {
        return (value < ts.value)
                ? -1
                : ((value == ts.value) ? 0 : 1);
    }

    /**
     * Test if the parameter is equal to this one. The test returns true iff
     * (1) the parameter is not null and (2) is of the class time-stamp (NTP)
     * and (3) is equal in all data-fields comprised.
     *
     * @return true if the object passed in is equal to this one.
     */
    @Override
    public boolean equals(Object ts) {
        return (ts instanceof NtpTimestamp)
                ? value == ((NtpTimestamp) ts).getValue() :
                false;
    }

    /**
     * Create the hash for this object.
     *
     * @return The hash for this object.
     */
    @Override
    public int hashCode() {
        // Folds the high half into the low half, so equal values hash equally, matching equals.
        return (int) (value ^ (value >>> 32));
    }

    public String formatDate() {
        // Created lazily and cached per instance; SimpleDateFormat is not thread-safe, so one
        // instance must not format from several threads at once.
        if (formatter == null) {
            formatter = new SimpleDateFormat("EEE, MMM dd yyyy HH:mm:ss.SSS",
                    Locale.US);
            formatter.setTimeZone(TimeZone.getDefault());
        }
        Date d = toDate();
        return formatter.format(d);
    }

    /**
     * Returns the time-stamp as hex. string in form xxxxxxxx.xxxxxxxx.
     *
     * @return The time-stamp as hex. string.
     */
    @Override
    public String toString() {
        return formatHex(value);
    }

    public long toMillis() {
        return ntpToMillis(value);
    }

    public static NtpTimestamp now() {
        return fromMillis(System.currentTimeMillis());
    }

    public Date toDate() {
        long secs = ntpToMillis(value);
        return new Date(secs);
    }

    public long getValue() {
        return value;
    }
}
