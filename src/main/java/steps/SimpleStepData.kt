package steps

/** A simple step's data with its subtitle, under the name some steps use. */
typealias SimpleStepData = app.flow.steps.BaseSimpleStepData
