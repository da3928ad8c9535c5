package app.errors

/** The store returned no product details for a product the app asked for. */
class EmptyProductListException(message: String) : Exception(message)
