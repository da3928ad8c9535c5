/*
 * Holds an abstract box with an integer flag set and a variant number, plus static helpers for
 * deleting a database file and turning an int into four characters. Subclasses supply all reading,
 * writing and size accessors. The base class only merges and tests flag bits, and picks how
 * toString renders the object from the variant, which is fixed at construction. The helpers share
 * no state with instances.
 */
package app.mp4

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.box.BoxData
import java.io.File

abstract class Mp4Box {
    private val variant: Int
    var flags: Int = 0

    open fun prepare(data: BoxData) {}
    abstract fun readFrom(data: BoxData)
    abstract fun readRange(data: BoxData, offset: Int, size: Int)
    abstract fun writeTo(data: BoxData)
    abstract fun writeRange(data: BoxData, offset: Int, size: Int)

    constructor(variant: Int) {
        this.variant = variant
    }

    constructor(flags: Int, variant: Int) {
        this.variant = variant
        this.flags = flags
    }

    /**
     * Bits are ORed in, so flags already set stay set; e.g. 0b0101 plus 0b0010 gives 0b0111.
     */
    open fun addFlags(flags: Int) {
        this.flags = flags or this.flags
    }

    abstract fun getCount(): Int

    /**
     * Whatever the variant, the result is true only when every bit of the argument is set, so an
     * argument of 0 always gives true.
     */
    open fun hasFlags(flags: Int): Boolean {
        return when (this.variant) {
            0 -> (this.flags and flags) == flags
            else -> (this.flags and flags) == flags
        }
    }

    abstract fun getOffset(): Int
    abstract fun getPayload(): Int
    abstract fun getType(): Int
    abstract fun getDataSize(): Int
    abstract fun getHeaderSize(): Int
    abstract fun getSize(): Int
    abstract fun getBytes(): ByteArray

    /**
     * Variants 3 and 4 print the flags as four characters, one per byte, most significant first;
     * any other variant uses the default object form.
     */
    override fun toString(): String {
        return when (this.variant) {
            3 -> fourCcToString(this.flags)
            4 -> toFourCcString(this.flags)
            else -> super.toString()
        }
    }

    companion object {
        // Deletes the database file unless it is in-memory or the name is blank
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // SQLite uses this name for a database with no file, so there is nothing to delete.
            if (fileName.equals(":memory:", ignoreCase = true)) {
                return
            }
            if (fileName.trim { it <= ' ' }.isEmpty()) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            try {
                // Any exception is logged and swallowed, so callers never see a failed delete.
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }

        // Each byte of the value becomes one character, most significant first
        @JvmStatic
        fun toFourCcString(type: Int): String {
            // e.g. 0x41424344 gives "ABCD"; a zero byte becomes the character with code 0, not a
            // skipped character.
            val versionStr = StringBuilder(4).append((type shr 24 and 255).toChar())
                .append((type shr 16 and 255).toChar())
                .append((type shr 8 and 255).toChar())
                .append((type and 255).toChar())
            return versionStr.toString()
        }

        @JvmStatic
        fun fourCcToString(flags: Int): String {
            return "" + (flags shr 24 and 255).toChar() + (flags shr 16 and 255).toChar() +
                (flags shr 8 and 255).toChar() + (flags and 255).toChar()
        }

        @JvmStatic
        fun getVersion(flags: Int): Int {
            // Only the top byte is kept, so the result is in 0..255; e.g. 0x01000000 gives 1.
            return flags shr 24 and 255
        }
    }
}
