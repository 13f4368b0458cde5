/*
 * Checks how HtmlText routes taps on annotated text. A tap on a "url" span calls onUrlClick with
 * its value, and a tap on unannotated text calls onLinkFallback. A tap on a span with another tag
 * calls neither. Tap points come from the TextLayoutResult captured by onClick, turning character
 * offsets into screen points. Replacing the state's text in the same composition then checks that
 * taps read the new annotations.
 */
package ui.htmltext

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.theme.ApplyTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HtmlTextTest {

    @get:Rule
    val composeRule = createComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tapsReachTheUrlHandlerOrTheFallback() {
        val text = buildAnnotatedString {
            pushStringAnnotation("url", "https://station.example/luister")
            append("listen")
            pop()
            append(" to the ")
            pushStringAnnotation("mail", "studio@station.example")
            append("studio")
            pop()
        }
        val urls = mutableListOf<String>()
        var fallbacks = 0
        // Read by tapAt, so onClick must already have run with the current layout before the first
        // tap, or this lateinit throws.
        lateinit var layout: TextLayoutResult
        val shown = mutableStateOf(text)
        composeRule.setContent {
            ApplyTheme {
                HtmlText(
                    Color.Black,
                    TextStyle(fontSize = 20.sp),
                    shown.value,
                    Modifier.testTag("html"),
                    onClick = { layout = this },
                    onUrlClick = { urls += it },
                    onLinkFallback = { fallbacks++ }
                )
            }
        }
        // Clicks the centre of the box of the character at the given offset.
        fun tapAt(offset: Int) = composeRule.onNodeWithTag("html")
            .performTouchInput { click(layout.getBoundingBox(offset).center) }

        // Offset 2 is inside "listen" (0–5), the url span.
        tapAt(2)
        assertEquals(listOf("https://station.example/luister"), urls)
        assertEquals(0, fallbacks)
        // Offset 9 is inside " to the " (6–13), which has no annotation, so only the fallback
        // counts.
        tapAt(9)
        assertEquals(1, fallbacks)
        // Offset 17 is inside "studio" (14–19), tagged "mail": neither list nor counter changes.
        tapAt(17)
        assertEquals(1, urls.size)
        assertEquals(1, fallbacks)

        // A new text in the same composition: taps read its annotations
        shown.value = buildAnnotatedString {
            pushStringAnnotation("url", "https://station.example/nieuws")
            append("news")
            pop()
        }
        // Lets the recomposition with the new text run before tapping; offset 2 now falls inside
        // "news".
        composeRule.waitForIdle()
        tapAt(2)
        assertEquals("https://station.example/nieuws", urls.last())
    }
}
