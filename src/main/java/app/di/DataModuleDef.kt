/*
 * Registers one DownloadVideoUseCaseImpl, built by RepositoryDef, as the Koin singleton answering
 * requests for ExportVideoUseCase.
 */
package app.di

import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda
import videoexport.ExportVideoUseCase

object DataModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        options.single<ExportVideoUseCase>(definition = RepositoryDef)
    }

}
