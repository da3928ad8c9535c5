package app.flow.steps

/** A simple step's data with its subtitle, under the names some steps use. */
typealias SimpleStepData = BaseSimpleStepData
typealias HeaderFooterStepData = BaseSimpleStepData
typealias ExplanationStepData = BaseSimpleStepData
