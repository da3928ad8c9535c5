/*
 * Coroutine body that removes one named entry from the audio directory that
 * FileRepository.audioDirectory resolves from the repository's context and the captured file name.
 * invoke creates a fresh instance for each call, runs the body straight through, and returns Unit
 * whatever the body produced.
 */
package agents;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.io.File;

public final class CacheFileDeleter extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepository this$0;
    public final String $fileName;
    public final String $entryName;

    public CacheFileDeleter(FileRepository fileRepository, String fileName, String entryName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fileRepository;
        this.$fileName = fileName;
        this.$entryName = entryName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheFileDeleter(this.this$0, this.$fileName, this.$entryName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheFileDeleter cacheFileDeleter = (CacheFileDeleter) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cacheFileDeleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        File file = this.this$0.audioDirectory(this.this$0.getContext(), this.$fileName);
        // The entry name is resolved relative to that directory. A missing entry is skipped, and
        // the boolean from delete is not read, so a removal that fails still ends with Unit.
        File file2 = new File(file, this.$entryName);
        if (file2.exists()) {
            file2.delete();
        }
        return Unit.INSTANCE;
    }
}
