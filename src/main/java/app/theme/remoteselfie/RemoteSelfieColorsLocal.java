package app.theme.remoteselfie;

import runtime.AnnotatedStringBuilder;

public abstract class RemoteSelfieColorsLocal {
    /**
     * Key that RemoteSelfieTheme.getColors consumes from the current composer.
     */
    public static final AnnotatedStringBuilder localColors = new AnnotatedStringBuilder(new com.rentenia.sdk.android.transport.ble.gatt.callback.a_2(28));
}
