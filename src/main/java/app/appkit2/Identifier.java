package app.appkit2;

/**
 * Marker with no members; implementations are told apart by type.
 */
public interface Identifier {
}
