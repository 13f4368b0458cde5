/*
 * Renders annotated text and turns taps on it into URL callbacks. Each layout pass stores its
 * result in remembered state. The tap handler reads that state to map a tap position to a
 * character offset, so taps before the first layout are ignored.
 */
package ui.htmltext

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun HtmlText(
    color: Color,
    style: TextStyle,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: (TextLayoutResult.() -> Unit) = LinkNoOpHandler.instance,
    onUrlClick: ((url: String) -> Unit)? = null,
    onLinkFallback: (() -> Unit)? = null,
) {
    // Latest layout, needed to map a tap position to a character offset
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
    // Keying on the text and both callbacks restarts tap detection whenever any of them changes.
    // The layout state needs no key because it is read at tap time.
    val modifier = modifier
        .pointerInput(text, onUrlClick, onLinkFallback) {
            detectTapGestures(
                onTap = UrlClickHandler(layoutResult, text, onUrlClick, onLinkFallback)
            )
        }

    // onClick runs on every layout pass, not on taps.
    val onTextLayout = { result: TextLayoutResult ->
        layoutResult.value = result
        onClick(result)
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}
