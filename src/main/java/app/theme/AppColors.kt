package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, in the order that ColorsProvider passes them.
 */
data class AppColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val accent: Color,
    val onAccent: Color,
    val background: Color,
    val backgroundSecondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val textOnPrimary: Color,
    val surface: Color,
    val divider: Color,
    val error: Color,
    val success: Color,
    val onSuccess: Color,
    val iconSecondary: Color,
    val iconDisabled: Color,
    val black: Color,
    val navigationBar: Color,
    val tabBar: Color,
    val brandBlue: Color,
    val brandYellow: Color,
    val live: Color,
    val badge: Color,
    val onBadge: Color,
    val onLive: Color,
    val overlay: Color
)
