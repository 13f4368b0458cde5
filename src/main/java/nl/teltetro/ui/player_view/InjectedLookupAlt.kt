/*
 * Resolves an e_2 from Koin on every invocation, using the component's own scope when it is a
 * KoinScopeComponent and the root scope otherwise, passing the stored qualifier and parameters
 * unchanged.
 */
package nl.teltetro.ui.player_view

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ts.e_2

internal class InjectedLookupAlt(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> e_2 {

    override fun invoke(): e_2 {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(e_2::class, qualifier, parameters)
    }
}
