package app.settings.ui2;

/** Marker type that EmptyCallback, its stateless shared instance, implements; it has no members. */
public interface GainCoroutine {
}
