/*
 * Coroutine body that recreates a fota file by name through FotaRepository and returns the File.
 * create copies the repository and file name into a fresh instance for each start, and invoke runs
 * that instance at once with Unit. The work has no suspension point: it deletes any existing file,
 * makes the parent directories, creates an empty file, and turns an IOException into an
 * IllegalStateException.
 */
package app.fota;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.IOException;

public final class FotaFileCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fileName;
    public final FotaRepository this$0;

    public FotaFileCreator(FotaRepository fotaRepository, String fileName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fotaRepository;
        this.$fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FotaFileCreator(this.this$0, this.$fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FotaFileCreator) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no file work starts in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Recreates an empty file, making sure its parent directories exist
            File resolveFile = FotaRepository.resolveFile(this.this$0, this.$fileName, true);
            // The results of delete and mkdirs are not checked. A file that does not exist yet is
            // no error here, and a missing parent is created before createNewFile.
            resolveFile.delete();
            File parentFile = resolveFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            resolveFile.createNewFile();
            return resolveFile;
        } catch (IOException e) {
            throw new IllegalStateException("Error creating fota file!", e);
        }
    }
}
