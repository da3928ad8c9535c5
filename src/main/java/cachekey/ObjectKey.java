/*
 * Wraps any non-null object as a Glide cache Key. Equality and hash come from the wrapped object,
 * and the disk cache digest is fed the object's toString bytes.
 */
package cachekey;

import dagger.internal.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // Null is rejected here, which lets equals, hashCode and updateDiskCacheKey dereference
        // object without checks.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest sees only the toString text encoded in Key.CHARSET, so objects with the same
        // text feed the digest the same bytes.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
