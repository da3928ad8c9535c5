/*
 * Decodes metadata buffers in one of two formats, chosen by the type given at construction. Type 0
 * parses a bit-packed section: it walks each record, builds a URL from a prefix and a suffix found
 * in the record's descriptors, and emits one AitEntry per record that has both, or null when none
 * qualify. Any other type reads a single EventMessage through readEntry.
 */
package app.ait;

import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.extractor.metadata.emsg.EventMessage;

public final class AitParser extends SimpleMetadataDecoder {
    public final int type;

    public AitParser(int type) {
        super();
        this.type = type;
    }

    /**
     * Reads two null-terminated strings, then two longs, and copies every remaining byte up to the
     * limit as the message payload.
     */
    public static EventMessage readEntry(ParsableByteArray reader) {
        String label = reader.readNullTerminatedString();
        // getClass throws NullPointerException on a null string, which stops parsing before any
        // later field is read.
        label.getClass();
        String value = reader.readNullTerminatedString();
        value.getClass();
        long duration = reader.readLong();
        long id = reader.readLong();
        byte[] payload = Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
        return new EventMessage(label, value, duration, id, payload);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer input, ByteBuffer buffer) {
        switch (type) {
            case 0:
                {
                    // This get advances the ByteBuffer's position, but the bit reader below starts
                    // at array offset 0, so its first 12 skipped bits include the table id byte.
                    byte tableId = buffer.get();
                    Metadata result = null;
                    // Only sections with table id 116 carry AIT entries
                    if (tableId == 116) {
                        byte[] data = buffer.array();
                        int limit = buffer.limit();
                        ParsableBitArray reader = new ParsableBitArray(data, limit);
                        reader.skipBits(12);
                        int sectionLength = reader.readBits(12);
                        // The end leaves out the section's last 4 bytes. The length is read when
                        // the reader is at byte 3, so a length of 100 gives sectionEnd = 3 + 100 -
                        // 4 = 99.
                        int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                        reader.skipBits(44);
                        // The 12-bit length just read is skipped as a byte count, passing over a
                        // length-prefixed block that is not used here.
                        reader.skipBytes(reader.readBits(12));
                        reader.skipBits(16);
                        ArrayList<Metadata.Entry> entries = new ArrayList<>();
                        // The record loop is bounded only by sectionEnd.
                        while (reader.getBytePosition() < sectionEnd) {
                            // Each record has 6 skipped bytes, an 8-bit control code, 4 skipped
                            // bits and a 12-bit length for its descriptor loop.
                            reader.skipBits(48);
                            int controlCode = reader.readBits(8);
                            reader.skipBits(4);
                            int loopLength = reader.readBits(12);
                            int loopEnd = reader.getBytePosition() + loopLength;
                            String urlPrefix = null;
                            String urlSuffix = null;
                            while (reader.getBytePosition() < loopEnd) {
                                int descriptorTag = reader.readBits(8);
                                int descriptorLength = reader.readBits(8);
                                int descriptorEnd = reader.getBytePosition() + descriptorLength;
                                // Only descriptor tag 2 with protocol id 3 yields a prefix, and
                                // only tag 21 yields a suffix. Descriptors with any other tag are
                                // skipped whole.
                                if (descriptorTag == 2) {
                                    int protocolId = reader.readBits(16);
                                    reader.skipBits(8);
                                    if (protocolId == 3) {
                                        while (reader.getBytePosition() < descriptorEnd) {
                                            int prefixLength = reader.readBits(8);
                                            Charset charset = StandardCharsets.US_ASCII;
                                            byte[] prefixBytes = new byte[prefixLength];
                                            reader.readBytes(prefixBytes, 0, prefixLength);
                                            urlPrefix = new String(prefixBytes, charset);
                                            // If several prefixes fit before descriptorEnd, each
                                            // one overwrites urlPrefix, so the last one wins. The
                                            // length-prefixed extensions after each prefix are
                                            // skipped.
                                            int extensionCount = reader.readBits(8);
                                            for (int index = 0; index < extensionCount; index++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                    }
                                } else if (descriptorTag == 21) {
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] suffixBytes = new byte[descriptorLength];
                                    reader.readBytes(suffixBytes, 0, descriptorLength);
                                    urlSuffix = new String(suffixBytes, charset);
                                }
                                // Jumping to the recorded end keeps the reader aligned even when a
                                // descriptor was read only partly or not at all.
                                reader.setPosition(descriptorEnd * 8);
                            }
                            reader.setPosition(loopEnd * 8);
                            // A record missing either part is dropped. Prefix "a/" with suffix "b"
                            // gives "a/b".
                            if (urlPrefix != null && urlSuffix != null) {
                                String url = urlPrefix.concat(urlSuffix);
                                entries.add(new AitEntry(controlCode, url));
                            }
                        }
                        // When no record qualifies, decode returns null rather than an empty
                        // Metadata.
                        if (!entries.isEmpty()) {
                            result = new Metadata(entries);
                        }
                    }
                    return result;
                }
            default:
                {
                    // Any other type wraps exactly one EventMessage, read from the buffer's
                    // backing array up to its limit.
                    Metadata.Entry[] entries = {readEntry(new ParsableByteArray(buffer.array(), buffer.limit()))};
                    return new Metadata(entries);
                }
        }
    }
}
