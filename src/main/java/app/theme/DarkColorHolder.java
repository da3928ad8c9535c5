package app.theme;

import e0.W0_2;

public abstract class DarkColorHolder {
    /**
     * Built once when the class is initialized, from ActionLambda.dark, and shared by every
     * reader.
     */
    public static final W0_2 scheme;

    static {
        ActionLambda dark = ActionLambda.dark;
        scheme = new W0_2(dark);
    }
}
