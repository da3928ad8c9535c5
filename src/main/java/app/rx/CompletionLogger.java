/*
 * Implements an RxJava Action that writes one debug line through SdkLog when run: the stored label
 * followed by "completed" or "disposed", as chosen by the variant number.
 */
package app.rx;

import com.rentenia.sdk.android.logger.SdkLog;

import io.reactivex.rxjava3.functions.Action;

public final class CompletionLogger implements Action {

    public final int variant;
    public final String label;

    public CompletionLogger(String str, int variant) {
        this.variant = variant;
        this.label = str;
    }

    @Override
    public final void run() {
        // Variants 0 and 3 log "completed"; 1, 2 and any other value log "disposed". For example,
        // label "sync" with variant 3 logs "sync completed".
        switch (this.variant) {
            case 0:
                SdkLog.INSTANCE.d(this.label + " completed");
                return;
            case 1:
                SdkLog.INSTANCE.d(this.label + " disposed");
                return;
            case 2:
                SdkLog.INSTANCE.d(this.label + " disposed");
                return;
            case 3:
                SdkLog.INSTANCE.d(this.label + " completed");
                return;
            default:
                SdkLog.INSTANCE.d(this.label + " disposed");
                return;
        }
    }
}
