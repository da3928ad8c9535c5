/*
 * Bridges asynchronous outcomes to a TaskCompleter. handleResult forwards a finished AsyncResult
 * as either a success value or a failure. apply turns any Throwable into an Exception before
 * failing the completer. Neither return value carries data.
 */
package app.io;

import core.Mapper2;
import kotlin.Unit;
import task.AsyncResult;
import task.TaskCompleter;
import task.TaskContinuation;

import java.util.Objects;

public final class ResultHandler implements Mapper2, TaskContinuation {
    public final TaskCompleter completer;
    public final int kind;

    @Override
    public Object handleResult(AsyncResult result) {
        // Both kind branches run identical steps, so kind does not change the outcome.
        switch(this.kind) {
            case 1:
                boolean success0 = result.isSuccess();
                TaskCompleter completer0 = this.completer;
                if(success0) {
                    completer0.succeed(result.getValue());
                    return null;
                }
                Exception exception0 = result.getException();
                // A failed result must carry an exception. A null one throws NullPointerException
                // here, before the completer is touched.
                Objects.requireNonNull(exception0);
                completer0.failWith(exception0);
                return null;
            default:
                boolean success1 = result.isSuccess();
                TaskCompleter completer1 = this.completer;
                if(success1) {
                    completer1.succeed(result.getValue());
                    return null;
                }
                Exception exception1 = result.getException();
                Objects.requireNonNull(exception1);
                completer1.failWith(exception1);
                return null;
        }
    }

    @Override
    public Object apply(Object arg) {
        Throwable error = (Throwable)arg;
        // Non-Exception throwables such as Errors are wrapped in RuntimeException, so fail always
        // receives an Exception. For example, an OutOfMemoryError reaches fail as the wrapper's
        // cause.
        boolean z = error instanceof Exception;
        TaskCompleter completer0 = this.completer;
        if(z) {
            completer0.fail(((Exception)error));
            return Unit.INSTANCE;
        }
        completer0.fail(new RuntimeException(error));
        return Unit.INSTANCE;
    }

    public ResultHandler(TaskCompleter completer0, int fallback) {
        this.kind = fallback;
        this.completer = completer0;
    }
}
