/*
 * Function1 adapter over a GetModelsUseCase whose role picks the call: role 0 passes the argument
 * as an Integer to requestModels, and any other role passes it as a byte[] to parseModels.
 */
package callbacks;

import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase;

import kotlin.jvm.functions.Function1;

public final class UseCaseMapper implements Function1 {
    public final int role;
    public final GetModelsUseCase useCase;

    public UseCaseMapper(GetModelsUseCase useCase, int role) {
        this.role = role;
        this.useCase = useCase;
    }

    @Override 
    public final Object invoke(Object id) {
        int r_id = this.role;
        GetModelsUseCase objs = this.useCase;
        switch (r_id) {
            case 0:
                return GetModelsUseCase.requestModels(objs, (Integer) id);
            default:
                return GetModelsUseCase.parseModels(objs, (byte[]) id);
        }
    }
}
