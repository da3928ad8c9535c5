package app.display;

/**
 * Value object keyed only by position.
 */
public final class PositionDisplayView implements ShortcutAssignment {
    public final int position;

    public PositionDisplayView(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PositionDisplayView)) {
            return false;
        }
        PositionDisplayView other = (PositionDisplayView) obj;
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        // The hash is the position itself. For example, position 3 hashes to 3, so equal positions
        // always share a hash.
        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {
        return "DisplayView(position=" + position + ")";
    }

}
