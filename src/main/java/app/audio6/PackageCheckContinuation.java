/*
 * Continuation state for a suspended AudioModel.initialize7 call. It keeps the manifest and
 * package name across the suspension and calls initialize7 again with itself when resumed.
 */
package app.audio6;

import agent.AudioAppManifest;

import android.content.pm.PackageManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class PackageCheckContinuation extends ContinuationImpl {
    public final AudioModel owner;
    public AudioAppManifest manifest;
    public String packageName;
    public Object result;
    public int label;

    public PackageCheckContinuation(AudioModel audioModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) throws PackageManager.NameNotFoundException {
        this.result = obj;
        // Top bit added, low state bits kept, as in the other continuations here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize7(null, this);
    }

}
