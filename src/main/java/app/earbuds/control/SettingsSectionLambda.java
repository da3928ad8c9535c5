/*
 * Renders one of five settings rows, chosen by the kind field. Kind 0 shows the voice control row
 * from isVoiceControlOn and voiceControlLoading. Kinds 1 to 3 show a toggle row for
 * isWearDetectionOn, isHiFiModeOn or isReducedVoicePromptsOn. Any other kind shows the about
 * section from the debug section state. Every branch follows one pattern: cast the composer, ask
 * shouldExecute using the changed mask, then either render with the captured width, height,
 * padding and content or skip the group.
 */
package app.earbuds.control;

import kotlin.jvm.functions.Function2;

import app.util2.AppUtilsKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import components.AppUtils;
import components.VoiceControlRow;

import toggles.Collections2;
import database.DatabaseTransactions;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import lang.Carrier;
import kotlin.Unit;

/**
 * Composable content for one section of the settings screen, chosen by the kind given at construction.
 */
public final class SettingsSectionLambda implements Function2 {

    /**
     * content is cast to Function1 for kinds 0 to 3 and to Function0 for every other kind. A
     * Carrier that lacks the needed interface fails with ClassCastException when invoke runs, not
     * at construction.
     */
    public final Carrier content;
    public final float height;

    /**
     * kind is fixed at construction, so one instance always renders the same branch.
     */
    public final int kind;
    public final float padding;
    public final UiState uiState;
    public final float width;

   public SettingsSectionLambda(UiState uiState, float width, float height, float padding, Carrier content,
                                int kind) {

      this.kind = kind;
      this.uiState = uiState;
      this.width = width;
      this.height = height;
      this.padding = padding;
      this.content = content;
   }

   @Override
	public final Object invoke(Object composer, Object changed) {
       Composer currentComposer;
       int flags;
       ComposerImpl composerImpl;
      switch (this.kind) {
         case 0:
            currentComposer = (Composer) composer;
            flags = (Integer) changed;
            composerImpl = (ComposerImpl) currentComposer;
            // This is the same skip test as in every branch: low bits of 2 mean unchanged, and bit
            // 0 is the force flag.
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
               HeadphonesToggleState toggle = this.uiState.getHeadphonesToggleState();
               // Kind 0 is the only branch that also passes a loading flag, and it draws through
               // VoiceControlRow.render rather than a toggle-row helper.
               VoiceControlRow.render(
                       toggle.isVoiceControlOn,
                       toggle.voiceControlLoading,
                       width,
                       height,
                       padding,
                       (Function1) this.content,
                       composerImpl,
                       28032
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 1:
            currentComposer = (Composer) composer;
            flags = (Integer) changed;
            composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
               // Kinds 1 to 3 differ only in which toggle field they read and which helper draws
               // the row; all three pass the same trailing mask.
               Collections2.toggleRow(
                       uiState.getHeadphonesToggleState().isWearDetectionOn,
                       width,
                       height,
                       padding,
                       (Function1) this.content,
                       composerImpl,
                       3504
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 2:
            currentComposer = (Composer) composer;
            flags = (Integer) changed;
            composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
               DatabaseTransactions.toggleRow(
                       uiState.getHeadphonesToggleState().isHiFiModeOn,
                       this.width,
                       this.height,
                       this.padding,
                       (Function1) this.content,
                       composerImpl,
                       3504
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 3:
            currentComposer = (Composer) composer;
            flags = (Integer) changed;
            composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
               AppUtils.ToggleSwitchRow(
                       uiState.getHeadphonesToggleState().isReducedVoicePromptsOn,
                       this.width,
                       this.height,
                       this.padding,
                       (Function1) this.content, composerImpl, 3504
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         // Reached for any kind other than 0 to 3, negative values included.
         default:
            currentComposer = (Composer) composer;
            flags = (Integer) changed;
            composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
               DebugSectionState debugSection = uiState.getDebugSectionState();
               String firebaseId = debugSection.getFirebaseId();
               // A null firebase id or messaging token is replaced by an empty string. The device
               // ids, version map and environment are passed on without any such substitution.
               String safeFirebaseId = firebaseId == null ? "" : firebaseId;

               String firebaseToken = debugSection.getFirebaseMessagingToken();
               String safeFirebaseToken = firebaseToken == null ? "" : firebaseToken;

               Map versionMap = debugSection.getVersionMap();
               String environment = debugSection.getEnvironment();

               // Unlike the toggle rows, this helper takes Function0 content and two trailing
               // ints, the second of them 0.
               AppUtilsKt.SettingsAboutSection(
                       safeFirebaseId, safeFirebaseToken, debugSection.getDeviceIdHeadset(),
                       debugSection.getDeviceIdLeft(), debugSection.getDeviceIdRight(), this.width, this.height,
                       this.padding, versionMap, environment, (Function0) this.content, composerImpl, 14352384, 0
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
