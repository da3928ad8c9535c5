/*
 * Extends BaseViewModel with one EventChannel per instance, held in listeners.
 */
package app.ui4;

import channel.EventChannel;

public class ObservableBaseFragment extends BaseViewModel {
    public final EventChannel listeners = new EventChannel();
}
