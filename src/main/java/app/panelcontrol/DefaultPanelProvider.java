/*
 * Memberless EmitContinuation implementation, shared as a single INSTANCE.
 */
package app.panelcontrol;

public final class DefaultPanelProvider implements EmitContinuation {
   public static final DefaultPanelProvider INSTANCE = new DefaultPanelProvider();
}
