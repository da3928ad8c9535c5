/*
 * Each invoke reads the owning DeviceButtonPlugin at that moment and builds a new object rather
 * than caching one. Variant 0 makes a KeywordInjector from the plugin's config, the map held by
 * the keyword injection delegate and a volume controller from its scoped provider. Variant 1 makes
 * a KeywordSettingsPlugin over the DatabaseHolder supplied through the command injection delegate.
 * Any other variant returns a Boolean that is true only for an OVER_EAR_HEADPHONES model.
 */
package app.galvozo;

import androidx.room.p_2;
import com.rentenia.sdk.android.api.model.config.DeviceType;
import di.core.InstanceFactory;
import kotlin.jvm.functions.Function0;
import scope.ScopedProvider;

import java.util.Map;

/** Lazily builds the button plugin's components; {@code variant} selects which one. */
public final class ComponentFactory implements Function0 {
    public final int variant;
    public final DeviceButtonPlugin this$0;

    public ComponentFactory(DeviceButtonPlugin deviceButtonPlugin, int i) {
        this.variant = i;
        this.this$0 = deviceButtonPlugin;
    }

    @Override
    public final Object invoke() {
        DeviceType deviceType;
        switch (this.variant) {
            case 0:
                DeviceButtonPlugin deviceButtonPlugin = this.this$0;
                p_2 database = deviceButtonPlugin.keywordInjectionDelegate.database;
                // These casts throw ClassCastException if the bound objects are not a Map and a
                // VolumeController.
                Map keywordMap = (Map) ((InstanceFactory) database.a_3).value;
                VolumeController volumeController = (VolumeController) ((ScopedProvider) database.b).get();

                return new KeywordInjector(deviceButtonPlugin.deviceConfig, keywordMap, volumeController);
            case 1:
                DeviceButtonPlugin buttonPlugin = this.this$0;
                DatabaseHolder presetManager = (DatabaseHolder) buttonPlugin.commandInjectionDelegate.holder.supplier.get();

                return new KeywordSettingsPlugin(buttonPlugin.deviceConfig, presetManager);
            default:
                deviceType = this.this$0.deviceConfig.getModel().getType();
                // This variant yields a boxed Boolean, not a component, so its caller must expect
                // that type.
                return Boolean.valueOf(deviceType == DeviceType.OVER_EAR_HEADPHONES);
        }
    }
}
