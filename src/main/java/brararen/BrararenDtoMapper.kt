package brararen

import io.mimi.sdk.core.api.tests.TestBrararenDataPointDto
import io.mimi.sdk.core.api.tests.TestBrararenDto
import io.mimi.sdk.core.model.tests.MimiTestBrararen
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * Copies each point's frequency and threshold in list order; an empty brararen gives a DTO with
 * no points.
 */
fun MimiTestBrararen.toTestBrararenDto(
        ear: MimiTestResults.EarType
): TestBrararenDto =
        TestBrararenDto(
                ear = ear,
                dataPoints = dataPoints.map { TestBrararenDataPointDto(it.frequency, it.threshold) }
        )

/** The mapping above in the call form TestsApiClient uses. */
object BrararenDtoMapper {
    fun toTestBrararenDto(brararen: MimiTestBrararen, ear: MimiTestResults.EarType): TestBrararenDto =
        brararen.toTestBrararenDto(ear)
}
