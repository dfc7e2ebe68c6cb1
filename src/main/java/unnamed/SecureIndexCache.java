/*
 * Saves a map of cache entries, ByteRangeSet keyed by tag, to an index file with a backup file,
 * always writing version 2. It reads versions 0 through 2 and decrypts an encrypted file when a
 * cipher is present. Its five Object fields are cast differently in each method. For the index,
 * fileNames is a SafeFile, cipher a Cipher, secretKey the key and journalStream a
 * ReusableOutputStream. commitFlags casts the same fields to pointer-dispatching types instead.
 * journalDirty marks unsaved changes for writeIfDirty, is required to be false by read, and serves
 * as a reentry guard in commitFlags.
 */
package unnamed;

import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureIndexCache implements IndexStorage {
    public Object cipher;
    public Object fileNames;
    public boolean journalDirty;
    public Object journalStream;
    public Object secretKey;

    /**
     * Starts from the tag hash plus 31 times the id. Version 2 then adds the metadata hash to 31
     * times that sum. Older versions fold the 64-bit content length into 32 bits by XOR of its
     * halves. int overflow simply wraps, and the reader and writer compute the same value.
     */
    public static int hashEntry(ByteRangeSet entry, int version) {
        int hashCode = entry.tag.hashCode() + (entry.id * 31);
        CacheMetadata metadata = entry.owner;
        if (version < 2) {
            long length = MetadataReader.contentLength(metadata);
            return (hashCode * 31) + ((int) (length ^ (length >>> 32)));
        }
        return metadata.hashCode() + (hashCode * 31);
    }

    /**
     * Fields are read in the order writeAll writes them: id, tag, then metadata. Versions below 2
     * store only a length, which is rebuilt into metadata under "exo_len".
     */
    public static ByteRangeSet readEntry(int version, DataInputStream dataInputStream) throws IOException {
        CacheMetadata metadata;
        int readInt = dataInputStream.readInt();
        String readUTF = dataInputStream.readUTF();
        if (version < 2) {
            long readLong = dataInputStream.readLong();
            MetadataMutations mutations = new MetadataMutations(7);
            mutations.putLong(readLong, "exo_len");
            metadata = CacheMetadata.EMPTY.withMutations(mutations);
        } else {
            metadata = MetadataIo.readMetadata(dataInputStream);
        }
        return new ByteRangeSet(readInt, readUTF, metadata);
    }

    /**
     * Returns 0 when re-entered while a call is in progress. Otherwise it packs three results into
     * bits: bit 0 means the dispatcher dispatched, bit 1 means some change moved and was consumed,
     * and bit 2 means any change was consumed. For example, dispatched with consumption but no
     * movement gives 1 | 4 = 5.
     */
    public final int commitFlags(SafeFile event, PositionSource positionSource, boolean z) {
        PointerDispatcher dispatcher = (PointerDispatcher) this.secretKey;
        HitResultBuffer hits = (HitResultBuffer) this.journalStream;
        if (this.journalDirty) {
            return 0;
        }
        try {
            this.journalDirty = true;
            ConvertedEvent converted = ((PointerEventConverter) this.fileNames).convert(event, positionSource);
            IndexedList changes = (IndexedList) converted.changes;
            // true when no change is or was down
            boolean noneActive = true;
            int count = changes.count();
            for (int index = 0; index < count; index++) {
                SelectionItem item = (SelectionItem) changes.itemAt(index);
                if (item.down || item.wasDown) {
                    noneActive = false;
                    break;
                }
            }
            int size = changes.count();
            for (int index = 0; index < size; index++) {
                SelectionItem item = (SelectionItem) changes.itemAt(index);
                // When no change is or was down, every change is hit-tested; otherwise only
                // changes that just went down are. The buffer is cleared after each handoff so
                // hits do not carry into the next change.
                if (noneActive || PointerMath.changedToDown(item)) {
                    ((Dimensions2) this.cipher).hitTest(item.position, hits, item.kind, true);
                    if (!hits.entries.isEmpty()) {
                        dispatcher.addHits(item.id, hits, PointerMath.changedToDown(item));
                        hits.clear();
                    }
                }
            }
            boolean dispatched = dispatcher.dispatch(converted, z);
            boolean movedAndConsumed = false;
            // With skipMoveCheck set, the scan is skipped and bit 1 stays 0.
            if (!converted.skipMoveCheck) {
                int total = changes.count();
                for (int index = 0; index < total; index++) {
                    SelectionItem item = (SelectionItem) changes.itemAt(index);
                    // A change counts as moved when its packed position delta is not 0.
                    if (!LongBox.packedEquals(PointerMath.positionDelta(item, true), 0L) && item.consumed()) {
                        movedAndConsumed = true;
                        break;
                    }
                }
            }
            boolean anyConsumed = false;
            int remaining = changes.count();
            for (int index = 0; index < remaining; index++) {
                if (((SelectionItem) changes.itemAt(index)).consumed()) {
                    anyConsumed = true;
                    break;
                }
            }
            return (dispatched ? 1 : 0) | (movedAndConsumed ? 1 : 0) << 1 | (anyConsumed ? 1 : 0) << 2;
        } finally {
            // Runs even when an exception escapes, so the guard is always released.
            this.journalDirty = false;
        }
    }

    @Override
    public final void writeAll(HashMap hashMap) throws IOException {
        SafeFile files = (SafeFile) this.fileNames;
        DataOutputStream dataOutputStream = null;
        try {
            WriteStream output = files.startWrite();
            ReusableOutputStream existing = (ReusableOutputStream) this.journalStream;
            if (existing == null) {
                this.journalStream = new ReusableOutputStream(output);
            } else {
                existing.reset(output);
            }
            dataOutputStream = new DataOutputStream((ReusableOutputStream) this.journalStream);
            dataOutputStream.writeInt(2);
            // Flags 0 leaves bit 0 clear, so read will not expect an IV or decrypt the file.
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(hashMap.size());
            Iterator iterator = hashMap.values().iterator();
            int hashSum = 0;
            while (iterator.hasNext()) {
                ByteRangeSet entry = (ByteRangeSet) iterator.next();
                dataOutputStream.writeInt(entry.id);
                dataOutputStream.writeUTF(entry.tag);
                MetadataIo.writeMetadata(entry.owner, dataOutputStream);
                hashSum += hashEntry(entry, 2);
            }
            dataOutputStream.writeInt(hashSum);
            // The stream is closed before the backup file is deleted, so the backup is dropped
            // only after the whole index has been written.
            dataOutputStream.close();
            ((File) files.backupFile).delete();
        } catch (Throwable th) {
            // On failure the stream is closed quietly and the error rethrown. journalDirty is then
            // left unchanged, so a later writeIfDirty tries again.
            PlatformUtil.closeQuietly(dataOutputStream);
            throw th;
        }
        String str = PlatformUtil.DESCRIPTION;
        this.journalDirty = false;
    }

    @Override
    public final void delete() {
        SafeFile files = (SafeFile) this.fileNames;
        ((File) files.baseFile).delete();
        ((File) files.backupFile).delete();
    }

    @Override
    public final void onRemoved(ByteRangeSet entry, boolean z) {
        // Any removal or change marks the index dirty, so writeIfDirty rewrites the whole map.
        this.journalDirty = true;
    }

    @Override
    public final void onChanged(ByteRangeSet entry) {
        this.journalDirty = true;
    }

    @Override
    public final boolean exists() {
        SafeFile files = (SafeFile) this.fileNames;
        return ((File) files.baseFile).exists() || ((File) files.backupFile).exists();
    }

    @Override
    public final void writeIfDirty(HashMap hashMap) throws IOException {
        if (!this.journalDirty) {
            return;
        }
        writeAll(hashMap);
    }

    /**
     * prepare does nothing for this storage.
     */
    @Override
    public final void prepare(long value) {
    }

    @Override
    public final void read(HashMap hashMap, SparseArray sparseArray) {
        // Fails fast if changes are pending, since loading would mix file contents with unsaved
        // state.
        Checks.checkState(!this.journalDirty);
        Cipher b = (Cipher) this.cipher;
        SafeFile files = (SafeFile) this.fileNames;
        File file = (File) files.baseFile;
        File file2 = (File) files.baseFile;
        File atomicBaseFile = (File) files.backupFile;
        // With neither file present, nothing is loaded and both maps are left as passed in.
        if (!file.exists()) {
            if (!atomicBaseFile.exists()) {
                return;
            }
        }
        boolean valid = false;
        DataInputStream dataInputStream = null;
        try {
            // A present backup replaces the base file: the base is deleted and the backup renamed
            // into its place before reading.
            if (atomicBaseFile.exists()) {
                file2.delete();
                atomicBaseFile.renameTo(file2);
            }
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file2));
            dataInputStream = new DataInputStream(bufferedInputStream);
            int version = dataInputStream.readInt();
            // unknown versions and encrypted files without a cipher are discarded
            boolean readable = version >= 0 && version <= 2;
            // The flags int is read only for a known version. Bit 0 marks encryption, and without
            // a cipher the file is treated as unreadable.
            if (readable && (dataInputStream.readInt() & 1) != 0) {
                if (b == null) {
                    readable = false;
                } else {
                    // The 16-byte IV is read from the plain stream. The cipher is then set to mode
                    // 2, Cipher.DECRYPT_MODE, and the rest of the file is read through a
                    // CipherInputStream over the same buffered stream.
                    byte[] bytes = new byte[16];
                    dataInputStream.readFully(bytes);
                    IvParameterSpec iv = new IvParameterSpec(bytes);
                    try {
                        SecretKeySpec key = (SecretKeySpec) this.secretKey;
                        String str = PlatformUtil.DESCRIPTION;
                        b.init(2, key, iv);
                    } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                        // A rejected key or IV becomes IllegalStateException, which closes the
                        // stream and leaves read.
                        throw new IllegalStateException(e);
                    }
                    dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, b));
                }
            }
            if (readable) {
                int count = dataInputStream.readInt();
                int hashSum = 0;
                for (int index = 0; index < count; index++) {
                    // Each entry goes into hashMap by tag and into sparseArray as id to tag while
                    // it is read, so both may already be partly filled before the index is found
                    // invalid.
                    ByteRangeSet entry = readEntry(version, dataInputStream);
                    String tag = entry.tag;
                    hashMap.put(tag, entry);
                    sparseArray.put(entry.id, tag);
                    hashSum += hashEntry(entry, version);
                }
                int storedHash = dataInputStream.readInt();
                // The index is accepted only if the stored sum matches and no byte follows it. For
                // example, entries hashing to 10 and 20 need a stored 30.
                boolean atEnd = dataInputStream.read() == -1;
                if (storedHash == hashSum && atEnd) {
                    valid = true;
                }
            }
        } catch (IOException e) {
            // a broken index is cleared below
        } catch (Throwable th) {
            if (dataInputStream != null) {
                PlatformUtil.closeQuietly(dataInputStream);
            }
            throw th;
        }
        if (dataInputStream != null) {
            PlatformUtil.closeQuietly(dataInputStream);
        }
        // An unknown version, missing cipher, I/O error, hash mismatch or trailing data all reach
        // here. Both maps are cleared and both files deleted, so the next load starts empty.
        if (valid) {
            return;
        }
        hashMap.clear();
        sparseArray.clear();
        file2.delete();
        atomicBaseFile.delete();
    }
}
