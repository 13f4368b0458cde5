/*
 * Sends GET permalink with the link as the url query and emits one PermalinkItem, decoded by its
 * "type" field.
 */
package permalink

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Asks the backend what a link points to; Retrofit creates it.
 */
interface UniversalLinkRepository {
    @GET("permalink")
    fun getPermalinkItem(@Query("url") url: String): Single<PermalinkItem>
}
