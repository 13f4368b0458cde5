package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The content runs innermost, inside both of the wrapping scopes set up here.
 */
@Composable
fun ApplyTheme(content: @Composable () -> Unit) {
    hf.a(
        setTextColors = true,
        setDefaultFontFamily = true
    ) {
        // Default text style without extra letter spacing
        k0.a(
            TextStyle(
                letterSpacing = 0.sp
            )
        ) {
            content()
        }
    }
}
