/*
 * Callback interface that receives a connection status as a plain int code.
 */
package app.lorvevel.control;

public interface StatusListener {
    void onStatusChanged(int status);
}
