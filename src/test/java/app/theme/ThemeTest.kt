/*
 * Checks under Robolectric that content inside ApplyTheme sees the providers' colours and
 * typography through AppTheme. It also checks that the no-padding title style is uppercase, uses
 * the cervo family and turns off font padding, while the no-padding description style is not
 * uppercase.
 */
package app.theme

import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Stops the global Koin context after each test, so that none is still running when the next
     * test's application starts.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appThemeGivesTheProvidersValuesInsideApplyTheme() {
        // The lateinit vars capture values from inside the composition, so they can be asserted
        // after it settles.
        lateinit var colors: AppColors
        lateinit var typography: AppTypography
        composeRule.setContent {
            ApplyTheme {
                colors = AppTheme.colors
                typography = AppTheme.typography
                Text("Teltetro", style = typography.onboardingTitleXXLNoPadding.style)
            }
        }
        // Waits for the composition to finish, so the captured values are set before they are
        // read.
        composeRule.waitForIdle()

        // Equality holds field by field because both are data classes, even though the providers
        // build fresh instances.
        assertEquals(ColorsProvider(), colors)
        assertEquals(TypographyProvider(), typography)
        val title = typography.onboardingTitleXXLNoPadding
        assertTrue(title.isUppercase)
        assertEquals(AppFonts.cervoFamily, title.style.fontFamily)
        // A null platform style also fails here, since null is not equal to false.
        assertEquals(false, title.style.platformStyle?.paragraphStyle?.includeFontPadding)
        assertFalse(typography.onboardingDescriptionXLNoPadding.isUppercase)
    }
}
