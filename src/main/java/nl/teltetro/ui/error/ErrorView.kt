/*
 * Builds a centred vertical layout in code, with a message above a retry button; callers choose
 * the message text and the retry action.
 */
package nl.teltetro.ui.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import be.teltetro.app.R

/**
 * A message with a retry button.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * The button's label is set once here; only the message changes later.
     */
    private val retryButton = Button(context).apply { setText(R.string.retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(retryButton)
    }

    /**
     * The message stays empty until showError or showNoConnection is called.
     */
    fun showError() = message.setText(R.string.error_generic)

    fun showNoConnection() = message.setText(R.string.error_no_connection)

    /**
     * Each call replaces the previous click listener, so only the latest onRetry runs.
     */
    fun setOnRetry(onRetry: () -> Unit) = retryButton.setOnClickListener { onRetry() }
}
