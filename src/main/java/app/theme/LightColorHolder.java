package app.theme;

import e0.W0_2;

public abstract class LightColorHolder {
    /**
     * Created once at class initialization from ActionLambda.light and shared by every reader.
     */
    public static final W0_2 scheme;

    static {
        ActionLambda light = ActionLambda.light;
        scheme = new W0_2(light);
    }
}
