/*
 * Declares InputHandler and FileDownloader as Koin singletons, each built once on first request.
 */
package app.di

import app.input.FileDownloader
import app.input.InputHandler
import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda

object CoreModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        options.single<InputHandler>(definition = InputHandlerDef)
        // RepositoryDef pulls this FileDownloader into the video export use case.
        options.single<FileDownloader>(definition = FileDownloaderDef)
    }

}
