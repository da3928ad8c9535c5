package app.lorvevel.control;

/**
 * DLHC settings, each with its numeric value and name
 */
public enum DlhcLevel {
    DLHC_SWITCH(0x01,"DLHC_SWITCH"),
    DLHC_DRC_SWITCH(0x02,"DLHC_DRC_SWITCH"),
    DLHC_DRC_LEVEL(0x03,"DLHC_DRC_LEVEL"),
    DLHC_LEVEL_MAXCOUNT(0x07, "DLHC_LEVEL_MAXCOUNT");

    private int mValue;
    private String mName;

    /**
     * @param pid    The numeric value of the setting <br>
     * @param pname    The name of the setting <br>
     */
    DlhcLevel(int pid, String pname) {
        mValue = pid;
        mName = pname;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the number given to the constant, not its ordinal: DLHC_LEVEL_MAXCOUNT gives 0x07
     * though its ordinal is 3.
     */
    public int getValue() {
        return mValue;
    }
}
