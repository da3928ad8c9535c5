/*
 * Turns an AT request provider's success check into a one-argument Kotlin function that can be
 * passed as a callback. The kind chosen at construction picks a branch. Each branch casts the
 * argument to a List and asks the provider whether the stored payload counts as success, passing
 * null as the second argument.
 */
package app.anc2;

import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.AncFilterAtRequestProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AncFilterCallback implements Function1 {
    /**
     * Set once at construction: 0 takes the first case and any other value takes the default case.
     */
    public final int kind;
    public final AncFilterAtRequestProvider provider;
    public final byte[] payload;

    public AncFilterCallback(AncFilterAtRequestProvider ancFilterAtRequestProvider, byte[] payload, int i) {
        this.kind = i;
        this.provider = ancFilterAtRequestProvider;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            // c and a are the provider's private isAncFilterOffSuccess / isAncFilterSetSuccess
            // lambdas; both judge the raw response alone, through the public isSuccess.
            case 0:
                List data = (List) obj;
                // Whatever isSuccess returns is handed back unchanged as the function's Object
                // result.
                result = this.provider.isSuccess(this.payload, null);
                break;
            default:
                List data2 = (List) obj;
                result = this.provider.isSuccess(this.payload, null);
                break;
        }
        return result;
    }
}
