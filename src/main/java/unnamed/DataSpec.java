/*
 * Immutable request description (uri, headers, byte position and length, flags, source id and
 * handle) filled from a DataSpecBuilder. toBuilder copies every field back out so that a changed
 * copy can be built.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DataSpec {
    public static final AtomicLong nextId = new AtomicLong();
    public final long position;
    public final long length;
    public final Map httpHeaders;
    public final long sourceId;
    public final Uri uri;
    public final DataSourceHandle sourceHandle;
    public final long flags;

    public DataSpec(DataSpecBuilder dataSpecBuilder) {
        this.sourceId = dataSpecBuilder.sourceId;
        this.sourceHandle = (DataSourceHandle) dataSpecBuilder.sourceHandle;
        this.uri = (Uri) dataSpecBuilder.uri;
        // The builder holds these as broader types, hence the casts. The headers map is assigned
        // by reference, so the builder and each spec built from it point to the same map.
        this.httpHeaders = (Map) dataSpecBuilder.httpHeaders;
        this.position = dataSpecBuilder.position;
        this.length = dataSpecBuilder.length;
        this.flags = dataSpecBuilder.flags;
    }

    public final DataSpecBuilder toBuilder() {
        DataSpecBuilder dataSpecBuilder = new DataSpecBuilder();
        dataSpecBuilder.sourceId = this.sourceId;
        dataSpecBuilder.sourceHandle = this.sourceHandle;
        dataSpecBuilder.uri = this.uri;
        // The new builder receives the same headers map reference and not a new map.
        dataSpecBuilder.httpHeaders = this.httpHeaders;
        dataSpecBuilder.position = this.position;
        dataSpecBuilder.length = this.length;
        dataSpecBuilder.flags = this.flags;
        return dataSpecBuilder;
    }
}
