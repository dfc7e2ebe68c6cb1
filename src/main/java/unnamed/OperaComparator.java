package unnamed;

import com.telnovan.huangmei.data.model.Opera;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One comparator class whose kind selects the rule; the meaning of the comparator field depends on
 * the kind. Kind 0 orders related operas by how closely they match a reference opera.
 */
public final class OperaComparator implements Comparator {
   public final int kind;
   public final Object comparator;

   public OperaComparator(Object comparator, int kind) {
      this.kind = kind;
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      Object comparator = this.comparator;
      switch (kind) {
         case 0:
            // Ranks each opera by how closely it matches the reference opera; lower ranks sort first.
            Opera opera = (Opera)first;
            // In this branch the stored object is the reference opera that both arguments are
            // ranked against.
            Opera reference = (Opera)comparator;
            boolean sameTitle = Intrinsics.areEqual(reference.getTitle(), opera.getTitle());
            // Starts at 100, so a second opera that matches nothing ranks with the unmatched first
            // one and compares equal.
            int secondRank = 100;
            int firstRank;
            if (sameTitle) {
               // An exact title match ranks -1, ahead of every artist or play match.
               firstRank = -1;
            } else if (Intrinsics.areEqual(reference.getPlayName(), opera.getPlayName())
               && Intrinsics.areEqual(reference.artist, opera.artist)) {
               firstRank = 0;
            } else if (Intrinsics.areEqual(reference.artist, opera.artist)) {
               firstRank = 1;
            } else {
               String artist = opera.artist;
               // A partial artist match checks only the compared opera's artist; a null artist
               // skips to rank 100.
               if (artist != null
                  && StringsKt.contains(artist, String.valueOf(reference.artist), false)
                  && Intrinsics.areEqual(reference.getPlayName(), opera.getPlayName())) {
                  firstRank = 2;
               } else {
                  artist = opera.artist;
                  if (artist != null && StringsKt.contains(artist, String.valueOf(reference.artist), false)) {
                     firstRank = 3;
                  } else {
                     firstRank = 100;
                  }
               }
            }

            Integer firstScore = firstRank;
            Opera other = (Opera)second;
            if (Intrinsics.areEqual(reference.getTitle(), other.getTitle())) {
               secondRank = -1;
            } else if (Intrinsics.areEqual(reference.getPlayName(), other.getPlayName())
               && Intrinsics.areEqual(reference.artist, other.artist)) {
               secondRank = 0;
            } else if (Intrinsics.areEqual(reference.artist, other.artist)) {
               secondRank = 1;
            } else {
               String otherArtist = other.artist;
               if (otherArtist != null
                  && StringsKt.contains(otherArtist, String.valueOf(reference.artist), false)
                  && Intrinsics.areEqual(reference.getPlayName(), other.getPlayName())) {
                  secondRank = 2;
               } else {
                  otherArtist = other.artist;
                  if (otherArtist != null && StringsKt.contains(otherArtist, String.valueOf(reference.artist), false)) {
                     secondRank = 3;
                  }
               }
            }

            // Ranks run -1, 0, 1, 2, 3, 100; for example a title match (-1) sorts before a
            // same-artist match (1).
            return ComparisonsKt.compareValues(firstScore, secondRank);
         default:
            // Only kind 0 is built: the other kinds of the merged class were a library comparator
            // (ranked entries) that nothing here constructs.
            throw new IllegalArgumentException("OperaComparator kind " + kind);
      }
   }
}
