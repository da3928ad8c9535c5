package json

import com.rentenia.feature.luna.data.utils.ChannelEnumAdapter
import com.rentenia.feature.luna.domain.dto.CloudMessage
import com.rentenia.feature.luna.domain.dto.CloudMessageChannel
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The JSON adapter of the cloud-assistant socket messages: the polymorphic CloudMessage adapter
 * (told apart by their "channel" field) that DefaultFactory builds as binding 22. Built once, on
 * first use.
 */
object SocketJson {
    @JvmField
    val adapter: Lazy<Any?> = lazy {
        // A channel with no registered subtype decodes to CloudMessage.Unknown instead of failing.
        val messages = PolymorphicJsonAdapterFactory.of(CloudMessage::class.java, "channel").withDefaultValue(CloudMessage.Unknown()).withSubtype(CloudMessage.State::class.java, CloudMessageChannel.STATE.channel).withSubtype(CloudMessage.Login::class.java, CloudMessageChannel.LOGIN.channel).withSubtype(CloudMessage.Request::class.java, CloudMessageChannel.REQUEST.channel).withSubtype(CloudMessage.Response::class.java, CloudMessageChannel.RESPONSE.channel).withSubtype(CloudMessage.Function::class.java, CloudMessageChannel.FUNCTION.channel).withSubtype(CloudMessage.Config::class.java, CloudMessageChannel.CONFIG.channel).withSubtype(CloudMessage.Banner::class.java, CloudMessageChannel.BANNER.channel).withSubtype(CloudMessage.AgentConfig::class.java, CloudMessageChannel.AGENT_CONFIG.channel)
        // nonNull() makes the adapter reject a JSON null instead of returning null.
        Moshi.Builder().add(ChannelEnumAdapter()).add(messages).add(KotlinJsonAdapterFactory()).build().adapter(CloudMessage::class.java).nonNull()
    }
}
