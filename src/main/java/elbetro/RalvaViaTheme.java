package elbetro;

import app.injection.ComponentFactory;

import composition.AnnotatedStringBuilder;

public abstract class RalvaViaTheme {
    /**
     * This is the key read by RalvaViaDefaults.resolveColors, which casts whatever it yields to
     * RalvaViaColors.
     */
    public static final AnnotatedStringBuilder colorsLocal = new AnnotatedStringBuilder(new ComponentFactory(22)) ;
}
