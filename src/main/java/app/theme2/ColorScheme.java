package app.theme2;

import app.di7.SchemeBuilder;

import runtime.AnnotatedStringBuilder;

public abstract class ColorScheme {
    public static final AnnotatedStringBuilder scheme;

    static {
        // Built once at class initialization and shared by every reader of scheme.
        SchemeBuilder schemeBuilder = new SchemeBuilder(7);
        scheme = new AnnotatedStringBuilder(schemeBuilder);
    }
}
