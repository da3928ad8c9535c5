package app.service

/** Hilt entry point of the app's services (the service component implements it); it declares no methods of its own. */
interface ServiceInjector
