/*
 * Holds the inflated video detail layout and its player, loader and error views, each looked up
 * once by id. The private constructor leaves inflate as the only way to build one.
 */
package be.teltetro.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import be.teltetro.app.R
import nl.teltetro.ui.error.ErrorView

/**
 * The view binding of layout video_detail, written by hand as the generator would.
 */
class VideoDetailBinding private constructor(
    val root: View,
    val videoDetailVideoPlayer: PlayerView,
    val videoDetailLoader: ProgressBar,
    val videoDetailError: ErrorView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): VideoDetailBinding {
            // A null parent with attachToRoot false returns the layout root unattached, for the
            // caller to place, for example with setContentView.
            val root = inflater.inflate(R.layout.video_detail, null, false)
            return VideoDetailBinding(
                root,
                root.findViewById(R.id.videoDetailVideoPlayer),
                root.findViewById(R.id.videoDetailLoader),
                root.findViewById(R.id.videoDetailError)
            )
        }
    }
}
