/*
 * Carries the suspension state of AudioStateHolder.load, keeping a list, an AppKitState and a
 * DeviceInfoCache across suspension points. On resume it saves the result, marks the label, and
 * calls load again with this object.
 */
package app.experience2;

import app.media.AudioStateHolder;

import app.appkit2.AppKitState;
import app.experience.storage.DeviceInfoCache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class LoadContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final AudioStateHolder owner;

	public List items;
	public AppKitState appKitState;
	public DeviceInfoCache deviceInfoCache;

	public LoadContinuation(final AudioStateHolder audioStateHolder, final ContinuationImpl continuation) {
		super(continuation);
		owner = audioStateHolder;
	}

	@Override
	public final Object invokeSuspend(final Object obj) {
		result = obj;
		// The sign bit marks the label as a resumed call.
		label |= Integer.MIN_VALUE;
		return owner.load(this);
	}
}
