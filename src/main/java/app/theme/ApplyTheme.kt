/*
 * Runs Compose content inside a Material theme adapted from the context's view theme, then under a
 * default text style whose letter spacing is zero.
 */
package app.theme

import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.google.accompanist.themeadapter.material.MdcTheme

/**
 * The content runs innermost, inside both of the wrapping scopes set up here.
 */
@Composable
fun ApplyTheme(content: @Composable () -> Unit) {
    // Both flags also carry the view theme's text colours and font family into Compose.
    MdcTheme(
        setTextColors = true,
        setDefaultFontFamily = true
    ) {
        // Default text style without extra letter spacing
        ProvideTextStyle(
            TextStyle(
                letterSpacing = 0.sp
            )
        ) {
            content()
        }
    }
}
