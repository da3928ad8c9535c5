package app.data

import app.coroutines.md.Luna

/** The token refresher of one feature's remote data (RentaNexComponent), over the feature's [luna]. */
class TokenRefresher(val luna: Luna)
