package app.di

import app.input.FileDownloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Definition of the [FileDownloader] singleton, on the application context that App gives Koin.
 */
internal object FileDownloaderDef : Lambda<FileDownloader>(2), Function2<Scope, ParametersHolder, FileDownloader> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): FileDownloader =
        FileDownloader(viewModelFactory.androidContext())
}
