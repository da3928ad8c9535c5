package app.crosssell4;

/**
 * Starts with no selection and with visible set to true.
 */
public final class BridaNixState {
    public final Pw.G0_2 selection = Pw.t_2.c(null);
    public final Pw.G0_2 visible = Pw.t_2.c(Boolean.TRUE);
}
