/*
 * Owns one ExoPlayer for the view model's life, turns its callbacks into PlayerState values on
 * LiveData, and releases the player when the model is cleared. load starts a new media item, and
 * retry replays the current one.
 */
package nl.teltetro.player

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Owns the ExoPlayer and publishes its [state].
 */
class PlayerViewModel(context: Context) : ViewModel(), Player.Listener {

    /**
     * The model registers itself as the listener when it is built, so every state change after the
     * first load reaches state.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build().also { it.addListener(this) }

    /**
     * The state has no value until the first callback, so observers receive nothing before
     * playback changes.
     */
    private val mutableState = MutableLiveData<PlayerState>()
    val state: LiveData<PlayerState> = mutableState

    fun load(uri: Uri) {
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        player.play()
    }

    /** Plays the loaded video again from the start, after an end or an error. */
    fun retry() {
        // seekTo(0) rewinds, and prepare takes the player out of idle after an error, so that play
        // can start again.
        player.seekTo(0)
        player.prepare()
        player.play()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> mutableState.value = PlayerState.Loading
            // When the player is ready with playWhenReady false, the state is left as it was;
            // after buffering while paused, for example, Loading stays.
            Player.STATE_READY -> if (player.playWhenReady) mutableState.value = PlayerState.Playing
            Player.STATE_ENDED -> mutableState.value = PlayerState.Ended
            // An error also leaves the player idle: its Error state stays.
            Player.STATE_IDLE -> if (player.playerError == null) mutableState.value = PlayerState.Stopped
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Setting value needs the main thread; ExoPlayer calls its listeners on the looper of the
        // thread that built the player.
        mutableState.value = PlayerState.Error(error)
    }

    override fun onCleared() {
        // The player must not be used after it is released.
        player.release()
    }
}
