/*
 * Contract for a media extractor: init with an output, sniff and read from an input, seek, and
 * release; getDefaultMetadata returns g.of() unless overridden.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface MediaExtractor2 {
	void init(ExtractorOutput output);

	int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

	void seek(long position, long timeUs);

	boolean sniff(ExtractorInput input) throws EOFException;

	void release();

	default com.google.common.collect.g getDefaultMetadata() {
		return com.google.common.collect.g.of();
	}
}
