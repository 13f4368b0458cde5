/*
 * Declares the bundled font families that TypographyProvider builds its styles from, plus the
 * composition local that carries the app typography. A Font given no weight or style is registered
 * as FontWeight.Normal and FontStyle.Normal.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import be.teltetro.app.R

internal object AppFonts {

    val cervoFamily = FontFamily(
        Font(R.font.cervo_medium),
        Font(
            R.font.cervo_light,
            weight = FontWeight.Light
        )
    )

    val markMyWordsFamily = FontFamily(
        Font(R.font.mark_my_words)
    )

    val qarlaFamily = FontFamily(
        Font(R.font.qarla_regular),
        Font(R.font.qarla_italic, style = FontStyle.Italic),
        Font(R.font.qarla_bold, weight = FontWeight.Bold)
    )

    /**
     * The default factory is TypographyProvider, so reads without a provider get its styles.
     * Because the local is static, changing the provided value recomposes the whole subtree below
     * it rather than only the readers.
     */
    internal val localTypography = staticCompositionLocalOf(TypographyProvider)
}
