package flowsection

/** The flow-step section and fragment types under the names some steps use. */
typealias StepSection = sections.ContentSectionView
typealias FlowSection = sections.ContentSectionView
typealias StepFragment = fragments.StepFragment
