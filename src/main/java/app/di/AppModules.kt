/*
 * Wraps AppModuleDef's Retrofit and OkHttpClient singletons in a Koin module.
 */
package app.di

import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModuleDef)
