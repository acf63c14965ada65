package app.di

import org.koin.dsl.module

/**
 * Module holding the device-side stores the repositories are built on.
 */
val featureModule = module(moduleDeclaration = FeatureModuleDef)
