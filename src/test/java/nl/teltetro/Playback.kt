/*
 * Test helpers for playback: a small valid WAV file, and a wait loop that advances Robolectric's
 * main looper.
 */
package nl.teltetro

import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Writes a WAV of a second of silence, 8 kHz mono 16-bit. */
fun writeWav(file: File): File {
    // 8000 samples a second times 2 bytes each gives 16000 bytes, one second of sound.
    val size = 16000
    // A 44-byte header comes before the data; the RIFF size is 36 plus the data size, which is
    // everything after the first 8 bytes, and the byte rate 16000 equals 8000 times the block size
    // of 2.
    val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(size)
    file.writeBytes(wav.array())
    return file
}

/** Runs the main looper in small steps, while the player's own thread works, until [done]. */
fun idleUntil(done: () -> Boolean) {
    // At most 500 rounds of about 10 ms each, roughly five seconds, before the test fails.
    repeat(500) {
        if (done()) return
        // The real sleep lets the player's own thread advance; idling the main looper then
        // delivers its callbacks.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    fail("timed out")
}
