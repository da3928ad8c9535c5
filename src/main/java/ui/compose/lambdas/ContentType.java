package ui.compose.lambdas;

import org.jetbrains.annotations.NotNull;

/**
 * Two content kinds; getEntries lists them in declaration order.
 */
public enum ContentType {
    IMAGE,
    TEXT;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
