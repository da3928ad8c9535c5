/*
 * Coroutine body that builds the absolute path of a named entry inside the audio directory
 * resolved by FileRepository.audioDirectory for the captured file name. invoke creates a fresh
 * instance and returns that path as a String.
 */
package agents;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.io.File;

public final class CacheFilePathLookup extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepository this$0;
    public final String $fileName;
    public final String $entryName;

    public CacheFilePathLookup(FileRepository fileRepository, String fileName, String entryName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fileRepository;
        this.$fileName = fileName;
        this.$entryName = entryName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheFilePathLookup(this.this$0, this.$fileName, this.$entryName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFilePathLookup) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No file system check happens here: getAbsolutePath only joins path parts. The path is
        // therefore returned whether or not the entry or its directory exists, so callers must
        // check existence themselves.
        return new File(this.this$0.audioDirectory(this.this$0.getContext(), this.$fileName), this.$entryName).getAbsolutePath();
    }
}
