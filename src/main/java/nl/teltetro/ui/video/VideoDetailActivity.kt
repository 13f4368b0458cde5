/*
 * Plays one video URI, received as an intent extra, on a fullscreen screen in immersive mode.
 * start puts the URI into the intent. onCreate reads the URI back, attaches the view model's
 * player to the player view and wires the listeners, which also starts the first load. It then
 * observes the player state to switch between the loader, the error view and the player. loadVideo
 * checks the connection and the URI before asking the view model to load, and shows a
 * no-connection or a generic error otherwise.
 */
package nl.teltetro.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import be.teltetro.app.R
import be.teltetro.app.databinding.VideoDetailBinding
import nl.teltetro.analytics.Analytics
import nl.teltetro.binding.activityBinding
import nl.teltetro.logging.ErrorLogger
import nl.teltetro.player.PlayerState
import nl.teltetro.player.PlayerViewModel
import nl.teltetro.util.ImmersiveMode
import nl.teltetro.util.isConnected
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fullscreen video screen backed by [PlayerViewModel].
 * It shows a loader and error UI, and retries on demand.
 */
class VideoDetailActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, videoUri: Uri) {
            val intent = Intent(context, VideoDetailActivity::class.java)
                .putExtra(EXTRA_VIDEO_URI, videoUri)
            context.startActivity(intent)
        }
        /**
         * The URI only arrives if start and onCreate both use this key.
         */
        private const val EXTRA_VIDEO_URI = "VIDEO_URI"
    }

    /**
     * Stays null when the intent has no such extra; loadVideo then shows the generic error instead
     * of loading.
     */
    private var videoUri: Uri? = null
    private val playerViewModel: PlayerViewModel by viewModel()
    private val analytics: Analytics by inject()
    private val binding by activityBinding { VideoDetailBinding.inflate(layoutInflater) }
    /**
     * Both lookups run on first access, which happens in the state observer after setContentView
     * has attached the layout.
     */
    private val exoPosition by lazy { binding.videoDetailVideoPlayer.findViewById<View>(R.id.exo_position) }
    private val replayButton by lazy { binding.videoDetailVideoPlayer.findViewById<View>(R.id.replayButton) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        ImmersiveMode.enable(this)

        analytics.trackScreen("video_detail")
        // The URI must be read before setupListeners, because setupListeners calls loadVideo,
        // which reads videoUri.
        videoUri = IntentCompat.getParcelableExtra(intent, EXTRA_VIDEO_URI, Uri::class.java)
        binding.videoDetailVideoPlayer.player = playerViewModel.player

        setupListeners()
        playerViewModel.state.observe(this) { state ->
            when (state) {
                is PlayerState.Playing -> {
                    binding.videoDetailLoader.isGone = true
                    binding.videoDetailError.isGone = true
                    binding.videoDetailVideoPlayer.isVisible = true
                    exoPosition.isVisible = true
                    replayButton.isGone = true
                }
                is PlayerState.Loading, PlayerState.Ended -> {
                    exoPosition.isGone = true
                    replayButton.isVisible = true
                }
                is PlayerState.Stopped -> {
                    // Nothing to update.
                }
                is PlayerState.Error -> {
                    // The exception may be null; it is logged only when present, but the error UI
                    // is shown either way.
                    state.exception?.let {
                        ErrorLogger.instance.log(it)
                    }
                    binding.videoDetailLoader.isGone = true
                    binding.videoDetailError.showError()
                    binding.videoDetailError.isVisible = true
                    binding.videoDetailVideoPlayer.isGone = true
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Immersive mode is applied again each time the window regains focus, not only once in
     * onCreate.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersiveMode.enable(this)
        }
    }

    private fun setupListeners() {
        loadVideo()
        binding.videoDetailVideoPlayer.findViewById<View>(R.id.closeButton).setOnClickListener {
            onBackPressed()
        }
        // Replay calls retry on the view model, skipping loadVideo's connectivity check and loader
        // display, whereas the error view's retry goes through loadVideo.
        binding.videoDetailVideoPlayer.findViewById<View>(R.id.replayButton).setOnClickListener {
            playerViewModel.retry()
        }
        binding.videoDetailError.setOnRetry {
            loadVideo()
        }
    }

    private fun loadVideo() {
        binding.videoDetailLoader.isVisible = true
        binding.videoDetailError.isGone = true
        if (isConnected(this)) {
            // A local copy lets the null check smart-cast the mutable property.
            val videoUri = videoUri
            if (videoUri != null) {
                playerViewModel.load(videoUri)
            } else {
                // A missing URI gets the same error layout as the Error state.
                binding.videoDetailLoader.isGone = true
                binding.videoDetailError.showError()
                binding.videoDetailError.isVisible = true
                binding.videoDetailVideoPlayer.isGone = true
            }
        } else {
            // When offline, the no-connection variant is shown, and the player stays hidden until
            // a retry succeeds.
            binding.videoDetailLoader.isGone = true
            binding.videoDetailError.showNoConnection()
            binding.videoDetailError.isVisible = true
            binding.videoDetailVideoPlayer.isGone = true
        }
    }
}
