/*
 * Packs thirty unrelated one-argument lambdas from the feature, FOTA, side-tone, third-party,
 * latency and UI packages into one Function1 class. Each instance fixes a classId when it is
 * built. invoke switches on that id, casts the argument to the type the chosen static lambda
 * expects, and returns that lambda's result unchanged. The id is the only state an instance holds.
 */
package com.rentenia.sdk.android.api.feature.data.at;

import Zu.A_2;

import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider;
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaProvider;
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider;
import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState;
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider;
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RaceSideToneDataSource;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource;
import com.rentenia.sdk.android.api.thirdParty.data.at.AtDiracProvider;
import com.rentenia.sdk.android.api.thirdParty.data.at.AtMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.AtLatencyRequestProvider;
import com.rentenia.sdk.android.api.ui.data.GestureRequestDataProvider;
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestProvider;
import com.rentenia.sdk.android.api.ui.data.at.AtGestureRequestProvider;
import com.rentenia.sdk.android.api.ui.data.at.AtSingleSideModeRequestProvider;
import com.rentenia.sdk.android.api.ui.data.at.AtUiRequestProvider;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl;
import com.rentenia.sdk.android.api.ui.data.gaia.GestureConfigurationResult;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

// Shared mapping function that dispatches to one of several lambdas, selected by classId.
public final class MappingDispatchFunction implements Function1 {
    /**
     * Chooses the target lambda. Ids 0 to 28 each have their own case, and every other value goes
     * to the default branch.
     */
    public final int classId;

    /**
     * The id is not validated. A wrong id only shows up when invoke runs, usually as a
     * ClassCastException or as the wrong lambda being called.
     */
    public MappingDispatchFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument types differ by case. The AT parsers take a List; the FOTA lambdas take
        // FotaStatus, ConnectionState or Throwable; side tone takes Double or A_2; the UI lambdas
        // take byte[], String, Set, List or GestureConfigurationResult. A mismatched obj throws
        // ClassCastException before the lambda runs, while a null obj passes every cast and
        // reaches the lambda as null.
        switch (this.classId) {
            case 0:
                return AtFeatureSpecificRequestProvider.parseFeatureList$lambda$2((List) obj);
            case 1:
                return LorvevelFotaProvider.createFotaStatusObservable$lambda$1((FotaStatus) obj);
            // Cases 2, 4, 7 and 10 take a Throwable rather than a data item, so instances with
            // these ids map errors, not values.
            case 2:
                return JieLiFotaProvider.createSendFotaStatusObservable$lambda$19((Throwable) obj);
            case 3:
                return QcommFotaProvider.createFailedUpgradeStatusObservable$lambda$7((FotaStatus) obj);
            case 4:
                return QcommFotaProvider.createBeginUpgradeObservable$lambda$14((Throwable) obj);
            case 5:
                return QcommFotaProvider.createCommitStatusObservable$lambda$6((FotaStatus) obj);
            case 6:
                return QcommFotaProvider.createUpgradeStatusObservable$lambda$5((FotaStatus) obj);
            case 7:
                return UpgradeOTAState.sendBuffer$lambda$20((Throwable) obj);
            case 8:
                return WuQiFotaProvider.createConnectionObservable$lambda$3((ConnectionState) obj);
            case 9:
                return WuQiFotaProvider.commitUpgrade$lambda$6((ConnectionState) obj);
            case 10:
                return WuQiFotaProvider.sendBuffer$lambda$13((Throwable) obj);
            // Side-tone case 11 takes a boxed Double; a primitive double argument is autoboxed by
            // the caller.
            case 11:
                return RaceSideToneDataSource.sideToneSource$lambda$7((Double) obj);
            case 12:
                return RpcSideToneDataSource.initialize$lambda$2((A_2) obj);
            case 13:
                return AtDiracProvider.lambda$DiracStatus$0((List) obj);
            case 14:
                return AtMimiProvider.lambda$withState$17((List) obj);
            case 15:
                return AtMimiProvider.lambda$withUserId$11((List) obj);
            case 16:
                return AtMimiProvider.lambda$withState$9((List) obj);
            case 17:
                return AtMimiProvider.lambda$withIntensity$13((List) obj);
            case 18:
                return AtLatencyRequestProvider.latencyMode$lambda$0((List) obj);
            case 19:
                return GestureRequestDataProvider.createObservable$lambda$0((byte[]) obj);
            case 20:
                return CustomRaceUiRequestProvider.readGestures$lambda$23((List) obj);
            case 21:
                return AtGestureRequestProvider.isGestureEnabled$lambda$1((List) obj);
            case 22:
                return AtGestureRequestProvider.gestures$lambda$5((List) obj);
            case 23:
                return AtSingleSideModeRequestProvider.isSupported$lambda$1((List) obj);
            case 24:
                return AtUiRequestProvider.modelNumber$lambda$23((String) obj);
            case 25:
                return AtUiRequestProvider.version$lambda$22((String) obj);
            case 26:
                return GaiaUiDataSourceImpl.enabledGestureEvents$lambda$9((Set) obj);
            case 27:
                return GaiaUiDataSourceImpl.supportedGestures$lambda$3((Set) obj);
            case 28:
                return GaiaUiDataSourceImpl.gestures$lambda$18((List) obj);
            // The default branch catches id 29 and any id outside 0 to 28, including negatives. A
            // mistyped id therefore does not fail fast; it reaches this lambda and fails on the
            // GestureConfigurationResult cast unless the argument happens to match.
            default:
                return GaiaUiDataSourceImpl.gestures$lambda$13((GestureConfigurationResult) obj);
        }
    }
}
