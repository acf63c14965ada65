package com.cyrafen.krona.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate whose value lives only as long as the fragment's view. Reading it before a
 * set, or after the view is destroyed, throws IllegalStateException.
 */
class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private val fragment: Fragment

    private var cachedValue: T? = null

    /**
    Gets the cached [T] for the auto-cleared instance
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return cachedValue ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might " +
                    "not be available"
        )
    }
    /**
    Set the [T] for the auto-cleared instance.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    /**
    Observes the fragment's view lifecycle owner LiveData to clear the cached
    value when the view is destroyed.
     */
    init {
        this.fragment = fragment
        // Each new view lifecycle gets its own destroy observer, so the value clears on every view
        // teardown, not just the first. A null owner is skipped by the safe calls.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // After this, the next view must set the value again before anything
                            // reads it.
                            cachedValue = null
                        }
                    })
                }
            }
        })
    }
}

/**
 * Used as `var x by autoCleared<X>()` inside a Fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
