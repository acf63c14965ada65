package app.di2

import android.app.Application
import android.content.Context

/**
 * A module that provides context dependencies.
 */
class ContextModule(
    private val context: Context
) : (ei.a_2) -> Unit {

    override fun invoke(rq: ei.a_2) {
        // Resolves to the captured context.
        val contextDefinition: ii.a_2.(fi.a_2) -> Context = { context }
        val options = rq.a(false)
        val scopeQualifier = rq.a
        val definition = ai.a_2(scopeQualifier, Context::class, contextDefinition, 1, options)
        a6.a_2.f(rq.d, definition)
        // Also bind the definition to Application.
        val clazz = Application::class
        // Application is appended to the type list of the definition already registered, so one
        // definition serves both types instead of registering a second.
        definition.f = definition.f + clazz
    }
}
