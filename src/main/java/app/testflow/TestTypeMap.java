/*
 * Precomputes a table from TestType ordinals to case numbers for switch statements. MT maps to 1,
 * PTT to 2 and every other constant to 0.
 */
package app.testflow;

import io.mimi.sdk.testflow.activity.TestType;

public abstract class TestTypeMap
{
    // Maps TestType ordinals to switch case indices.
    public static final int[] $SwitchMap$io$mimi$sdk$testflow$activity$TestType;

    static
    {
        int[] map = new int[TestType.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 and class
        // initialization does not fail.
        try
        {
            map[TestType.MT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            map[TestType.PTT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$io$mimi$sdk$testflow$activity$TestType = map;
    }
}
