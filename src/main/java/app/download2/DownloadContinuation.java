/*
 * A coroutine continuation for FileDownloadWorker.downloadFile: it keeps the worker plus slots for
 * the url, progress holder, result and resume state across suspension, and re-enters downloadFile
 * with itself when resumed.
 */
package app.download2;

import com.rentenia.feature.rentanex.data.worker.FileDownloadWorker;

import app.voice.prompts.FileRepositoryHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public final FileDownloadWorker worker;
    public String url;
    public Object result;
    public int resumeState;

    public FileRepositoryHolder progress;

    public DownloadContinuation(FileDownloadWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value before re-entry, so it is on this object when downloadFile
        // runs.
        this.result = result;
        // Flags the call as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return worker.downloadFile(this);
    }
}
