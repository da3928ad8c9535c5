/*
 * Decodes one packet of segmented bitmap subtitle data into image cues. decode first inflates zlib
 * input when it is present, then walks the length-prefixed segments. Palette, bitmap object and
 * composition segments fill the reused CueBuilder, and an end segment of type 128 turns what was
 * gathered into a Cue with an ARGB bitmap, then resets the builder. Cues from every completed
 * display set in the packet are returned together, in order.
 */
package subtitle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import media.SimpleSubtitle;
import parsing.ParsableBytes;
import pgs.CueBuilder;
import text.Cue;
import text.Subtitle;
import text.SubtitleDecoderBase;
import util.Util;

public final class PgsSubtitleDecoder extends SubtitleDecoderBase {

    /**
     * Reused across calls and reset at the start of each decode, so no partial display set carries
     * over between packets.
     */
    public final CueBuilder composition = new CueBuilder(1);
    public Inflater inflater;
    public final ParsableBytes input = new ParsableBytes();
    public final ParsableBytes output = new ParsableBytes();

    @Override
    public final Subtitle decode(int i, byte[] bArr, boolean z) {
        ArrayList arrayList = new ArrayList();
        ParsableBytes wrapData = input;
        // The first argument is the count of bytes in bArr to parse, as the wrap over output's
        // limit below shows.
        wrapData.wrap(i, bArr);
        // A leading 0x78 byte marks zlib-compressed data.
        if (wrapData.bytesLeft() > 0 && (wrapData.data[wrapData.position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // Input is switched to the inflated bytes only when maybeInflate reports success;
            // otherwise the raw bytes are parsed as they are.
            if (Util.maybeInflate(wrapData, this.output, this.inflater)) {
                byte[] data = this.output.data;
                input.wrap(this.output.limit, data);
            }
        }
        CueBuilder builder = this.composition;
        builder.planeWidth = 0;
        builder.planeHeight = 0;
        builder.bitmapX = 0;
        builder.bitmapY = 0;
        builder.bitmapWidth = 0;
        builder.bitmapHeight = 0;
        ParsableBytes bitmapData = (ParsableBytes) builder.bitmapData;
        bitmapData.reset(0);
        builder.colorsSet = false;
        // Each segment starts with a 3-byte header: a type byte and a 16-bit length. Fewer than 3
        // bytes left ends the loop.
        while (input.bytesLeft() >= 3) {
            int limit = input.limit;
            int segmentType = input.readUnsignedByte();
            int segmentLength = input.readUnsignedShort();
            int segmentEnd = input.position + segmentLength;
            Cue cue;
            // A segment that runs past the data is dropped, and the position jumps to the limit,
            // which ends the loop.
            if (segmentEnd > limit) {
                input.setPosition(limit);
                cue = null;
            } else {
                int[] colors = builder.colors;
                if (segmentType != 128) {
                    switch (segmentType) {
                        case 20: {
                            // Palette definition
                            if (segmentLength % 5 != 2) {
                                break;
                            }
                            input.skipBytes(2);
                            // Entries not listed in this segment become 0, a fully transparent
                            // color.
                            Arrays.fill(colors, 0);
                            int entryCount = segmentLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int entryId = input.readUnsignedByte();
                                int luma = input.readUnsignedByte();
                                int chromaRed = input.readUnsignedByte();
                                int chromaBlue = input.readUnsignedByte();
                                int alpha = input.readUnsignedByte();
                                // d is luma, and d2 and d3 are the two chroma values centered on
                                // 0. Each channel is clamped to 0-255, so Y=128 with both chroma
                                // at 128 gives gray 128,128,128, with alpha in the top byte.
                                double d = luma;
                                double d2 = chromaRed - 128;
                                double d3 = chromaBlue - 128;
                                // YCbCr to ARGB
                                colors[entryId] = Util.constrain((int) (1.402 * d2 + d), 0, 255) << 16 | alpha << 24
                                        | Util.constrain((int) (d - 0.34414 * d3 - d2 * 0.71414), 0, 255) << 8
                                        | Util.constrain((int) (d3 * 1.772 + d), 0, 255);
                            }
                            builder.colorsSet = true;
                            break;
                        }
                        case 21: {
                            // Bitmap object data
                            if (segmentLength < 4) {
                                break;
                            }
                            // A flags byte follows the 3 skipped bytes, and remaining counts the
                            // bytes left after these 4.
                            input.skipBytes(3);
                            int remaining = segmentLength - 4;
                            // Bit 0x80 marks a fragment that also carries a 3-byte data length
                            // plus a 16-bit width and height. That length includes the 4 size
                            // bytes, so segment length 111 with data length 104 sizes the buffer
                            // to 100 and leaves 111 - 11 = 100 bytes to copy.
                            if ((input.readUnsignedByte() & 128) != 0) {
                                if (remaining < 7) {
                                    break;
                                }
                                int dataLength = input.readUnsignedInt24();
                                if (dataLength < 4) {
                                    break;
                                }
                                builder.bitmapWidth = input.readUnsignedShort();
                                builder.bitmapHeight = input.readUnsignedShort();
                                dataLength -= 4;
                                bitmapData.reset(dataLength);
                                remaining = segmentLength - 11;
                            }
                            // Fragments without the flag append at the buffer's current position.
                            // Only what fits up to the limit is copied, and the rest is skipped by
                            // the final setPosition.
                            int position = bitmapData.position;
                            int dataLimit = bitmapData.limit;
                            if (position < dataLimit && remaining > 0) {
                                int min = Math.min(remaining, dataLimit - position);
                                input.readBytes(position, min, bitmapData.data);
                                bitmapData.setPosition(position + min);
                            }
                            break;
                        }
                        case 22:
                            // Presentation composition
                            if (segmentLength < 19) {
                                break;
                            }
                            // This needs 19 bytes: plane width and height, 11 skipped bytes, then
                            // the bitmap's x and y (2 + 2 + 11 + 2 + 2).
                            builder.planeWidth = input.readUnsignedShort();
                            builder.planeHeight = input.readUnsignedShort();
                            input.skipBytes(11);
                            builder.bitmapX = input.readUnsignedShort();
                            builder.bitmapY = input.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // End of display set: build the cue from the collected data.
                    int dataLimit;
                    // A cue is built only when the plane and bitmap sizes are non-zero, the bitmap
                    // buffer is non-empty and completely filled, a palette was set, and width
                    // times height fits an int. Otherwise the set yields nothing.
                    if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0
                            && builder.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0
                            && bitmapData.position == dataLimit && builder.colorsSet
                            && (long) builder.bitmapWidth * builder.bitmapHeight <= Integer.MAX_VALUE) {
                        bitmapData.setPosition(0);
                        int pixelCount = builder.bitmapWidth * builder.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixel = 0;
                        // Run-length encoded pixel data
                        while (pixel < pixelCount && bitmapData.bytesLeft() > 0) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int next;
                            // A non-zero byte is one pixel of that palette index. A 0 byte
                            // introduces a run described by a flags byte, and a flags byte of 0
                            // sets no pixels.
                            if (colorIndex != 0) {
                                next = pixel + 1;
                                pixels[pixel] = colors[colorIndex];
                            } else {
                                int runFlags = bitmapData.readUnsignedByte();
                                if (runFlags == 0) {
                                    continue;
                                }
                                // Bit 0x40 widens the length to 14 bits with the next byte. Bit
                                // 0x80 adds a palette index byte; without it the run uses color 0.
                                // For example, 00 85 07 gives 5 pixels of palette entry 7, and 00
                                // 03 gives 3 transparent pixels.
                                int runLength = (runFlags & 0x40) == 0
                                        ? runFlags & 0x3f
                                        : (runFlags & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int color = (runFlags & 0x80) == 0 ? 0 : colors[bitmapData.readUnsignedByte()];
                                // Runs are cut at pixelCount, so an overlong run cannot write past
                                // the array.
                                next = Math.min(runLength + pixel, pixelCount);
                                Arrays.fill(pixels, pixel, next, color);
                            }
                            pixel = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = builder.bitmapX;
                        float planeWidth = builder.planeWidth;
                        float bitmapY = builder.bitmapY;
                        float planeHeight = builder.planeHeight;
                        float widthFraction = builder.bitmapWidth / planeWidth;
                        float heightFraction = builder.bitmapHeight / planeHeight;
                        // Placement is passed as fractions of the plane. For example, a 960x120
                        // bitmap at (480, 900) on a 1920x1080 plane gives 900/1080 ≈ 0.833, 0.25,
                        // a width of 0.5 and a height of 120/1080 ≈ 0.111.
                        cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    } else {
                        cue = null;
                    }
                    // The builder is cleared after every end segment, whether or not a cue was
                    // made, so the next display set starts empty.
                    builder.planeWidth = 0;
                    builder.planeHeight = 0;
                    builder.bitmapX = 0;
                    builder.bitmapY = 0;
                    builder.bitmapWidth = 0;
                    builder.bitmapHeight = 0;
                    bitmapData.reset(0);
                    builder.colorsSet = false;
                }
                // Moving to segmentEnd skips whatever a handler did not read, including segments
                // it rejected or ignored.
                input.setPosition(segmentEnd);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // Input with no complete display set gives an empty, unmodifiable list.
        return new SimpleSubtitle(8, Collections.unmodifiableList(arrayList), false);
    }

}
