/*
 * Empty Hilt entry point for WebViewFragment, installed in ActivityComponent. It declares no
 * accessors, so it only names a type that component implements.
 */
package app.webview2;

import app.di3.ActivityComponent;

import com.rentenia.earbuds.presentation.webview.WebViewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface WebViewFragmentEntryPoint {

}
