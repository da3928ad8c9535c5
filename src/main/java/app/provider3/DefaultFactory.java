/*
 * Builds one object per call, chosen by the index fixed at construction, so one Supplier type can
 * back many lazy slots; the ServiceContainer's clock, logger, settings, storage and feature-flag
 * lazies use indexes 0 to 4. Most branches create a fresh instance on each call. Case 7 hands back
 * the kit's singleton, cases 5 and 6 wrap a list in a new MutableStateFlow, cases 10 and 22
 * assemble Moshi objects, and the last branches encode device commands.
 */
package app.provider3;

import kotlin.sequences.SequencesKt;

import android.os.Handler;
import android.os.Looper;

import connection.DeviceConnector;

import com.rentenia.feature.luna.data.utils.ChannelEnumAdapter;
import com.rentenia.feature.luna.data.utils.LocalDateTimeAdapter;
import com.rentenia.feature.luna.domain.dto.CloudMessage;
import com.rentenia.feature.luna.domain.dto.CloudMessageChannel;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import text.AnnotatedStringBuilder;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import refs.ClockRef;
import refs.LoggerRef;
import refs.SettingsRef;

import app.audio8.AgentConfigHolder;
import app.audio8.ConnectionStateHolder;
import app.audio8.EventBufferHolder;
import app.audio8.ApiDataSource;

import deviceinfo.ActionConstants;
import deviceinfo.DeviceInfoContinuation;

import app.luna2.SharedStateHolder;

import app.holders.ConnectionHolder;
import app.holders.PlayerHolder;

import app.di12.AppContainer;

import quaroren.theme.QuaroRenColors;

import app.function.Supplier;

import app.experiences3.ExperiencesRepository;

import app.experiences.integrator.BridaNixProvider;

import tracking.LunaAnalyticsTracker;

import callbacks.IndexedCallback;

import extensions.ExtensionEntry;

import kotlinx.coroutines.flow.StateFlowKt;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import services.ServiceEntry;

import timespan.TimeSpanConfig;

import commands.CommandCatalog;

/**
 * Holds no state apart from its index, so invoke may be called repeatedly, and each call reruns
 * the chosen branch.
 */
public final class DefaultFactory implements Supplier {
    public final int index;

    public DefaultFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ClockRef();
            case 1:
                LoggerRef loggerRef = new LoggerRef();
                // The weak reference starts empty, so get() on it yields null until the reference
                // is replaced.
                loggerRef.reference = new WeakReference<>(null);
                return loggerRef;
            case 2:
                return new SettingsRef();
            case 3:
                return new ExperiencesRepository();
            case 4:
                return new BridaNixProvider();
            case 5:
                {
                    Iterator iterator;
                    // Any throwable while building the iterator surfaces as a
                    // ServiceConfigurationError with the same message and cause.
                    try {
                        iterator = Arrays.asList(new ServiceEntry[]{new ServiceEntry()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The sequence is copied into a list, so the flow's initial value here is a
                    // one-element list holding the new ServiceEntry.
                    return StateFlowKt.MutableStateFlow(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
            case 6:
                {
                    Iterator iterator;
                    try {
                        // This is the same wrapping as case 5 over an empty array, so this flow
                        // starts with an empty list.
                        iterator = Arrays.asList(new ExtensionEntry[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return StateFlowKt.MutableStateFlow(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
            case 7:
                // Unlike the other branches, this returns the shared object the kit already holds
                // instead of building one.
                return AppContainer.kit.getSingleton();
            case 8:
                PlayerHolder playerHolder = new PlayerHolder();
                playerHolder.callback = new IndexedCallback(18);
                return playerHolder;
            case 9:
                ConnectionHolder connectionHolder = new ConnectionHolder();
                connectionHolder.connection = new DeviceConnector(9);
                return connectionHolder;
            case 10:
                Moshi.Builder builder = new Moshi.Builder();
                KotlinJsonAdapterFactory retryPolicy = new KotlinJsonAdapterFactory();
                // addLast places the Kotlin reflection factory after every adapter registered with
                // add, so LocalDateTimeAdapter is consulted first for the types it handles.
                builder.addLast(retryPolicy);
                builder.add(new LocalDateTimeAdapter());
                return builder.build();
            case 11:
                return new LunaAnalyticsTracker();
            case 12:
                return new ApiDataSource();
            case 13:
                return new EventBufferHolder();
            case 14:
                return new ConnectionStateHolder();
            case 15:
                return new ApiDataSource();
            case 16:
                return new AgentConfigHolder();
            case 17:
                return new SharedStateHolder();
            case 18:
                // The handler is bound to the main looper, so anything posted through it runs on
                // the main thread.
                return new Handler(Looper.getMainLooper());
            case 19:
                {
                    AnnotatedStringBuilder value = ActionConstants.value;
                    return null;
                }
            case 20:
                {
                    AnnotatedStringBuilder value = DeviceInfoContinuation.value;
                    return null;
                }
            case 21:
                return new QuaroRenColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
            case 22:
                // The subtype is picked from the JSON "channel" property, matched against each
                // channel's label; an unrecognized label decodes to the given CloudMessage.Unknown
                // instead of failing.
                PolymorphicJsonAdapterFactory withSubtype = PolymorphicJsonAdapterFactory.of(CloudMessage.class, "channel").withDefaultValue(new CloudMessage.Unknown()).withSubtype(CloudMessage.State.class, CloudMessageChannel.STATE.getChannel()).withSubtype(CloudMessage.Login.class, CloudMessageChannel.LOGIN.getChannel()).withSubtype(CloudMessage.Request.class, CloudMessageChannel.REQUEST.getChannel()).withSubtype(CloudMessage.Response.class, CloudMessageChannel.RESPONSE.getChannel()).withSubtype(CloudMessage.Function.class, CloudMessageChannel.FUNCTION.getChannel()).withSubtype(CloudMessage.Config.class, CloudMessageChannel.CONFIG.getChannel()).withSubtype(CloudMessage.Banner.class, CloudMessageChannel.BANNER.getChannel()).withSubtype(CloudMessage.AgentConfig.class, CloudMessageChannel.AGENT_CONFIG.getChannel());
                ChannelEnumAdapter cloudMessageAdapterProvider$createChannelEnumAdapter$1 = new ChannelEnumAdapter();
                Moshi.Builder builder2 = new Moshi.Builder();
                // Adapters added with add are tried in the order added, so the channel enum
                // adapter and the polymorphic factory come before the Kotlin reflection factory.
                builder2.add(cloudMessageAdapterProvider$createChannelEnumAdapter$1);
                builder2.add(withSubtype);
                builder2.add(new KotlinJsonAdapterFactory());
                // nonNull makes the returned adapter throw on a JSON null or a null value to
                // write, rather than passing null through.
                return builder2.build().adapter(CloudMessage.class).nonNull();
            case 23:
                return new TimeSpanConfig(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
            case 24:
                // Each command branch pairs an opcode byte with a payload, builds the packet
                // through CommandCatalog and wraps it with CommandBuilder.buildCustomCmd; case 24
                // uses opcode 2 with an empty payload.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 2, new byte[0]));
            case 25:
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{7}));
            case 26:
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 1, new byte[]{1}));
            case 27:
                // Opcode 11 with payload 1; the default branch sends the same opcode with payload
                // 0.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 11, new byte[]{1}));
            case 28:
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 93, new byte[0]));
            default:
                // Reached by any index not listed, for example 29 or -1, both of which yield
                // opcode 11 with payload 0.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 11, new byte[]{0}));
        }
    }
}
