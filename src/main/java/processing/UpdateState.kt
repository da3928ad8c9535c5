package processing

/** Where a parameter change stands: being applied, failed, ... */
interface UpdateState
