package sections

/** The UX-flow content section under the name some steps import. */
typealias ContentSection = io.mimi.sdk.ux.flow.view.ContentSection

/** A flow step's section and the fragment showing a step, under the names some steps use. */
typealias FlowSection = ContentSectionView
typealias StepFragment = fragments.StepFragment
typealias FragmentHost = fragments.StepFragment
typealias SheetFragment = fragments.StepFragment
