package app.di

import app.input.FileDownloader
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CameraRepository
import videoexport.DownloadVideoUseCaseImpl

/**
 * Definition of the video export use case bean.
 */
object RepositoryDef : Lambda<DownloadVideoUseCaseImpl>(2), Function2<Scope, fi.a_2, DownloadVideoUseCaseImpl> {
    /**
     * Bound as the single ExportVideoUseCase; needs CameraRepository and FileDownloader, the
     * latter from coreModule.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): DownloadVideoUseCaseImpl {

        return DownloadVideoUseCaseImpl(viewModelFactory.get<CameraRepository>(), viewModelFactory.get<FileDownloader>())
    }

}
