package app.core3

/**
 * The one-argument callbacks that [KindedListener] hands a LiveData value to, imported there under
 * the names of their R8 lambda classes (DispatchingFunction, ProfileLoadHandler, CardsCallback,
 * CallbackRouter, ObserverFunction, ChangeHandler); each is applied to the value.
 */
typealias ObservedFunction = (Any?) -> Any?
