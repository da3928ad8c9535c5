/*
 * Returns the first result whose ear matches side, or null if none does.
 */
package app.profile.ptt

import io.mimi.sdk.core.model.tests.MimiTestResults

public fun MimiTestResults.MimiPTTTestResult.findEarResult(
  side: MimiTestResults.EarType,
): MimiTestResults.MimiPTTTestResultData? {
  return results.firstOrNull { it.ear == side }
}
