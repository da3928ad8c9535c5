/*
 * A BatteryLevel with separate left and right levels and a case level, compared field by field.
 * The two-argument constructor sets caseLevel to -1, so DualLevel(50, 60) differs from
 * DualLevel(50, 60, 80) under equals.
 */
package app.levels;

/**
 * Holds a level for the left and the right side.
 */
public final class DualLevel implements BatteryLevel {
    
    public final int leftLevel;
    
    public final int rightLevel;

    /** The charging case's level, -1 where the earbuds report none. */
    public final int caseLevel;
    
    public DualLevel(int leftLevel, int rightLevel) {
        this(leftLevel, rightLevel, -1);
    }

    public DualLevel(int leftLevel, int rightLevel, int caseLevel) {
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
        this.caseLevel = caseLevel;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DualLevel)) return false;
        DualLevel dual = (DualLevel) other;
        if (leftLevel != dual.leftLevel) return false;
        if (rightLevel != dual.rightLevel) return false;
        return caseLevel == dual.caseLevel;
    }
    
    @Override
    public final int hashCode() {
        // The hash is leftLevel * 31 + rightLevel; for example, (50, 60) gives 1550 + 60 = 1610.
        // Objects that are equal share left and right, so they also share this hash.
        int result = Integer.hashCode(leftLevel) * 31;
        result += Integer.hashCode(rightLevel);
        return result;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("Dual(leftLevel=").append(leftLevel).append(", rightLevel=")
                .append(rightLevel).append(")").toString();
    }
}
