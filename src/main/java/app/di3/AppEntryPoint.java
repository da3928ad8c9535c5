/*
 * Empty entry point installed in the application component, ServiceComponent2, and tied to
 * WhiteLabelApp. BaseApplication casts the generated component to this type.
 */
package app.di3;

import com.rentenia.earbuds.WhiteLabelApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent2.class})
@OriginatingElement(
        topLevelClass = WhiteLabelApp.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
