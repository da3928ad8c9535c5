/*
 * Unpacks a zip file into a destination folder, dropping each entry's first path segment so a
 * top-level folder's contents land directly in it.
 */
package app.content

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipExtractor {
    fun unzip(sourceFile: File, destDir: File) {
        FileInputStream(sourceFile).use { fis ->
            ZipInputStream(fis).use { zis ->
                var entry: ZipEntry?
                while (zis.nextEntry.also { entry = it } != null) {
                    // For example root/a/b.txt becomes a/b.txt; a name with no slash leaves an
                    // empty list, and reduce then throws.
                    val entryName = entry!!.name.split("/").toMutableList().apply {
                        removeAt(0)
                    }.reduce { acc, s -> acc + "/" + s }

                    val newFile = File(destDir, entryName)
                    // Skip entries whose path would resolve outside the destination directory
                    val destPath = destDir.canonicalPath
                    val newPath = newFile.canonicalPath
                    // A top-level entry such as root/ becomes an empty name that resolves to the
                    // destination itself, which the equality check admits.
                    if (newPath != destPath && !newPath.startsWith(destPath + File.separator)) {
                        zis.closeEntry()
                        continue
                    }
                    if (entry!!.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // Existing files are overwritten; the parent folder must already exist,
                        // for example from an earlier directory entry, or opening the stream
                        // fails.
                        BufferedOutputStream(FileOutputStream(newFile)).use { bos ->
                            zis.copyTo(bos)
                        }
                    }
                    zis.closeEntry()
                }
            }
        }
    }
}
