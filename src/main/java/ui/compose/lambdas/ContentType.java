/*
 * Two kinds of content, image or text; getEntries returns a list built once from values().
 */
package ui.compose.lambdas;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    IMAGE,
    TEXT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
