package app.di

import org.koin.dsl.module

/**
 * Module holding the view models; they need sessionModule.
 */
val viewModelModule = module(moduleDeclaration = ViewModelModuleDef)
