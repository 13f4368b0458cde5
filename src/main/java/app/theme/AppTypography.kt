package app.theme

/**
 * The app's text styles, as TypographyProvider names them.
 */
data class AppTypography(
    val onboardingTitleXXL: QTextStyle,
    val onboardingDescriptionXL: QTextStyle,
    val onboardingTitleXL: QTextStyle,
    val onboardingTitle: QTextStyle,
    val onboardingDescription: QTextStyle,
    val sectionTitle: QTextStyle,
    val label: QTextStyle,
    val labelBold: QTextStyle,
    val button: QTextStyle,
    val body: QTextStyle,
    val bodyUpper: QTextStyle,
    val bodyBold: QTextStyle,
    val bodySecondaryBold: QTextStyle,
    val bodySecondaryBoldUpper: QTextStyle,
    val bodySecondary: QTextStyle,
    val navbar: QTextStyle,
    val childLabel: QTextStyle,
    val onboardingTitleXXLNoPadding: QTextStyle,
    val onboardingDescriptionXLNoPadding: QTextStyle
)
