/*
 * A single shared Factory, built with argument 5 at class load.
 */
package app.galvozo;

import app.factory.Factory;

public abstract class Defaults {

    public static final Factory defaultScope = new Factory(5);
}
