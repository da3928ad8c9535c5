package app.battery5

/**
 * A battery level to show: one level ([SingleValue]), left and right levels ([PairValue]) or
 * none ([EmptyValue]).
 */
interface SheetAction
