/*
 * Holds one shared MutableStateFlow of connection config, starting with AUDIO input and a new
 * AgentContextConfig; collectors see every later value written to it.
 */
package app.audio8;

import app.assistant3.InputType;
import com.rentenia.feature.luna.domain.dto.AgentContextConfig;
import luna.config.LunaConnectionConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AgentConfigHolder {
    public final MutableStateFlow<LunaConnectionConfig> agentConfig = StateFlowKt.MutableStateFlow(
            new LunaConnectionConfig(
                    InputType.AUDIO,
                    new AgentContextConfig()
            )
    );
}
