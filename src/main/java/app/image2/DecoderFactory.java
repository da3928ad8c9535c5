/*
 * Builds a Decoder2 from a decode input and its options. The ImageDecoderFactory implementation
 * returns null when it cannot handle the input.
 */
package app.image2;

import decode.DecodeInput;
import options.DecodeOptions;

public interface DecoderFactory {
    Decoder2 create(
            DecodeInput decodeRequest,
            DecodeOptions decoderScope);
}
