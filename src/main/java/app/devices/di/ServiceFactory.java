/*
 * Maps an integer id, fixed at construction, to one object that invoke builds or fetches on every
 * call, keeping no state between calls. The ids cover event and data holders, mappers, store
 * styling values, reflected SQLite methods, device button tables, a JSON parser and plain
 * containers. Ids 3 and 27, and any id without its own case, all reach the same AppContainer call.
 * The button tables pair int codes with sides, keys and gestures, and a headset set (12 to 15) and
 * a left and right set (16 to 19) read the same codes differently.
 */
package app.devices.di;

import kotlin.Lazy;
import kotlin.Pair;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Bundle;
import android.os.CancellationSignal;

import kotlin.collections.MapsKt;


import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction;
import com.rentenia.sdk.android.api.model.ui.Command;
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Side;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import text.AnnotatedStringBuilder;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import app.offering.mapper.BundleMapper;
import app.offering.mapper.OfferingFilterMapper;
import app.offering.mapper.PromotionMapper;

import app.events11.RenteniaDataSource2;
import app.events11.EventFlowHolder;

import app.crosssell5.BridaNixState;

import app.store3.StoreColors;
import app.store3.StoreElevations;
import app.store3.StoreShapes;

import app.flow6.ForwardingTimeline;
import app.flow6.MapHolder;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import app.di12.AppContainer;

import defaults.DefaultValues;

import registry.MapRegistry;
import registry.RegistryLocals;

import sqlite.SQLiteMethods;

public final class ServiceFactory implements Function0 {
    /**
     * Final, so one factory always takes the same branch of invoke.
     */
    public final int id;

    public ServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // Starts null so that both reflection branches return null when a lookup throws, because
        // their catch blocks swallow every Throwable.
        Method method = null;
        switch (i) {
            case 0:
                return new EventFlowHolder();
            case 1:
                return new RenteniaDataSource2();
            case 2:
                return new BridaNixState();
            case 3:
                return AppContainer.instance.create();
            case 4:
                // Ids 4 to 6 return shared INSTANCE fields, so every call gets the same object,
                // while ids 7 and 8 construct a new one each time.
                return PromotionMapper.INSTANCE;
            case 5:
                return BundleMapper.INSTANCE;
            case 6:
                return OfferingFilterMapper.INSTANCE;
            case 7:
                return new StoreColors();
            case 8:
                return new StoreElevations();
            case 9:
                return StoreShapes.defaults();
            case 10:
                // Hidden SQLiteDatabase#getThreadSession, or null when unavailable
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Required before the hidden method can be invoked; if access is refused, the
                    // catch leaves method null rather than returning an unusable Method.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 11:
                // beginTransaction on the thread session's class, or null when unavailable
                try {
                    // The session class is taken from the return type of the lazy getThreadSession
                    // Method in SQLiteMethods, so a null there yields null here too.
                    Method threadSession = (Method) ((Lazy) SQLiteMethods.threadSession).getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly and in this order: int,
                            // SQLiteTransactionListener, int, CancellationSignal; otherwise
                            // NoSuchMethodException is thrown and caught, and null comes back.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method;
            case 12:
                // Here code 2 decodes to HOLD_UP, but the table for id 16 reads 2 as CLICK2 and 3
                // as HOLD_UP, so each set's codes must go through that set's own table; unlisted
                // codes look up as null.
                return MapsKt.mapOf(new Pair(1, Gesture.CLICK), new Pair(2, Gesture.HOLD_UP), new Pair(3, Gesture.CLICK2), new Pair(4, Gesture.CLICK3));
            case 13:
                // Twelve headset defaults, one for each of four gestures on POWER, CENTR and
                // CONTROL, each holding one command. Only POWER acts: a click toggles playback, a
                // double click goes back and a triple click toggles the assistant; every other
                // entry is DEVICE_NO_ACTION, and LOWER has no entry.
                return CollectionsKt.listOf(new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.POWER, Gesture.CLICK), CollectionsKt.listOf(Command.MEDIA_PLAY_TOGGLE)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.POWER, Gesture.CLICK2), CollectionsKt.listOf(Command.MEDIA_PREV)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.POWER, Gesture.CLICK3), CollectionsKt.listOf(Command.ASSISTANT_TOGGLE)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.POWER, Gesture.HOLD_UP), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CENTR, Gesture.CLICK), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CENTR, Gesture.CLICK2), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CENTR, Gesture.CLICK3), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CENTR, Gesture.HOLD_UP), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CONTROL, Gesture.CLICK), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CONTROL, Gesture.CLICK2), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CONTROL, Gesture.CLICK3), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.HEADSET, Key.CONTROL, Gesture.HOLD_UP), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)));
            case 14:
                return MapsKt.mapOf(new Pair(1, Side.HEADSET));
            case 15:
                // Key codes start at 0 here, while side and gesture codes start at 1, so code 0
                // decodes to CENTR.
                return MapsKt.mapOf(new Pair(0, Key.CENTR), new Pair(1, Key.POWER), new Pair(2, Key.CONTROL), new Pair(3, Key.LOWER));
            case 16:
                return MapsKt.mapOf(new Pair(1, Gesture.CLICK), new Pair(2, Gesture.CLICK2), new Pair(4, Gesture.CLICK3), new Pair(3, Gesture.HOLD_UP));
            case 17:
                // Eight left and right defaults, all on POWER. A click toggles playback on both
                // sides, a double click goes back only on the left, a triple click toggles the
                // assistant only on the right, and holds do nothing.
                return CollectionsKt.listOf(new AssignedButtonAction(new DeviceButtonDestination(Side.LEFT, Key.POWER, Gesture.CLICK), CollectionsKt.listOf(Command.MEDIA_PLAY_TOGGLE)), new AssignedButtonAction(new DeviceButtonDestination(Side.RIGHT, Key.POWER, Gesture.CLICK), CollectionsKt.listOf(Command.MEDIA_PLAY_TOGGLE)), new AssignedButtonAction(new DeviceButtonDestination(Side.LEFT, Key.POWER, Gesture.CLICK2), CollectionsKt.listOf(Command.MEDIA_PREV)), new AssignedButtonAction(new DeviceButtonDestination(Side.RIGHT, Key.POWER, Gesture.CLICK2), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.LEFT, Key.POWER, Gesture.CLICK3), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.RIGHT, Key.POWER, Gesture.CLICK3), CollectionsKt.listOf(Command.ASSISTANT_TOGGLE)), new AssignedButtonAction(new DeviceButtonDestination(Side.LEFT, Key.POWER, Gesture.HOLD_UP), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)), new AssignedButtonAction(new DeviceButtonDestination(Side.RIGHT, Key.POWER, Gesture.HOLD_UP), CollectionsKt.listOf(Command.DEVICE_NO_ACTION)));
            case 18:
                return MapsKt.mapOf(new Pair(1, Side.LEFT), new Pair(2, Side.RIGHT));
            case 19:
                // POWER is the only key this set decodes, which matches the table for id 17, where
                // only POWER is assigned.
                return MapsKt.mapOf(new Pair(1, Key.POWER));
            case 20:
                return new DefaultValues();
            case 21:
                // Backed by an empty LinkedHashMap, so entries keep their insertion order.
                return new MapRegistry(new LinkedHashMap());
            case 22:
                AnnotatedStringBuilder current = RegistryLocals.current;
                return null;
            case 23:
                return new Bundle();
            case 24:
                return new MapHolder();
            case 25:
                return new ForwardingTimeline();
            case 26:
                // KotlinJsonAdapterFactory adds reflection-based adapters for Kotlin classes. Each
                // call builds a new Moshi, and id 28 builds an identical but separate one.
                Moshi.Builder clientBuilder = new Moshi.Builder();
                clientBuilder.add(new KotlinJsonAdapterFactory());
                return clientBuilder.build();
            case 27:
                return AppContainer.instance.create();
            case 28:
                Moshi.Builder clientBuilder2 = new Moshi.Builder();
                clientBuilder2.add(new KotlinJsonAdapterFactory());
                return clientBuilder2.build();
            default:
                return AppContainer.instance.create();
        }
    }
}
