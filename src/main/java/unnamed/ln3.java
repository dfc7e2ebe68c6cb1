package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

/** Mutable builder that collects media metadata fields. */
public final class ln3 {
  public CharSequence A;
  public CharSequence B;
  public CharSequence C;
  public Integer D;
  public Integer E;
  public CharSequence F;
  public CharSequence G;
  public CharSequence H;
  public Integer I;
  public Bundle J;
  public CharSequence a;
  public CharSequence b;
  public CharSequence c;
  public CharSequence d;
  public CharSequence e;
  public CharSequence f;
  public CharSequence g_2;
  public Long h;
  public oz4 i;
  public oz4 j;
  public byte[] k;
  public u90 l;
  public Integer m;
  public Uri n;
  public Integer o;
  public Integer p;
  public Integer q;
  public Boolean r;
  public Boolean s;
  public Integer t;
  public Integer u;
  public Integer v;
  public Integer w;
  public Integer x;
  public Integer y;
  public CharSequence z;
  public com.google.common.collect.g K;

  public ln3() {
    K = com.google.common.collect.g.of();
  }

  /**
   * Sets the artwork data and type, unless artwork of type 3 is already set and {@code pictureType}
   * is not 3.
   */
  public final void a(int pictureType, byte[] data) {
    // Artwork of type 3 wins: once set, only another type 3 call can replace it.
    if (k != null && pictureType != 3 && Objects.equals(m, Integer.valueOf(3))) {
      return;
    }
    // Cloned so later changes to the caller's array do not reach the builder; a null data throws
    // here.
    k = (byte[]) data.clone();
    // Clearing l keeps the byte artwork and the image from both being set.
    l = null;
    m = pictureType;
  }

  /** Sets the artwork data and its type, and clears the artwork image. */
  public final void b(byte[] data, Integer dataType) {
    // Unlike a, null is allowed and clears the artwork; no type-3 priority check.
    k = data == null ? null : (byte[]) data.clone();
    l = null;
    this.m = dataType;
  }

  /** Sets {@link #h}; the value must be null or not negative. */
  public final void c(Long value) {
    // Fails before assignment, so h is never set to a negative value.
    r37.z(value == null || value >= 0L);
    this.h = value;
  }

  /** Leaves {@link #K} unset. */
  public ln3(int unused) {}
}
