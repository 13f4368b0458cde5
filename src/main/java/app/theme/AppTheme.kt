/*
 * Gives composables one entry point that reads colors, shapes, dimensions and typography from
 * composition locals at the call site, so a nested provider overrides them for its subtree.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val shapes: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val dimens: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalDimens.current

    val typography: AppTypography
        @Composable
        get() = AppFonts.localTypography.current
}
