package callbacks

/**
 * Callback chosen by an int kind (11: the item factory of the test type detail section, 18: the
 * player holder's callback). Neither caller invokes it, so the code shows no role to run yet.
 */
class IndexedCallback(val kind: Int)
