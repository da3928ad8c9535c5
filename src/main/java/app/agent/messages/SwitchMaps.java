/*
 * Builds ordinal-to-case tables for two enums, so switch code can find a constant's case number
 * from its ordinal. Constants that are not listed keep the value 0.
 */
package app.agent.messages;

import com.rentenia.feature.rentanex.webmodels.AgentNotify;

import app.assistant3.MessageSource;

// Ordinal lookup tables used by enum switches.
public abstract class SwitchMaps {
    public static final int[] chatRoleSwitchMap;

    static {
        int[] roleOrdinals = new int[MessageSource.values().length];
        // Each entry has its own try block. If a constant is missing from the enum at run time,
        // its slot stays 0 and class setup still succeeds.
        try {
            roleOrdinals[MessageSource.LUNA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roleOrdinals[MessageSource.USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        chatRoleSwitchMap = roleOrdinals;
        int[] senderOrdinals = new int[AgentNotify.ChatMessagePayload.MessageSender.values().length];
        try {
            senderOrdinals[AgentNotify.ChatMessagePayload.MessageSender.AGENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            senderOrdinals[AgentNotify.ChatMessagePayload.MessageSender.USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
