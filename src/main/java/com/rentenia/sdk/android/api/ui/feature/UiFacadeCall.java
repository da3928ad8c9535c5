/*
 * Wraps one facade call as a Callable so it can be handed to an executor. The stored int picks
 * which static UiApiFacade operation call() runs on the stored facade.
 */
package com.rentenia.sdk.android.api.ui.feature;

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException;

import java.util.concurrent.Callable;

public final class UiFacadeCall implements Callable {
	public final int kind;
	public final UiApiFacade facade;

	public UiFacadeCall(final UiApiFacade facade, final int kind) {
		this.kind = kind;
		this.facade = facade;
	}

	@Override
	public final Object call() throws MsdkServiceUnavailableException {
		// kind selects which facade operation this task runs
		switch (kind) {
			// Only 0 selects observing user actions.
			case 0:
				return UiApiFacade.callObserveUserActions(facade);
			// Every other value, negatives included, falls through to fetching default info.
			default:
				return UiApiFacade.callGetDefaultInfo(facade);
		}
	}
}
