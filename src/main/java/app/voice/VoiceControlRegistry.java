/*
 * Holds voice control's process-wide state in static fields: the current registry instance, an
 * initialized flag, the queue, the manager companion, the observable initialized flow and a
 * catalog of remote commands grouped into titled sections. Each registry instance adds an error
 * handler, a service-locator slot and a coroutine scope that is built only when getScope is first
 * called. VoiceControlFeature.release clears queue and the flags and finally sets instance to
 * null.
 */
package app.voice;

import app.command.CommandSection;
import app.command.ExternalIxmeLin;
import app.command.VoiceControlProperties;
import app.command.model.RemoteCommand;
import app.di2.ServiceLocator;
import viewmodel.AppErrorHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class VoiceControlRegistry {
    /**
     * Volatile, so a thread that reads it sees the latest assignment, including the null written
     * at the end of release.
     */
    public static volatile VoiceControlRegistry instance;
    public static boolean initialized;
    public static ExternalIxmeLin queue;
    public static final VoiceControlManager manager = VoiceControlManager.INSTANCE;
    /**
     * Starts as FALSE. isInitialized reads it and release writes FALSE back.
     */
    public static final MutableStateFlow<Boolean> initializedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // Command sections: string resource id of the title and the commands listed under it
    public static VoiceControlProperties actionConfig = new VoiceControlProperties(CollectionsKt.listOf(new CommandSection[]{new CommandSection(2132019572,
            CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.ACCEPT, RemoteCommand.REJECT})),
            new CommandSection(2132019574,
            CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.PLAY, RemoteCommand.PAUSE, RemoteCommand.NEXT, RemoteCommand.PREVIOUS, RemoteCommand.VOLUME_UP,
            RemoteCommand.VOLUME_DOWN, RemoteCommand.VOLUME_UP_1, RemoteCommand.VOLUME_DOWN_1})),
            new CommandSection(2132019577,
            CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.SPATIAL_OFF, RemoteCommand.SPATIAL_FIXED_TO_ROOM, RemoteCommand.SPATIAL_FIXED_TO_HEAD})),
            new CommandSection(2132019579,
            CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.TRANSPARENCY_ON, RemoteCommand.TRANSPARENCY_OFF, RemoteCommand.ANC_ON, RemoteCommand.ANC_OFF})),
            new CommandSection(2132019578, CollectionsKt.listOf(RemoteCommand.SPOTIFY)), new CommandSection(2132019576, CollectionsKt.listOf(RemoteCommand.TAKE_PHOTO)),
            new CommandSection(2132019570, CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.ASSISTANT, RemoteCommand.ASSISTANT_PREMIUM})),
            new CommandSection(2132019571, CollectionsKt.listOf(new RemoteCommand[]{RemoteCommand.BASS_UP, RemoteCommand.BASS_DOWN})),
            new CommandSection(2132019575, CollectionsKt.listOf(RemoteCommand.RECORD))}), true, true, true, false);
    public static java.util.List additionalVoicePacks = EmptyList.INSTANCE;
    public ServiceLocator dispatcher;
    public final AppErrorHandler exceptionHandler;
    public final Lazy lazyHolder;

    public VoiceControlRegistry() {
        CoroutineExceptionHandler.Key element = CoroutineExceptionHandler.Key;
        // Created before the lazy scope below, so it already exists whenever the scope is first
        // built.
        exceptionHandler = new AppErrorHandler(element, 1);
        // Kotlin's lazy defaults to synchronized mode, so the scope is built only once per
        // registry, even if several threads call getScope at the same time.
        lazyHolder = LazyKt.lazy(new VoiceControlScopeProvider(this));
    }

    /** The registry's coroutine scope, created on first use. */
    public CoroutineScope getScope() {
        return (CoroutineScope) lazyHolder.getValue();
    }
}
