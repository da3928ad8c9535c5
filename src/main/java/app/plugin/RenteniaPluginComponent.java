/*
 * Plugin-component type that extends the SDK's PluginComponent and adds no members of its own.
 */
package app.plugin;

import com.rentenia.sdk.android.api.external.plugin.PluginComponent;

public interface RenteniaPluginComponent extends PluginComponent {
}
