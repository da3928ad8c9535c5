package luna.config

import app.assistant3.InputType
import com.rentenia.feature.luna.domain.dto.AgentContextConfig

/**
 * Configuration for Luna connection/session.
 *
 * @property inputType The input type of the session
 * @property agentContextConfig Configuration for agent context
 */
data class LunaConnectionConfig(
  val inputType: InputType,
  val agentContextConfig: AgentContextConfig,
)
