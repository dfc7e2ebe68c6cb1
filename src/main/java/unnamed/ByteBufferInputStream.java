/*
 * Presents a sequence of ByteBuffers, pulled from an iterator, as one InputStream. advanceBuffer
 * moves to the next buffer that still has bytes and caches its start position and, when it has
 * one, its backing array and offset. advance moves the stream's own position and calls
 * advanceBuffer once a buffer's limit is reached. Both read methods take bytes from the current
 * buffer through that cached state, and the stream tracks its place in the position field rather
 * than in the buffers' own positions.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
   public Iterator buffers;
   public ByteBuffer currentBuffer;
   public int bufferCount;
   public int bufferIndex;
   public int position;
   public boolean hasArray;
   public byte[] array;
   public int arrayOffset;

   /**
    * Each iterator step bumps bufferIndex, empty buffers included, so the end check in read relies
    * on bufferCount matching the value bufferIndex holds once hasNext fails.
    */
   public final boolean advanceBuffer() {
      Iterator buffers = this.buffers;

      // Looks for a ByteBuffer with remaining bytes
      do {
         ++this.bufferIndex;
         if (!buffers.hasNext()) {
            return false;
         }

         this.currentBuffer = (ByteBuffer)buffers.next();
      } while (!this.currentBuffer.hasRemaining());

      this.position = this.currentBuffer.position();
      if (this.currentBuffer.hasArray()) {
         this.hasArray = true;
         this.array = this.currentBuffer.array();
         this.arrayOffset = this.currentBuffer.arrayOffset();
      } else {
         this.hasArray = false;
         this.array = null;
      }

      return true;
   }

   /**
    * Because reaching the limit switches buffers at once, currentBuffer always has bytes left
    * while the stream is not at its end.
    */
   public final void advance(int count) {
      this.position += count;
      if (this.position == this.currentBuffer.limit()) {
         this.advanceBuffer();
      }

   }

   /**
    * Returns at most what the current buffer still holds and never spans two buffers: with limit
    * 10, position 7 and length 5 it copies 3 bytes and returns 3. A length of 0 returns 0.
    */
   public final int read(byte[] target, int offset, int length) {
      if (this.bufferIndex == this.bufferCount) {
         return -1;
      } else {
         int remaining = this.currentBuffer.limit();
         int position = this.position;
         remaining -= position;
         if (length > remaining) {
            length = remaining;
         }

         // If current buffer has array, use it directly
         if (this.hasArray) {
            // arrayOffset is added because the buffer's index 0 may sit partway into its backing
            // array.
            System.arraycopy(this.array, position + this.arrayOffset, target, offset, length);
            this.advance(length);
         } else {
            // Read at the stream position, then restore the buffer's own position
            int savedPosition = this.currentBuffer.position();
            this.currentBuffer.position(this.position);
            this.currentBuffer.get(target, offset, length);
            this.currentBuffer.position(savedPosition);
            this.advance(length);
         }

         return length;
      }
   }

   public final int read() {
      if (this.bufferIndex == this.bufferCount) {
         return -1;
      } else if (this.hasArray) {
         // Masking with 255 maps the signed byte into 0..255, so -1 is returned only at end of
         // stream.
         int value = this.array[this.position + this.arrayOffset] & 255;
         this.advance(1);
         return value;
      } else {
         // The absolute get reads at position without moving the buffer's own position.
         int value = this.currentBuffer.get(this.position) & 255;
         this.advance(1);
         return value;
      }
   }
}
