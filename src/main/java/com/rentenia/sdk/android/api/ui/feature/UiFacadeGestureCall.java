/*
 * Packages one of three UiApiFacade command operations as a Callable. The side, key and gesture
 * fixed at construction are passed unchanged to the selected static facade method. The raw
 * Callable type means the result reaches callers as a plain Object.
 */
package com.rentenia.sdk.android.api.ui.feature;

import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Side;
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException;

import java.util.concurrent.Callable;

public final class UiFacadeGestureCall implements Callable {
	public final int kind;
	public final UiApiFacade facade;
	public final Side side;
	public final Key key;
	public final Gesture gesture;

	public UiFacadeGestureCall(final UiApiFacade facade, final Side side, final Key key, final Gesture gesture, final int kind) {
		this.kind = kind;
		this.facade = facade;
		this.side = side;
		this.key = key;
		this.gesture = gesture;
	}

	@Override
	public final Object call() throws MsdkServiceUnavailableException {
		// kind selects which facade operation this task runs
		switch (kind) {
			// 0 requests the default commands for the stored side, key and gesture.
			case 0:
				return UiApiFacade.callGetDefaultCommands(facade, side, key, gesture);
			// 1 requests the current commands for the same inputs.
			case 1:
				return UiApiFacade.callGetCommands(facade, side, key, gesture);
			// Any other value, including negatives or 2 and above, resets the commands; an
			// exception thrown by the facade propagates out of call().
			default:
				return UiApiFacade.callResetCommands(facade, side, key, gesture);
		}
	}
}
