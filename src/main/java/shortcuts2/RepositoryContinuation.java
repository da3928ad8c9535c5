/*
 * Keeps the suspended state of the repository's mapButtonsToShortcuts. assigned holds its list
 * across suspension, state holds the resume label, and result holds the resumed value.
 * invokeSuspend re-enters that method with this frame.
 */
package shortcuts2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RepositoryContinuation extends ContinuationImpl {
    public final ShortcutsRepository repository;
    public List assigned;
    public int state;
    public Object result;

    public RepositoryContinuation(ShortcutsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting.
        state |= Integer.MIN_VALUE;
        return repository.mapButtonsToShortcuts(null, this);
    }
}
