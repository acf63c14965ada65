/*
 * Internal Koin definition that builds the DownloadVideoUseCaseImpl from a CameraRepository and a
 * FileDownloader; DataModuleDef registers it as the ExportVideoUseCase singleton.
 */
package app.di

import app.input.FileDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CameraRepository
import videoexport.DownloadVideoUseCaseImpl

/**
 * Definition of the video export use case bean.
 */
internal object RepositoryDef : Lambda<DownloadVideoUseCaseImpl>(2), Function2<Scope, ParametersHolder, DownloadVideoUseCaseImpl> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): DownloadVideoUseCaseImpl {

        // Type-inferred get calls resolve the CameraRepository first, then the FileDownloader from
        // coreModule.
        return DownloadVideoUseCaseImpl(viewModelFactory.get<CameraRepository>(), viewModelFactory.get<FileDownloader>())
    }

}
