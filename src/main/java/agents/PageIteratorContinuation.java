/*
 * Resume point for FileRepository.cleanupStuckDownloads. It stores the resumed value, sets the
 * sign bit of label to mark a resumption, and re-enters cleanupStuckDownloads with itself.
 */
package agents;

import files.FileInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class PageIteratorContinuation extends ContinuationImpl {
    /**
     * The Iterator, FileInfo and two int fields are not written in this class. They are left for
     * cleanupStuckDownloads to fill and read across a suspension.
     */
    public Iterator currentEntry;
    public FileInfo currentPage;
    public int iterator;
    public int pageIndex;
    public Object result;
    public int label;
    public final FileRepository this$0;

    public PageIteratorContinuation(FileRepository fileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cleanupStuckDownloads(this);
    }
}
