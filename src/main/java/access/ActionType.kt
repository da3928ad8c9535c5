package access

/** How a market app tile acts when opened; [param] is the value analytics events carry for it. */
class ActionType(val param: String)
