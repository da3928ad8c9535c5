/*
 * Coroutine body that empties one audio directory. It resolves the directory through
 * FileRepository.audioDirectory with the repository's context and the captured file name, then
 * deletes each entry listed in it. The body has no suspension points, so invoke builds a fresh
 * instance with create and runs it straight through.
 */
package agents;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.io.File;

public final class CacheDirClearer extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepository this$0;
    public final String $fileName;

    public CacheDirClearer(FileRepository fileRepository, String fileName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fileRepository;
        this.$fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheDirClearer(this.this$0, this.$fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheDirClearer) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // listFiles returns null when the path is missing, is not a directory or cannot be read.
        // In that case nothing is deleted and the body returns null instead of Unit. Only direct
        // children are handled, and the boolean returned by delete is not read.
        File[] fileArrListFiles = this.this$0.audioDirectory(this.this$0.getContext(), this.$fileName).listFiles();
        Unit unit = null;
        if (fileArrListFiles != null) {
            for (File file : fileArrListFiles) {
                file.delete();
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
