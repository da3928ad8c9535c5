package scan

/**
 * The third dependency of the Galvozo discovery (app.galvozo.GalvozoDiscovery's predicateFactory),
 * supplied by app.galvozo.ServiceProvider kind 0. The discovery keeps it and reads nothing from
 * it; its matching goes through matching.ScanConfigHolder, so this type has no members.
 */
class FindContinuation
