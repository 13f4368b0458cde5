/*
 * Resolves a w_2 from Koin on every invocation, using the component's own scope when it is a
 * KoinScopeComponent and the root scope otherwise, passing the stored qualifier and parameters
 * unchanged.
 */
package nl.teltetro.ui.player_view

import j5.w_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectedLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> w_2 {

    override fun invoke(): w_2 {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(w_2::class, qualifier, parameters)
    }
}
