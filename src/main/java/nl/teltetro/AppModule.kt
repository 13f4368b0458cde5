/*
 * Declares the Koin module for JSON, networking and shared objects. Moshi decodes permalink
 * answers by their "type" field, Retrofit uses that Moshi and RxJava3, and both repository
 * interfaces come from that Retrofit. Each single is built lazily on its first get and then
 * reused.
 */
package nl.teltetro

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import j5.w_2
import nl.teltetro.analytics.Analytics
import nl.teltetro.data.timeline.TimelineItem
import nl.teltetro.data.universalLink.RemoteResolvableLinkType
import nl.teltetro.data.universalLink.UniversalLinkResolver
import nl.teltetro.player.PlayerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import permalink.PermalinkItem
import permalink.UniversalLinkRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import tabbar.TabBarRepository
import ts.e_2

/** The Koin property that holds the backend's address; a run may point it elsewhere. */
const val BACKEND_URL = "backend_url"

val appModule = module {
    single {
        // A "type" of "timeline" decodes to TimelineItem and "tab" decodes to Tab; any other label
        // yields NotSupported instead of an error.
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(PermalinkItem::class.java, "type")
                    .withSubtype(TimelineItem::class.java, "timeline")
                    .withSubtype(RemoteResolvableLinkType.Tab::class.java, "tab")
                    .withDefaultValue(RemoteResolvableLinkType.NotSupported)
            )
            .build()
    }
    single {
        // The property is read only when Retrofit is first built, so a BACKEND_URL set before that
        // first get wins; without it the example address is used.
        Retrofit.Builder()
            .baseUrl(getProperty(BACKEND_URL, "https://api.station.example/"))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(UniversalLinkRepository::class.java) }
    single { get<Retrofit>().create(TabBarRepository::class.java) }
    single { UniversalLinkResolver(get(), get()) }
    single { Analytics() }
    single { w_2() }
    single { e_2() }
    // Unlike the singles, a view model gives each owner its own PlayerViewModel, built with the
    // application context.
    viewModel { PlayerViewModel(androidContext()) }
}
