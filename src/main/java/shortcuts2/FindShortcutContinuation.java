/*
 * Keeps the suspended state of the repository's insertTouchControls. key, list and iterator hold
 * its place across suspension, and result holds the value it resumed with.
 */
package shortcuts2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class FindShortcutContinuation extends ContinuationImpl {
    public final ShortcutsRepository repository;
    public String key;
    /**
     * Resume label for insertTouchControls; the separate state field is not the one flagged on
     * resume.
     */
    public int state2;
    public Object result;
    public int state;
    public List list;
    public Iterator iterator;

    public FindShortcutContinuation(ShortcutsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting.
        state2 |= Integer.MIN_VALUE;
        return repository.insertTouchControls(null, null, null, this);
    }
}
