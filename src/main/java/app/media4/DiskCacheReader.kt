package app.media4

import java.io.FileNotFoundException
import java.io.InputStream

class DiskCacheReader<D>(
    private val cache: DiskCache<D>
) {
    /**
     * A missing file yields the codec's default value. If the file exists but still cannot be
     * read, the error is rethrown, with a FileNotFoundException mapped using the parent directory.
     */
    suspend fun read(): D {
        val file = cache.file
        val codec = cache.codec

        suspend fun InputStream.decode(): D {
            return use { input ->
                codec.read(input)
            }
        }

        // 1) See if file can be read from disk.
        try {
            // Opening the file first avoids an exists() check when the file is present.
            return file.inputStream().decode()
        } catch (exception: FileNotFoundException) {
            // Nothing more to do here.
        }

        // 2) See if file does not exist.
        if (!file.exists()) {
            return codec.defaultValue
        }

        // 3) Try again reading from disk.
        try {
            return file.inputStream().decode()
        } catch (exception: Exception) {
            // Map FileNotFoundException using the parent directory.
            throw if (exception is FileNotFoundException) {
                FileErrorMapper.map(file.parent, exception)
            } else {
                // Rethrow other errors.
                exception
            }
        }
    }
}
