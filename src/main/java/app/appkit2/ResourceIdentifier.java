/*
 * Identifier wrapping an int id, with equality and hash based only on that number. For example,
 * two instances built from 7 are equal, and each prints as ResourceId(id=7).
 */
package app.appkit2;

public final class ResourceIdentifier implements app.appkit2.Identifier {
    public ResourceIdentifier(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResourceIdentifier)) return false;
        ResourceIdentifier copy = (ResourceIdentifier) obj;
        if (this.id != copy.id) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash equals id.
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "ResourceId(id=" + this.id + ")";
    }

    public final int id;
}
