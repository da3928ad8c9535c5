package app.audio.flow

import app.audio8.AgentConfigHolder
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import kotlinx.coroutines.flow.update

class AgentContextUpdater(
    private val connectionConfigDataSource: AgentConfigHolder
) {

    fun updateAgentContext(agentContextConfig: AgentContextConfig){
        // update may run this lambda more than once under contention, so it must stay free of side
        // effects.
        connectionConfigDataSource.agentConfig.update {
            val contextConfig = it.agentContextConfig
            // A single battery value replaces the left/right values, otherwise the single one is cleared
            val hasSingleBattery = agentContextConfig.singleBattery != null
            // A battery reading carries nothing else (AgentConfigMapper); other updates keep the batteries.
            val isBatteryReading = agentContextConfig.copy(singleBattery = null, leftBattery = null, rightBattery = null) == AgentContextConfig()
            // Null fields keep the current value, so a partial config cannot clear them, except
            // the batteries of a battery reading. Example: left 80 and no single value sets left to 80 and clears
            // single; a later single 70 clears left and right.
            it.copy(
                agentContextConfig = contextConfig.copy(
                    agentId = agentContextConfig.agentId ?: contextConfig.agentId,
                    inputLanguage = agentContextConfig.inputLanguage ?: contextConfig.inputLanguage,
                    outputLanguage = agentContextConfig.outputLanguage ?: contextConfig.outputLanguage,
                    timeZone = agentContextConfig.timeZone ?: contextConfig.timeZone,
                    currentEqualizer = agentContextConfig.currentEqualizer ?: contextConfig.currentEqualizer,
                    currentHearingMode = agentContextConfig.currentHearingMode ?: contextConfig.currentHearingMode,
                    availableFunctions = agentContextConfig.availableFunctions ?: contextConfig.availableFunctions,
                    singleBattery = if (!isBatteryReading) contextConfig.singleBattery else if (hasSingleBattery) agentContextConfig.singleBattery else null,
                    leftBattery = if (!isBatteryReading) contextConfig.leftBattery else if (hasSingleBattery) null else agentContextConfig.leftBattery,
                    rightBattery = if (!isBatteryReading) contextConfig.rightBattery else if (hasSingleBattery) null else agentContextConfig.rightBattery,
                )
            )
        }
    }

}
