package iu

/**
 * What [TestTypeSetupStep] runs when its call-to-action is tapped, before it records the test type
 * event (its `onReady`).
 */
typealias TestTypeReadyAction = () -> Unit
