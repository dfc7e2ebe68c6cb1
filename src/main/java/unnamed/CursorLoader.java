/*
 * Fetcher for three source kinds picked by kind: 0 handles byte arrays, 1 handles values whose
 * text starts with "data:image", and any other kind handles Files. canHandle checks a source, and
 * resolve builds a LoadData for it. The LoadData is keyed by the source itself and uses a fetcher
 * built from the delegate, which is cast per kind. Kinds 0 and default accept any value of their
 * type; the cast throws ClassCastException for other types instead of returning false.
 */
package unnamed;

import java.io.File;

public final class CursorLoader implements Fetcher {
    public final int kind;
    public final Object delegate;

    public CursorLoader(Object delegate, int filter) {
        this.kind = filter;
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            default:
                File file = (File) obj;
                return true;
            case 1:
                // Only the string prefix is tested, so this accepts any object whose toString
                // starts with "data:image".
                return obj.toString().startsWith("data:image");
            case 0:
                byte[] bytes = (byte[]) obj;
                return true;
        }
    }

    @Override
    public final LoadData resolve(Object obj, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                ByteArrayConverter converter = (ByteArrayConverter) this.delegate;
                // The key wraps the array object itself, and the converter decodes it in the
                // fetcher.
                return new LoadData(new SourceKey(bArr), new InlineDataFetcher(bArr, 1, converter));
            case 1:
                Object obj2 = this.delegate;
                ObjectPool objectPool2 = (ObjectPool) obj2;
                // The fetcher gets the source's string form and the pooled helper from the
                // delegate.
                return new LoadData(new SourceKey(obj), new InlineDataFetcher(obj.toString(), objectPool2));
            default:
                File file = (File) obj;
                FileSerializer fileSerializer = (FileSerializer) this.delegate;
                return new LoadData(new SourceKey(file), new LocalFileFetcher(file, fileSerializer, 0));
        }
    }
}
