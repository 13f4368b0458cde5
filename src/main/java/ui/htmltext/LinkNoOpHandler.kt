/*
 * Supplies the shared do-nothing layout callback that HtmlText uses as its default onClick.
 */
package ui.htmltext

import androidx.compose.ui.text.TextLayoutResult

internal object LinkNoOpHandler {

    val instance: (TextLayoutResult.() -> Unit) = {
        // No-op
    }
}
