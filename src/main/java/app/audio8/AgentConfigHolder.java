package app.audio8;

import app.assistant3.InputType;
import com.rentenia.feature.luna.domain.dto.AgentContextConfig;
import luna.config.LunaConnectionConfig;
import Pw.G0_2;
import Pw.t_2;

public final class AgentConfigHolder {
    /**
     * Initial value: audio input with a context config whose fields are all null.
     */
    public final G0_2 agentConfig = t_2.c(
            new LunaConnectionConfig(
                    InputType.AUDIO,
                    new AgentContextConfig(null, null, null, null, null, null, null, null, null, null, 1023, null)
            )
    );
}
