/*
 * Maps each MimiTestType to the TestType of the same name; the when has no else branch.
 */
package app.audio7

import io.mimi.sdk.core.model.tests.MimiTestType
import io.mimi.sdk.testflow.activity.TestType

internal object TestTypeMapper {

  fun toTestType(testType: MimiTestType): TestType {
    return when (testType) {
      MimiTestType.MT -> TestType.MT
      MimiTestType.PTT -> TestType.PTT
    }
  }

}
