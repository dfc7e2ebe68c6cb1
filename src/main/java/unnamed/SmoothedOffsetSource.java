/*
 * Offset provider that sums three parts: the source's scale, the clock's current packed value
 * converted with toDp, and the owner's alignment for the given size and direction.
 */
package unnamed;

public final class SmoothedOffsetSource implements OffsetProvider {
   public final OffsetState clock;
   public final OffsetOwner owner;
   public long lastValue;

   public SmoothedOffsetSource(OffsetOwner owner, OffsetState clock) {
      this.owner = owner;
      this.clock = clock;
      this.lastValue = 0L;
   }

   @Override
   public final long offset(ScaleSource source, long position, LayoutDirectionValue direction, long size) {
      long value = this.clock.now();
      // An unspecified packed value falls back to the last known one.
      if ((value & 9223372034707292159L) == 9205357640488583168L) {
         value = this.lastValue;
      }

      // The chosen value is saved, so the next unspecified reading reuses it.
      this.lastValue = value;
      long aligned = this.owner.align(size, 0L, direction);
      return OffsetMath.add(OffsetMath.add(source.scale(), CallbackBase.toDp(value)), aligned);
   }
}
