/*
 * Pairs a step's flow data with the subtitle its header shows.
 */
package app.flow.steps

data class BaseSimpleStepData(val data: flow2.SimpleStepData, val subtitle: String)
