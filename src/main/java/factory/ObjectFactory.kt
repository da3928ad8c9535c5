package factory

/** Creates a new object on each call (the factory role that the left-out app.ThemeInitializer implements). */
interface ObjectFactory {
    fun create(): Any
}
