package unnamed;

/** Iterates over the chunks of a track, reading chunk offsets and samples-per-chunk values. */
public final class SampleChunkIterator {

  /** The byte offset of the chunk at index {@link #chunkIndex}. */
  public long offset;

  /** The {@code stsc_samples_per_chunk} value for the chunk at index {@link #chunkIndex}. */
  public int samplesPerChunk;

  /** The chunk index at which {@link #samplesPerChunk} next changes, or -1 if it doesn't change again. */
  public int nextChunkIndex;

  /** The {@code stsc} table. */
  public final ByteReader chunkTable;

  /** The {@code stco} or {@code co64} table. */
  public final ByteReader offsetTable;

  /** True if the table uses 64-bit chunk offsets. False if the table uses 32-bit chunk offsets. */
  public final boolean use64BitOffsets;

  /** The number of chunks. */
  public final int chunkCount;

  /** The number of {@code stsc} entries not yet read. */
  public int remainingSamplesPerChunkChanges;

  /** The current chunk. Initially -1. Valid indexes are {@code [0, chunkCount)}. */
  public int chunkIndex;
  
  public SampleChunkIterator(ByteReader stscAtom, ByteReader stcoOrCo64Atom, boolean use64BitOffsets)
      throws IOExceptionWrapper {
    
    this.chunkTable = stscAtom;
    this.offsetTable = stcoOrCo64Atom;
    
    this.use64BitOffsets = use64BitOffsets;
    
    // Both tables start with a 4-byte atom size, 4-byte type and 4-byte version and flags, so the
    // entry count sits at byte 12 and entries follow it.
    stcoOrCo64Atom.setPosition(12);
    this.chunkCount = stcoOrCo64Atom.readInt();
    stscAtom.setPosition(12);
    this.remainingSamplesPerChunkChanges = stscAtom.readInt();
    // Samples-per-chunk values are only applied when chunkIndex reaches nextChunkIndex, so the
    // first entry has to cover chunk index 0.
    Checks.check("first_chunk must be 1", stscAtom.peekInt() == 1);
    // nextChunkIndex is 0 at this point, so the first hasNextChunk call reads the first stsc
    // entry.
    this.chunkIndex = -1;
  }

  /**
   * Moves the iterator on to the next chunk.
   *
   * @return True if the next chunk exists. False otherwise. If false is returned, the iterator
   *     should be discarded.
   */
  public boolean hasNextChunk() {
    chunkIndex++;
    if (chunkIndex == chunkCount) {
      return false;
    }
    
    // Offsets are read in order, one per call, so each chunk index must be visited exactly once.
    this.offset = this.use64BitOffsets ? this.offsetTable.readLong() : this.offsetTable.readUnsignedInt();
    if (this.chunkIndex == this.nextChunkIndex) {
      this.samplesPerChunk = this.chunkTable.readInt();

      this.chunkTable.skipBytes(4); // stsc_sample_description_index.
      
      // first_chunk is 1-based; subtracting 1 turns it into a chunk index. For example, a next
      // entry with first_chunk 5 switches at chunk index 4.
      this.nextChunkIndex = --this.remainingSamplesPerChunkChanges > 0 ? (this.chunkTable.readInt() - 1) : -1;
    }

    return true;
  }
}
