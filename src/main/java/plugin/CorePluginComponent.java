package plugin;

import com.rentenia.sdk.android.api.external.plugin.PluginComponent;

/**
 * Provides API for getting access to built-in factory and discovery plugins.
 *
 */
public interface CorePluginComponent extends PluginComponent {
}
