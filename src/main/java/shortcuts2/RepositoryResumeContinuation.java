/*
 * Keeps the suspended state of the repository's getPredefinedButtonMap, with state as the resume
 * label and result as the resumed value. invokeSuspend re-enters that method with this frame so it
 * continues past its suspension point.
 */
package shortcuts2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {
    public final ShortcutsRepository repository;
    public int state;
    public Object result;

    public RepositoryResumeContinuation(ShortcutsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting.
        state |= Integer.MIN_VALUE;
        return repository.getPredefinedButtonMap(this);
    }
}
