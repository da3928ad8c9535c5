/*
 * Defers building a plain data call on a BaseDataProvider until call runs. Kind 0 builds a set
 * call and every other kind builds a get call, each with the same request and the single result
 * callback.
 */
package transport.async;

import com.rentenia.sdk.android.transport.IRequest;
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class ProviderRequestCallable implements Callable {
    public final int kind;
    public final BaseDataProvider provider;
    public final IRequest request;
    public final Function1 onResult;

    public ProviderRequestCallable(BaseDataProvider baseDataProvider, IRequest iRequest, Function1 onResult, int k) {
        this.kind = k;
        this.provider = baseDataProvider;
        this.request = iRequest;
        this.onResult = onResult;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Function1 onResult = this.onResult;
                return BaseDataProvider.buildSetData(this.provider, this.request, onResult);
            // Any kind other than 0 builds the get variant.
            default:
                Function1 onResult2 = this.onResult;
                return BaseDataProvider.buildGetData(this.provider, this.request, onResult2);
        }
    }
}
