package app.hearing.model;

/**
 * Base class for the superhearing key objects.
 */
public abstract class SuperhearingKey {
    /**
     * Set once by the constructor; subclass equality never looks at it.
     */
    public final String key;

    public SuperhearingKey(String key) {
        this.key = key;
    }
}
