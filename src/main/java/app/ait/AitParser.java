package app.ait;

import J3.BitReader;

import M2.CommandFallback;
import M2.ProgressCallback;

import P2.ByteReader;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import m2.UnitConverter;

import u3.DecoderInput;

import w3.MessageEntry;

/**
 * Type 0 parses AIT sections; any other type decodes a single MessageEntry from the buffer.
 */
public final class AitParser extends UnitConverter {
    public final int type;

    public AitParser(int type) {
        super();
        this.type = type;
    }

    /**
     * Fields are read in wire order: two strings, two longs, then every byte left up to the limit
     * as payload, which is empty if none remain.
     */
    public static MessageEntry readEntry(ByteReader reader) {
        String label = reader.readString();
        // Here and below, this throws NullPointerException at once if readString returned null.
        label.getClass();
        String value = reader.readString();
        value.getClass();
        long duration = reader.readLong();
        long id = reader.readLong();
        byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new MessageEntry(label, value, duration, id, payload);
    }

    @Override
    public final CommandFallback decode(DecoderInput input, ByteBuffer buffer) {
        switch (type) {
            case 0:
                {
                    byte tableId = buffer.get();
                    CommandFallback result = null;
                    // Only sections with table id 116 carry AIT entries
                    if (tableId == 116) {
                        byte[] data = buffer.array();
                        int limit = buffer.limit();
                        BitReader reader = new BitReader(limit, data, (byte) 0, 2);
                        // Skips the table id byte and the four bits before the 12-bit section
                        // length.
                        reader.skipBits(12);
                        int sectionLength = reader.readBits(12);
                        // The section length counts from the byte after it, and the last 4 bytes
                        // (the CRC) are left out. For example, length 60 read at byte 3 ends the
                        // entries at byte 59.
                        int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                        // Skips the fixed header fields up to the common descriptor loop length,
                        // then that loop itself.
                        reader.skipBits(44);
                        reader.skipBytes(reader.readBits(12));
                        // These 16 bits hold the application loop length; the loop below is
                        // bounded by sectionEnd instead.
                        reader.skipBits(16);
                        ArrayList<ProgressCallback> entries = new ArrayList<>();
                        while (reader.getBytePosition() < sectionEnd) {
                            // Skips the 48-bit application identifier.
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
                                // getBytePosition works in bytes but setPosition takes bits, hence
                                // the *8 below.
                                int descriptorEnd = reader.getBytePosition() + descriptorLength;
                                if (descriptorTag == 2) {
                                    int protocolId = reader.readBits(16);
                                    reader.skipBits(8);
                                    // Only protocol id 3 supplies a URL base; if several appear,
                                    // the last one wins.
                                    if (protocolId == 3) {
                                        while (reader.getBytePosition() < descriptorEnd) {
                                            int prefixLength = reader.readBits(8);
                                            Charset charset = StandardCharsets.US_ASCII;
                                            byte[] prefixBytes = new byte[prefixLength];
                                            reader.readBytes(prefixLength, prefixBytes);
                                            urlPrefix = new String(prefixBytes, charset);
                                            // Extension URLs are counted and skipped; only the
                                            // base is kept.
                                            int extensionCount = reader.readBits(8);
                                            for (int index = 0; index < extensionCount; index++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                    }
                                } else if (descriptorTag == 21) {
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] suffixBytes = new byte[descriptorLength];
                                    reader.readBytes(descriptorLength, suffixBytes);
                                    urlSuffix = new String(suffixBytes, charset);
                                }
                                // Jumps to the declared end, so unread or unknown descriptor bytes
                                // never shift the next tag.
                                reader.setPosition(descriptorEnd * 8);
                            }
                            reader.setPosition(loopEnd * 8);
                            // An application is kept only when both URL parts were found;
                            // otherwise it is dropped.
                            if (urlPrefix != null && urlSuffix != null) {
                                String url = urlPrefix.concat(urlSuffix);
                                entries.add(new AitEntry(controlCode, url));
                            }
                        }
                        // Null is returned for other tables and for sections with no complete URL.
                        if (!entries.isEmpty()) {
                            result = new CommandFallback(entries);
                        }
                    }
                    return result;
                }
            default:
                {
                    ProgressCallback[] entries = {readEntry(new ByteReader(buffer.array(), buffer.limit()))};
                    return new CommandFallback(entries);
                }
        }
    }
}
