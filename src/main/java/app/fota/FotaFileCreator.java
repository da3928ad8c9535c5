package app.fota;

import app.coroutines.CoroutineScope;
import app.function.Function2;

import androidx.room.b0_2;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import stdlib.Unit;

import suspension.SuspendLambda;

import java.io.File;
import java.io.IOException;

/**
 * Coroutine body that recreates the named fota file. create() builds a fresh instance for each
 * run, so invoke() never reuses an earlier run's state.
 */
public final class FotaFileCreator extends SuspendLambda implements Function2 {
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
        b0_2.H(obj);
        try {
            // Recreates an empty file, making sure its parent directories exist
            File resolveFile = FotaRepository.resolveFile(this.this$0, this.$fileName, true);
            resolveFile.delete();
            File parentFile = resolveFile.getParentFile();
            if (parentFile != null) {
                // mkdirs must run before createNewFile, which throws IOException when the parent
                // directory does not exist.
                parentFile.mkdirs();
            }
            resolveFile.createNewFile();
            return resolveFile;
        } catch (IOException e) {
            // Any IO failure is rethrown as an unchecked IllegalStateException, so callers never
            // handle a checked exception.
            throw new IllegalStateException("Error creating fota file!", e);
        }
    }
}
