/*
 * Defers building a filtered data call on a BaseDataProvider until call runs. Kind 0 builds an
 * observe call and every other kind builds a one-shot get call. Both pass the same request and
 * success and error callbacks.
 */
package transport.async;

import com.rentenia.sdk.android.transport.IRequest;
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class ProviderCallable implements Callable {
    public final int kind;
    public final BaseDataProvider provider;
    public final IRequest request;
    public final Function1 onSuccess;
    public final Function1 onError;

    public ProviderCallable(BaseDataProvider baseDataProvider, IRequest iRequest, Function1 onSuccess, Function1 onError, int k) {
        this.kind = k;
        this.provider = baseDataProvider;
        this.request = iRequest;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return BaseDataProvider.buildObserveDataWithFilter(this.provider, this.request, this.onSuccess, this.onError);
            // Any kind other than 0, negative included, builds the get variant.
            default:
                return BaseDataProvider.buildGetDataWithFilter(this.provider, this.request, this.onSuccess, this.onError);
        }
    }
}
