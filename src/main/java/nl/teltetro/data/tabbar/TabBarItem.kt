/*
 * A tab's id and title, read from JSON by a generated Moshi adapter; Home is the fixed home tab.
 */
package nl.teltetro.data.tabbar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarItem(val id: String, val title: String) {
    companion object {
        val Home = TabBarItem("home", "Home")
    }
}
