package world.locator.runpost.ui.utils

import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

object UiUtils {

    /**
     * Runs the block each time the owner reaches STARTED and cancels it when the owner stops.
     */
    fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /**
     * Runs the block while the owner is at least CREATED and cancels it when the owner is destroyed.
     */
    fun LifecycleOwner.repeatOnCreated(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED, block) }

    @JvmName("repeatOnStartedOf")
    fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.repeatOnStarted(block)

    @JvmName("repeatOnCreatedOf")
    fun repeatOnCreated(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.repeatOnCreated(block)

    /**
     * Emits the current text, then the text after every change.
     */
    fun EditText.onTextChanged(): Flow<String> = callbackFlow {
        trySend(text.toString())
        val watcher = doAfterTextChanged { trySend(it.toString()) }
        awaitClose { removeTextChangedListener(watcher) }
    }

    /**
     * Formats the number as typed for the given country and emits its digits only, so "+7 916…"
     * arrives as "7916…".
     */
    fun EditText.onPhoneChanged(countryIso: String): Flow<String> {
        val formatter = PhoneNumberFormattingTextWatcher(countryIso.uppercase())
        return onTextChanged()
            .onStart { addTextChangedListener(formatter) }
            .onCompletion { removeTextChangedListener(formatter) }
            .map { phone -> phone.filter { it.isDigit() } }
    }

    /**
     * Shows the snackbar at the top of its parent instead of the bottom.
     */
    fun Snackbar.top(): Snackbar = apply {
        view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }
}
