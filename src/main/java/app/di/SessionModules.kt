package app.di

import org.koin.dsl.module

/**
 * Module holding the repositories; they need networkModule's APIs and featureModule's stores.
 */
val sessionModule = module(moduleDeclaration = SessionModuleDef)
