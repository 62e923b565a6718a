/*
 * Turns single SharedPreferences keys into Flows. Collecting one sends the key's current value,
 * then a new value on each change to that key. When collection ends, the listener is removed and
 * the flow leaves the cache.
 */
package world.locator.runpost.app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking

open class FlowPrefs(
    protected val prefs: SharedPreferences,
) {

    /**
     * Flows cached by key, so repeated calls for one key return the same Flow.
     */
    private val flows = mutableMapOf<String, Flow<*>>()

    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any?> getPropertyFlow(
        propertyName: String,
        getProperty: (prefs: SharedPreferences, key: String) -> T,
    ): Flow<T> {
        return flows.getOrPut(propertyName, {
            callbackFlow {
                // The listener is not a coroutine, so runBlocking is what lets it call the
                // suspending send.
                val callback = SharedPreferences.OnSharedPreferenceChangeListener { prefs, name ->
                    // Only changes of this flow's own key are emitted
                    if (name == propertyName) {
                        runBlocking {
                            send(getProperty(prefs, propertyName))
                        }
                    }
                }
                // The listener is registered before the first read, so a change made between the
                // two is not lost.
                prefs.registerOnSharedPreferenceChangeListener(callback)
                send(getProperty(prefs, propertyName))
                // Runs when the collector stops. It also drops the cache entry, so the next call
                // builds a new flow.
                awaitClose {
                    prefs.unregisterOnSharedPreferenceChangeListener(callback)
                    flows.remove(propertyName)
                }
            }
        }) as Flow<T>
    }
}
