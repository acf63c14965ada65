/*
 * Packages DataModuleDef's ExportVideoUseCase singleton as a Koin module.
 */
package app.di

import org.koin.dsl.module

val dataModule = module(moduleDeclaration = DataModuleDef)
