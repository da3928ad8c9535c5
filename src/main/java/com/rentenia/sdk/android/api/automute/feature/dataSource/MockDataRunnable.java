/*
 * Wraps a deferred mock update as an RxJava Action that holds a target, an int value and a kind
 * that run() switches on.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource;

import io.reactivex.rxjava3.functions.Action;

import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiApiMockDataSource;

/** Dispatches to the auto-mute mock data source (kind 0) or to the Mimi mock data source. */
public final class MockDataRunnable implements Action {
	public final int kind;
	public final Object target;
	public final int value;

	public MockDataRunnable(Object target, int value, int kind) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
		// Every kind other than 0 takes the Mimi branch, and target must match the chosen branch's
		// type or the cast throws.
		switch (kind) {
			case 0:
				AutoMuteApiMockDataSource.applySetMuteInterval((AutoMuteApiMockDataSource) target, value);
				return;
			default:
				MimiApiMockDataSource.applyMockUpdate((MimiApiMockDataSource) target, value);
				return;
		}
	}
}
