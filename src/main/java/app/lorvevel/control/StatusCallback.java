/*
 * Receives a flow's final status code together with its result message.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

public interface StatusCallback {

    void onResult(LorvevelStatusCode status, LorvevelBaseMsg result);
}
