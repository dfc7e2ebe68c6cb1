/*
 * Parses the holder's file with MapReader, returning MutableMapWrapper(true) when the file cannot
 * be opened and does not exist.
 */
package unnamed

import java.io.FileNotFoundException

/**
 * 从指定文件中读取配置。
 * */
class ProfileFileReader(
    private val holder: FileSourceHolder,
) : suspend () -> MutableMapWrapper {
    override suspend fun invoke(): MutableMapWrapper {
        try {
            return holder.file.inputStream().use {
                MapReader.read(it)
            }
        } catch (mapper: FileNotFoundException) {
            // Ignored.
        }
        // 打开失败时，若文件确实存在则再读一次，否则返回空配置
        if (holder.file.exists()) {
            try {
                return holder.file.inputStream().use {
                    MapReader.read(it)
                }
            } catch (e: Exception) {
                // If the retry fails again with not-found, the result of diagnoseFileNotFound for
                // the parent directory is thrown instead; other errors propagate unchanged.
                throw if (e is FileNotFoundException) diagnoseFileNotFound(holder.file.parent, e) else e
            }
        }
        return MutableMapWrapper(true)
    }
}
