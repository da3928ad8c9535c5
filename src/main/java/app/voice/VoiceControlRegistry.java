package app.voice;

import app.command.CommandSection;
import app.command.ExternalIxmeLin;
import app.command.VoiceControlProperties;
import app.command.model.RemoteCommand;
import app.dispatch.DeferredProvider;
import app.di2.ServiceLocator;
import viewmodel.AppErrorHandler;
import Pw.StateFlowImpl;
import Zu.Lazy;
import bv.EmptyList;
import vv.J_2;

/**
 * Process-wide voice control state kept in static members. The companion in manager is the entry
 * point the other classes use.
 */
public final class VoiceControlRegistry {
    /**
     * Volatile so other threads see the null written at the end of release(). A non-null value
     * means release() still has teardown to do.
     */
    public static volatile VoiceControlRegistry instance;
    public static boolean initialized;
    public static ExternalIxmeLin queue;
    public static final VoiceControlRegistryCompanion manager = new VoiceControlRegistryCompanion();
    /**
     * Starts false. VoiceControlFeature.isInitialized reads it, and release() always sets it back
     * to false.
     */
    public static final StateFlowImpl initializedFlow = Pw.t_2.c(Boolean.FALSE);
    // Command sections: string resource id of the title and the commands listed under it
    public static VoiceControlProperties actionConfig = new VoiceControlProperties(J_2.I(new CommandSection[]{new CommandSection(2132019572,
            J_2.I(new RemoteCommand[]{RemoteCommand.ACCEPT, RemoteCommand.REJECT})),
            new CommandSection(2132019574,
            J_2.I(new RemoteCommand[]{RemoteCommand.PLAY, RemoteCommand.PAUSE, RemoteCommand.NEXT, RemoteCommand.PREVIOUS, RemoteCommand.VOLUME_UP,
            RemoteCommand.VOLUME_DOWN, RemoteCommand.VOLUME_UP_1, RemoteCommand.VOLUME_DOWN_1})),
            new CommandSection(2132019577,
            J_2.I(new RemoteCommand[]{RemoteCommand.SPATIAL_OFF, RemoteCommand.SPATIAL_FIXED_TO_ROOM, RemoteCommand.SPATIAL_FIXED_TO_HEAD})),
            new CommandSection(2132019579,
            J_2.I(new RemoteCommand[]{RemoteCommand.TRANSPARENCY_ON, RemoteCommand.TRANSPARENCY_OFF, RemoteCommand.ANC_ON, RemoteCommand.ANC_OFF})),
            new CommandSection(2132019578, J_2.H(RemoteCommand.SPOTIFY)), new CommandSection(2132019576, J_2.H(RemoteCommand.TAKE_PHOTO)),
            new CommandSection(2132019570, J_2.I(new RemoteCommand[]{RemoteCommand.ASSISTANT, RemoteCommand.ASSISTANT_PREMIUM})),
            new CommandSection(2132019571, J_2.I(new RemoteCommand[]{RemoteCommand.BASS_UP, RemoteCommand.BASS_DOWN})),
            new CommandSection(2132019575, J_2.H(RemoteCommand.RECORD))}), true, true, true, false);
    public static Object emptyValue = EmptyList.INSTANCE;
    public ServiceLocator dispatcher;
    public final AppErrorHandler exceptionHandler;
    public final Lazy lazyHolder;

    public VoiceControlRegistry() {
        Mw.v_2 element = Mw.v_2.a;
        exceptionHandler = new AppErrorHandler(element, 1);
        // The provider receives this registry, so whatever it defers is tied to this instance.
        lazyHolder = a.a_2.b0(new DeferredProvider(this, 4));
    }
}
