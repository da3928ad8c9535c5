/*
 * Coroutine body that reports, as a boxed Boolean, whether a named entry exists inside the audio
 * directory that FileRepository.audioDirectory resolves for the captured file name. create copies
 * the three captured values into a fresh instance, and invoke runs it at once and returns the
 * body's value.
 */
package agents;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.io.File;

public final class CacheFileExistsCheck extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepository this$0;
    public final String $fileName;
    public final String $entryName;

    public CacheFileExistsCheck(FileRepository fileRepository, String fileName, String entryName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fileRepository;
        this.$fileName = fileName;
        this.$entryName = entryName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheFileExistsCheck(this.this$0, this.$fileName, this.$entryName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFileExistsCheck) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // exists is true for a directory as well as for a file. It is false when the audio
        // directory itself is absent, because the child path cannot exist then either.
        return Boolean.valueOf(new File(this.this$0.audioDirectory(this.this$0.getContext(), this.$fileName), this.$entryName).exists());
    }
}
