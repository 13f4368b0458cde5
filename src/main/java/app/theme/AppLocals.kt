/*
 * Composition locals for the theme's colours, shapes and dimensions; the defaults come from
 * ColorsProvider, a fresh AppShapes and DimensProvider.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalColors = staticCompositionLocalOf(ColorsProvider)

internal val LocalShapes = staticCompositionLocalOf { AppShapes() }

internal val LocalDimens = staticCompositionLocalOf(DimensProvider)
