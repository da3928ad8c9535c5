/*
 * Defines three shared instances that differ from each other only by object identity.
 */
package app.webview2;

public final class Variant extends VariantBase {
    public static final Variant FIRST = new Variant();
    public static final Variant SECOND = new Variant();
    public static final Variant THIRD = new Variant();
}
