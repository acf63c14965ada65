/*
 * Packages NetworkModuleDef's eleven API singletons as a Koin module.
 */
package app.di

import org.koin.dsl.module

val networkModule = module(moduleDeclaration = NetworkModuleDef)
