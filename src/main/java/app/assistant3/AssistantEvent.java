package app.assistant3;

/**
 * Marker interface: every AssistantEvent is also a LunaState, with no added members.
 */
public interface AssistantEvent extends LunaState
{
}
