/*
 * Builds the app's full set of text styles as one AppTypography value, each a QTextStyle that
 * pairs a Compose TextStyle with an uppercase flag. The object is the default factory for
 * AppFonts.localTypography, so it runs when a composition reads that local and no value has been
 * provided. Two styles are built first and held in locals because the last two entries are derived
 * from them with QTextStyle.merge. Every style takes its font family from AppFonts.
 */
package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Implements () -> AppTypography so it can be passed directly to staticCompositionLocalOf as that
 * local's default factory.
 */
internal object TypographyProvider : () -> AppTypography {

    /**
     * Each call builds new TextStyle and QTextStyle objects, while the font families are the
     * shared AppFonts properties. Sizes run from 39.sp down to 9.sp. Here every cervoFamily style
     * passes true as its second argument and is flagged uppercase, and the qarla and markMyWords
     * styles are not.
     */
    override fun invoke(): AppTypography {
        // Kept in a local because onboardingTitleXXLNoPadding merges onto it. That merge passes no
        // flag, so merge's default of true applies, and the derived style stays uppercase like
        // this one.
        val onboardingTitleXXL = QTextStyle(
            TextStyle(
                fontFamily = AppFonts.cervoFamily,
                fontSize = 39.sp,
                fontWeight = FontWeight.Medium
            ),
            true
        )
        // Also reused by a later merge. This style is not uppercase, so the merge that produces
        // onboardingDescriptionXLNoPadding passes false explicitly, because merge's default of
        // true would otherwise make the derived style uppercase.
        val onboardingDescriptionXL = QTextStyle(
            TextStyle(
                fontFamily = AppFonts.markMyWordsFamily,
                fontSize = 39.sp,
                fontWeight = FontWeight.Normal
            )
        )
        // Arguments are named, so their order here does not matter. In the two NoPadding entries,
        // TextStyle.merge keeps the receiver's family, size and weight because the overlay leaves
        // them unspecified. The overlay only sets platformStyle with includeFontPadding = false,
        // which drops the platform's extra font padding. Example: onboardingTitleXXLNoPadding ends
        // up as cervoFamily, 39.sp, Medium and uppercase, with no font padding.
        return AppTypography(
            onboardingTitleXXL = onboardingTitleXXL,
            onboardingDescriptionXL = onboardingDescriptionXL,
            onboardingTitleXL = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            onboardingTitle = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            onboardingDescription = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            ),
            sectionTitle = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            label = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Normal
                )
            ),
            labelBold = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            ),
            button = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            body = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
            ),
            bodyUpper = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Light
                ),
                true
            ),
            bodyBold = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            bodySecondaryBold = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            ),
            bodySecondaryBoldUpper = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            bodySecondary = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            ),
            navbar = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.cervoFamily,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                ),
                true
            ),
            childLabel = QTextStyle(
                TextStyle(
                    fontFamily = AppFonts.qarlaFamily,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold
                )
            ),
            // Variants of the two largest styles without font padding
            onboardingTitleXXLNoPadding = onboardingTitleXXL.merge(
                TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            ),
            onboardingDescriptionXLNoPadding = onboardingDescriptionXL.merge(
                TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                false
            )
        )
    }
}
