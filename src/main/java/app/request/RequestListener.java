/*
 * Callbacks a request receives for errors, final results and progress updates.
 */
package app.request;

public interface RequestListener {
    void onError(Object error);
    void onComplete(Object result);
    void onProgress(Object progress);
}
