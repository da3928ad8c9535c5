package com.rentenia.sdk.android.bravonix;

/**
* Resource class of this package; it declares no resources.
**/
public final class BravonixResources {

	/**
	 * Private constructor keeps this empty holder class from being instantiated.
	 */
	private BravonixResources() {}

}
