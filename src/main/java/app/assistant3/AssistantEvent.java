package app.assistant3;

/**
 * Marker interface: every AssistantEvent is also a LunaState, with no added members. The states of a
 * connected session (its socket open) are AssistantEvents: the audio model reads the marker as "Luna
 * connected", Luna.isReady as ready for a turn.
 */
public interface AssistantEvent extends LunaState
{
}
