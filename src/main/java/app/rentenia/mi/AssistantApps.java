/*
 * Holds a fixed list of eight command descriptors. Four are ExperienceConfig entries, each with a
 * FeatureId id, a short name and a false flag. Four are ShortcutsConfig entries that carry only a
 * name.
 */
package app.rentenia.mi;

import app.appkit2.FeatureId;
import app.command.CommandDescriptor;
import app.command.ExperienceConfig;
import app.command.ShortcutsConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AssistantApps {
    final public static List supportedApps;

    static {
        // The list keeps the order written here: the experiences first, then the shortcuts.
        supportedApps = CollectionsKt.listOf(new CommandDescriptor[]{new ExperienceConfig(FeatureId.MESSENGER.getId(), "messenger", false), new ExperienceConfig(FeatureId.VOICE_WRITER.getId(), "voicewriter", false), new ExperienceConfig(FeatureId.EXTENDED_NATIVE_ASSISTANT.getId(), "assistant", false), new ExperienceConfig(FeatureId.SPOTIFY.getId(), "spotify", false), new ShortcutsConfig("okbeat"), new ShortcutsConfig("okbuddy"), new ShortcutsConfig("okmate"), new ShortcutsConfig("okrock")});
    }
}
