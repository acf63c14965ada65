/*
 * Packages CoreModuleDef's InputHandler and FileDownloader singletons as a Koin module.
 */
package app.di

import org.koin.dsl.module

val coreModule = module(moduleDeclaration = CoreModuleDef)
