/*
 * Sends GET tabs/{id}, with the id in the path, and emits the decoded TabBarItem as an RxJava
 * Observable.
 */
package tabbar

import io.reactivex.rxjava3.core.Observable
import nl.teltetro.data.tabbar.TabBarItem
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches a tab of the tab bar from the backend; Retrofit creates it.
 */
interface TabBarRepository {
    @GET("tabs/{id}")
    fun getTabItem(@Path("id") id: String): Observable<TabBarItem>
}
