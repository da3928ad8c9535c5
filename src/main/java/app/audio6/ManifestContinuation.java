/*
 * Continuation state for a suspended AudioModel.loadManifest call. It keeps a model and manifest
 * across the suspension and calls loadManifest again with itself on resume.
 */
package app.audio6;

import agent.AudioAppManifest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ManifestContinuation extends ContinuationImpl {
    public final AudioModel owner;
    public AudioModel manifestOwner;
    public AudioAppManifest manifest;
    public Object result;
    public int label;

    public ManifestContinuation(AudioModel audioModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the state in the low bits is kept; for example, 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadManifest(null, this);
    }
}
