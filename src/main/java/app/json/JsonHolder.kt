package app.json

import app.store.JsonStore

/** Holds the feature's JSON [store] for its audio session manager (RentaNexComponent). */
class JsonHolder(val store: JsonStore)
