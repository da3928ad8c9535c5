package app.flow.sections

/** The fragment showing a flow step, as the permission steps name it. */
typealias PermissionFragment = fragments.StepFragment
