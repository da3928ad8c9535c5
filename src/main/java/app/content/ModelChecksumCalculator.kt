/*
 * Computes an MD5 checksum of a model file, or of every file under a model folder, located through
 * FilesPathProvider, and returns it as lowercase hex. computeChecksum feeds all bytes into one
 * MessageDigest through updateDigest or updateDigestRecursive, so a whole folder yields a single
 * digest.
 */
package app.content

import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest

class ModelChecksumCalculator(private val filesPathProvider: FilesPathProvider) {
    fun computeChecksum(device: AppKitDeviceInfo, language: VoiceLanguage, version: VoiceVersion?, innerPath: String): String {
        val file: File = filesPathProvider.getModelFile(device, language, version, innerPath)
        val digest = MessageDigest.getInstance("MD5")
        // A missing path is not a directory, so it goes to updateDigest, where opening the stream
        // throws. For a folder, only file contents are hashed, in the order listFiles returns
        // them, and file names are not included.
        if (file.isDirectory) {
            updateDigestRecursive(file, digest)
        } else {
            updateDigest(file, digest)
        }

        val checksum = digest.digest()
        val hexChecksum = StringBuilder()
        // Each byte becomes two hex digits; %02x on a negative Byte adds 256 first, so -1 becomes
        // "ff", and the 16 digest bytes give 32 characters.
        for (b in checksum) {
            hexChecksum.append(String.format("%02x", b))
        }
        Logger2.instance.debug("Files | MD5 checksum: $hexChecksum. (path = ${file.path})")
        return hexChecksum.toString()
    }

    companion object {
        @Throws(IOException::class)
        fun updateDigest(file: File, digest: MessageDigest) {
            val url = file.toURI().toURL()
            val inputStream: InputStream = url.openStream()
            // DigestInputStream updates the digest with every byte read, so the loop only drains
            // the stream; use closes it along with the wrapped stream.
            DigestInputStream(inputStream, digest).use { digestInputStream ->
                val buffer = ByteArray(8 * 1024)
                while (digestInputStream.read(buffer) != -1) {
                    //NO-OP
                }
            }
        }

        @Throws(IOException::class)
        fun updateDigestRecursive(folder: File, digest: MessageDigest) {
            // listFiles returns null if the folder cannot be listed, and that case, like an empty
            // folder, adds nothing to the digest.
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        updateDigestRecursive(file, digest)
                    } else {
                        updateDigest(file, digest)
                    }
                }
            }
        }
    }
}
