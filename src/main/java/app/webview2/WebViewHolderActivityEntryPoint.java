package app.webview2;

import app.di3.ApplicationComponent;

import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point; Hilt's injector casts the activity's generated component to it, so that
 * component must implement it.
 */
@OriginatingElement(
    topLevelClass = WebViewHolderActivity.class
)
@InstallIn({ApplicationComponent.class})
@GeneratedEntryPoint
public interface WebViewHolderActivityEntryPoint {

}
