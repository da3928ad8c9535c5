package com.rentenia.sdk.android.audio;

/**
* Resource class of this package; it declares no resources.
**/
public final class AudioResources {

	/**
	 * Private constructor, so this holder class cannot be instantiated.
	 */
	private AudioResources() {}

}
