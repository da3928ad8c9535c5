/*
 * Assembles an IxmeLinDownloader from four sources: three holder values of the files module, one
 * of the remote module, and the four stored constructor arguments. The holders are asked again on
 * every invoke.
 */
package app.di2;

import app.content.ChecksumStore;
import app.content.LanguageConfigLoader;
import app.content.ModelChecksumCalculator;
import dispatchers.CoroutineDispatchers;
import app.eq.holder.CallbackHolder;
import app.auth.DatabaseHolder;
import ixmelin.IxmeLinDownloader;

/**
 * Builds a new IxmeLinDownloader on each invoke. It combines values from the files and remote
 * modules with the stored cache, the dispatchers and two flags.
 */
public final class ProviderFactory2 implements kotlin.jvm.functions.Function0<Object> {
    public final DatabaseHolder cache;
    public final boolean debugEnabled;
    /**
     * Holds the coroutine dispatchers, which go to the downloader as the sixth argument.
     */
    public final CoroutineDispatchers repository;
    public final RemoteModule profile;
    public final FilesModule settings;
    public final boolean verboseEnabled;

    public ProviderFactory2(final FilesModule settings, final RemoteModule profile, final DatabaseHolder cache, final CoroutineDispatchers repository, final boolean debugEnabled, final boolean verboseEnabled) {
        this.settings = settings;
        this.profile = profile;
        this.cache = cache;
        this.repository = repository;
        this.debugEnabled = debugEnabled;
        this.verboseEnabled = verboseEnabled;
    }

    @Override
    public final Object invoke() {
        // Each holder's value is cast to the type the downloader's constructor expects. A holder
        // that yields another type fails here with ClassCastException.
        final LanguageConfigLoader fileRepository = (LanguageConfigLoader)this.settings.getFileRepository().getValue();
        final CallbackHolder remoteDataSource = (CallbackHolder)this.profile.getRemoteDataSource().getValue();
        final ModelChecksumCalculator mainStore = (ModelChecksumCalculator)this.settings.getMainStore().getValue();
        final ChecksumStore dataProvider = (ChecksumStore)this.settings.getDataProvider().getValue();
        // The arguments are positional. The two booleans share a type, so swapping debugEnabled
        // and verboseEnabled would still compile but change behaviour.
        return new IxmeLinDownloader(fileRepository, remoteDataSource, this.cache, mainStore, dataProvider, this.repository, this.debugEnabled, this.verboseEnabled);
    }
}
