package services

/**
 * One service the kit container registers (app.provider3.DefaultFactory kind 5 starts its
 * registry's state with one entry).
 */
class ServiceEntry
