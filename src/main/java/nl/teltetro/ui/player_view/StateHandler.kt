package nl.teltetro.ui.player_view

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import java.util.concurrent.TimeUnit

internal class StateHandler(context: Context, private val view: QVideoPlayerView) : ScreenOrientationListener(context) {
    override fun onScreenOrientationChanged(orientation: Int) {
        // Ignore changes within a second of the last switch.
        if (view.lastSwitchMillis + TimeUnit.SECONDS.toMillis(1) > System.currentTimeMillis()) {
            return
        }
        // Entering fullscreen needs landscape while not already fullscreen. Detail views also need
        // auto-rotate, and live streams need stream info that allows fullscreen.
        if (orientation == ORIENTATION_LANDSCAPE && !view.isFullscreen) {
            when (view.viewType) {
                ViewType.DETAIL -> {
                    if (view.detailAutoRotate) {
                        view.enterFullscreen()
                    }
                }
                ViewType.LIVE_STREAM -> {
                    if (view.liveStreamInfo?.fullscreenAvailable == true) {
                        view.enterFullscreen()
                    }
                }
            }
        } else if (orientation == ORIENTATION_PORTRAIT && view.isFullscreen) {
            view.exitFullscreen()
        }
    }
}
