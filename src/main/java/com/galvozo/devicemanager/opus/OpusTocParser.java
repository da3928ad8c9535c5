package com.galvozo.devicemanager.opus;

/**
 * Parse a TOC byte of a Opus packet.
 */
public class OpusTocParser {
    /**
     * Enum representing the modes for coding the audio signal.
     */
    public enum CodingMode {
        SILK_ONLY,
        HYBRID,
        CELT_ONLY
    }

    /**
     * Enum representing the mode for counting frames.
     */
    public enum FrameCountMode {
        SINGLE_FRAME,
        TWO_EQUAL_FRAMES,
        TWO_UNEQUAL_FRAMES,
        ARBITRARY_FRAMES
    }

    public enum AudioBandwidth {
        NB(8000), // Narrowband
        MB(12000), // Mediumband
        WB(16000), // Wideband
        SWB(24000), // Super Wideband
        FB(48000); // Fullband

        public final int sampleRate;

        AudioBandwidth(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public int getSampleRate() {
            return sampleRate;
        }
    }

    /**
     * Class representing the Opus TOC byte and its parsed fields.
     */
    public static class OpusToc {
        public final int toc;
        public final int configNumber;
        public final boolean isStereo;
        public final FrameCountMode frameCountMode;
        public final CodingMode codingMode;
        public final AudioBandwidth bandwidth;
        public final int frameLengthMs;

        public OpusToc(int toc, int configNumber, boolean isStereo, FrameCountMode frameCountMode, CodingMode codingMode, AudioBandwidth bandwidth, int frameLengthMs) {
            this.toc = toc;
            this.configNumber = configNumber;
            this.isStereo = isStereo;
            this.frameCountMode = frameCountMode;
            this.codingMode = codingMode;
            this.bandwidth = bandwidth;
            this.frameLengthMs = frameLengthMs;
        }
    }

    /**
     * Parses the TOC byte of an Opus packet.
     *
     * @param tocByte The TOC byte as a byte.
     * @return An OpusToc object containing the parsed fields.
     */
    public static OpusToc parse(byte tocByte) {
        // Masking stops sign extension: byte 0xF8 becomes 248, not -8.
        int toc = tocByte & 0xFF; // Convert to unsigned int
        // Top five bits give config 0 to 31; for 0xF8 this is 31, with the stereo bit 0 and frame
        // code 0.
        int configNumber = (toc >> 3) & 0x1F;
        boolean isStereo = (((toc >> 2) & 0x01) == 1);
        // Indexes by declaration order, so FrameCountMode must stay listed in code order 0 to 3.
        FrameCountMode frameCountMode = FrameCountMode.values()[toc & 0x03];

        CodingMode codingMode;
        // Ranges are 0 to 11 SILK, 12 to 15 hybrid, 16 to 31 CELT.
        if (configNumber <= 11) {
            codingMode = CodingMode.SILK_ONLY;
        } else if (configNumber <= 15) {
            codingMode = CodingMode.HYBRID;
        } else {
            codingMode = CodingMode.CELT_ONLY;
        }

        AudioBandwidth bandwidth;
        if (configNumber <= 3) {
            bandwidth = AudioBandwidth.NB; // 0, 1, 2, 3
        } else if (configNumber <= 7) {
            bandwidth = AudioBandwidth.MB; // 4, 5, 6, 7
        } else if (configNumber <= 11) {
            bandwidth = AudioBandwidth.WB; // 8, 9, 10, 11
        } else if (configNumber <= 13) {
            bandwidth = AudioBandwidth.SWB; // 12, 13
        } else if (configNumber <= 15) {
            bandwidth = AudioBandwidth.FB; // 14, 15
        } else {
            // For CELT-only modes (16-31), bandwidth can vary
            int celtConfig = configNumber - 16;
            // CELT configs come in groups of four and skip mediumband, so 20 to 23 map to
            // wideband.
            if (celtConfig <= 3) {
                bandwidth = AudioBandwidth.NB; // 16, 17, 18, 19
            } else if (celtConfig <= 7) {
                bandwidth = AudioBandwidth.WB; // 20, 21, 22, 23
            } else if (celtConfig <= 11) {
                bandwidth = AudioBandwidth.SWB; // 24, 25, 26, 27
            } else {
                bandwidth = AudioBandwidth.FB; // 28, 29, 30, 31
            }
        }

        // Determine the frame length based on the configuration number
        int frameLengthMs = 0;
        if (configNumber <= 11) {
            // SILK-only modes can have 10, 20, 40, or 60 ms frame lengths
            int frameLengthsMs[] = {10, 20, 40, 60};
            // config % 4 picks within a group of four: config 9 gives 20 ms.
            frameLengthMs = frameLengthsMs[configNumber % 4];
        } else if (configNumber <= 15) {
            // Hybrid modes can have 10 or 20 ms frame lengths
            frameLengthMs = (configNumber % 2 == 0) ? 10 : 20;
        } else {
            // CELT-only modes can have 2.5, 5, 10, or 20 ms frame lengths
            int frameLengthsMs[] = {2, 5, 10, 20}; // 2.5 ms approximated to 2 ms
            // Because the field is an int, 2.5 ms is stored as 2: config 16 gives 2, config 31
            // gives 20.
            frameLengthMs = frameLengthsMs[(configNumber - 16) % 4];
        }

        return new OpusToc(toc, configNumber, isStereo, frameCountMode, codingMode, bandwidth, frameLengthMs);
    }
}
