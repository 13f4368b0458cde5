/*
 * Maps a tap offset to the first string annotation under it and dispatches by tag.
 * detectTapGestures calls the instance directly, and it reads the layout from shared state at the
 * moment of each tap.
 */
package ui.htmltext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class UrlClickHandler(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onUrlClick: ((url: String) -> Unit)?,
    private val onLinkFallback: (() -> Unit)?,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        handleClick(offset)
    }

    private fun handleClick(offset: Offset) {
        layoutResult.value?.let { layoutResult ->
            val position = layoutResult.getOffsetForPosition(offset)
            // An empty range at the tapped offset returns the annotations covering that offset.
            val annotation = text.getStringAnnotations(
                start = position,
                end = position
            ).firstOrNull()
            if (annotation != null) {
                // Annotations with other tags do nothing and do not trigger the fallback.
                when (annotation.tag) {
                    "url" -> onUrlClick?.invoke(annotation.item)
                }
            } else {
                onLinkFallback?.invoke()
            }
        }
    }
}
