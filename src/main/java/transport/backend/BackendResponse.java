/*
 * Pairs a ResponseStatus with a wait time in milliseconds; equality compares both fields, and the
 * hash and text form derive from them.
 */
package transport.backend;

public final class BackendResponse {
    public final ResponseStatus status;
    public final long nextRequestWaitMillis;

    public BackendResponse(ResponseStatus status, long nextRequestWaitMillis) {
        // A null status fails at construction, so equals and hashCode can call status methods
        // without checks.
        if (status == null) throw new NullPointerException("Null status");
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof BackendResponse)) return false;
        BackendResponse other = (BackendResponse)object;
        if (!this.status.equals(other.status)) return false;
        return this.nextRequestWaitMillis == other.nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        int statusHash = this.status.hashCode();
        long waitMillis = this.nextRequestWaitMillis;
        // Computes wait ^ ((statusHash ^ 1000003) * 1000003) ^ (wait >>> 32) in long, then keeps
        // the low 32 bits, so both halves of the wait affect the hash; the int product may wrap on
        // overflow.
        return (int)(waitMillis ^ (statusHash ^ 1000003) * 1000003 ^ waitMillis >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=");
        builder.append(this.status);
        builder.append(", nextRequestWaitMillis=");
        long waitMillis = this.nextRequestWaitMillis;
        return builder.append(waitMillis).append("}").toString();
    }
}
