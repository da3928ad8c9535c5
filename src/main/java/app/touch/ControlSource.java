package app.touch;

/**
 * An event of the touch-control settings (what their event stream emits). ControlDefaults is the
 * one that aborts the command-assignment sheet.
 */
public interface ControlSource {
}
