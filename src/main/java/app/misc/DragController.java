package app.misc;

public interface DragController {

    boolean isEnabled();

    /**
     * Both directions default to allowed; implementations override these to block one.
     */
    default boolean canDragForward() { return true; }

    default boolean canDragBackward() { return true; }

    float dragBy(float delta);

    Object drag(A.L0_2 dispatcher, ov.m_2 block, ev.c_2 continuation);
}
