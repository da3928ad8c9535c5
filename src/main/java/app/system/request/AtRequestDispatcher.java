/*
 * Function object that binds a provider, a byte array and a selector, then on invoke forwards them
 * with its argument to one of four static check methods on AtSystemRequestProvider and returns
 * that method's result.
 */
package app.system.request;

import com.rentenia.sdk.android.api.system.data.at.AtSystemRequestProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtRequestDispatcher implements Function1 {
    public AtRequestDispatcher(AtSystemRequestProvider provider, byte[] data, int selector) {
        this.provider = provider;
        this.data = data;
        this.selector = selector;
    }

    public final AtSystemRequestProvider provider;
    public final byte[] data;
    public final int selector;

    // The selector picks which provider check runs against the command list.
    @Override
    public final Object invoke(Object commandRequest) {
        // Selector 0 runs checkPdlReset, 1 runs checkSetTime and 2 runs checkSetLanguage; any
        // other value, such as 3 or -1, runs checkFactoryReset. A non-List argument throws
        // ClassCastException.
        return switch ((int) selector) {
            case 0 -> AtSystemRequestProvider.checkPdlReset(provider, data, (List) commandRequest);
            case 1 -> AtSystemRequestProvider.checkSetTime(provider, data, (List) commandRequest);
            case 2 -> AtSystemRequestProvider.checkSetLanguage(provider, data, (List) commandRequest);
            default -> AtSystemRequestProvider.checkFactoryReset(provider, data, (List) commandRequest);
        };
    }
}
