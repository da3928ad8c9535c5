package ixmelin;

import app.command.CommandDescriptor;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for IxmeLinManifestFetcher.resolveIxmeLin. The iterator, index, counters
 * and pending collection keep its loop position across suspensions.
 */
public final class LanguageListContinuation extends ContinuationImpl {
    public int count;
    public boolean ready;
    public VoiceLanguage language;
    public Iterator iterator;
    public Object result;
    public int label;
    public final IxmeLinManifestFetcher owner;
    public Collection pending;
    public int index;
    public List languages;
    public int total;
    public CommandDescriptor current;

    public LanguageListContinuation(IxmeLinManifestFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resume value and sets the sign bit of label, then calls resolveIxmeLin
        // again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveIxmeLin(false, null, this);
    }
}
