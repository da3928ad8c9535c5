/*
 * Suspend lambda that locates a stored file through the ManifestStore's path provider, reads it as
 * UTF-8 text and parses it into a Manifest with the store's Moshi adapter. It returns the Manifest
 * on success and null otherwise. A missing file is only logged, while a file that fails to read or
 * parse is logged and deleted. create builds a fresh instance from the same store, client and
 * path, and invoke runs it with Unit.
 */
package files2;

import app.logging.Logger2;

import com.rentenia.sdk.appkitcore.domain.dto.Manifest;

import device.battery.AppKitDeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class ManifestReadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppKitDeviceInfo client; 
    public final String path;
    public final ManifestStore store;

    public ManifestReadContinuation(ManifestStore store, AppKitDeviceInfo client, String path, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.client = client;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used, and the coroutine scope is not stored.
        return new ManifestReadContinuation(this.store, this.client, this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ManifestReadContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads and parses the manifest file; a file that cannot be read or parsed is deleted.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ManifestStore $this = this.store;
        AppKitDeviceInfo client = this.client;
        String path = this.path;
        File file = $this.filesPathProvider.resolveModelFile(client, null, null, path);
        // A missing file is neither created nor deleted; control falls through to return null.
        if (!file.exists()) {
            Logger2.instance.warn("Files | File does not exist, not able to read it! (path = " + path + ')');
        } else {
            try {
                InputStreamReader s = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                BufferedReader buffer = new BufferedReader(s, 8192);
                String jsonContent;
                try {
                    jsonContent = TextStreamsKt.readText(buffer);
                } catch (Throwable cause) {
                    // closeFinally closes the reader and adds any close failure to cause as
                    // suppressed; cause is then rethrown to the outer catch.
                    CloseableKt.closeFinally(buffer, cause);
                    throw cause;
                }
                // On success the reader is closed before parsing, so the file is no longer open
                // when it may be deleted.
                CloseableKt.closeFinally(buffer, null);
                Logger2.instance.debug("Files | File content (path = " + path + "): " + jsonContent);
                Object manifest = $this.moshi.adapter(Manifest.class).fromJson(jsonContent);
                if (manifest == null) {
                    // A JSON null makes fromJson return null; throwing here sends that case
                    // through the same catch, so the file is deleted too.
                    throw new IllegalStateException("Files | Not able to parse file! (path = " + path + ')');
                } else {
                    return manifest;
                }
            } catch (Exception e) {
                Logger2.instance.errorWithCause("Files | File is corrupted! Deleting... (path = " + path + ')', e);
                file.delete();
            }

        }

        return null;
    }
}
