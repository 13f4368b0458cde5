package nl.teltetro.binding

import android.app.Activity

/**
 * Inflates the activity's binding on first use.
 */
fun <T> Activity.activityBinding(inflate: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, inflate)
