/*
 * Yields a KeyValueEntry for each bitmap key and value, with 1 between them.
 */
package unnamed

private suspend fun SequenceScope<KeyValueEntry>.scanBitmap(source: BitmapSource) =
    source.bitmap.forEach { key, value -> yield(KeyValueEntry(key, 1, value)) }
