/*
 * Creates a DecodeSession for any input. Each session gets the input's source, the options, the
 * shared Semaphore and a Precision.
 */
package app.image2;

import decode.DecodeInput;
import options.DecodeOptions;
import kotlinx.coroutines.sync.Semaphore;

public final class SourceDecoderFactory implements DecoderFactory {
    /**
     * Despite its name, this holds the Semaphore that every session created here receives.
     */
    public final Semaphore fileSystem;
    /**
     * Handed unchanged to each session as its Precision.
     */
    public final Precision options;

    public SourceDecoderFactory(Semaphore decodeLimiter, Precision precision) {
        this.fileSystem = decodeLimiter;
        this.options = precision;
    }

    @Override
    public final Decoder2 create(DecodeInput input, DecodeOptions decodeOptions) {
        // Never inspects the input and never returns null, unlike ImageDecoderFactory. Each call
        // yields a new session.
        return new DecodeSession(input.source, decodeOptions, this.fileSystem, this.options);
    }
}
