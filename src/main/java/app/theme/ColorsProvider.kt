/*
 * Supplies the app color palette as one AppColors value built from fixed color literals.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object ColorsProvider : () -> AppColors {

    /**
     * Arguments are positional, so each one fills an AppColors constructor parameter by order, and
     * inserting or moving one shifts the role of every later color. Each hex literal is ARGB with
     * an FF alpha, so every color is fully opaque.
     */
    override fun invoke(): AppColors =
        AppColors(
            Color(0xFFED3624),
            Color.White,
            Color(0xFF00BFB3),
            Color.White,
            Color(0xFFED3624),
            Color.White,
            Color.White,
            Color(0xFFF2F2F2),
            Color(0xFF3D3D3D),
            Color(0xFF525252),
            Color(0xFFADADAD),
            Color.White,
            Color.White,
            Color(0xFFE5E5EA),
            Color(0xFFED3624),
            Color(0xFF97D700),
            Color.White,
            Color(0xFF8E8E93),
            Color(0xFFC7C7CC),
            Color.Black,
            Color(0xFF3D3D3D),
            Color(0xFF3D3D3D),
            Color(0xFF000087),
            Color(0xFFFECB10),
            Color(0xFFED3624),
            Color(0xFFED3624),
            Color.White,
            Color.White,
            Color(0xFF3D3D3D)
        )
}
