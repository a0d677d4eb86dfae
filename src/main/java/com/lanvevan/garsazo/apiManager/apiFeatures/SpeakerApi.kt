/*
 * Plays a continuous sine tone by filling a one-second 16-bit mono buffer and writing it into a
 * static AudioTrack that loops it indefinitely. playTone pauses any current playback before
 * rewriting the buffer and restarting, stopTone only pauses, and stop releases the track for good.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.sin

class SpeakerApi(context: Context): IHardwareApi {

    private val sampleRate = 44100
    private val buffer = ShortArray(sampleRate)
    private val attributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_UNKNOWN)
        .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
        .build()
    private val format = AudioFormat.Builder()
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setSampleRate(sampleRate)
        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
        .build()
    /**
     * The track buffer is 2 bytes times 44100 samples, exactly the one-second ShortArray that
     * playTone writes.
     */
    private val track : AudioTrack = AudioTrack(attributes, format, 2*sampleRate, AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE)

    init {
        track.setLoopPoints(0, buffer.size, -1)
    }

    // Release AudioTrack
    override fun stop() {
        try {
            if(track.state != AudioTrack.STATE_UNINITIALIZED) {
                track.release()
            }
        }
        catch (e: java.lang.Exception) {
            // Nothing to do here
        }
    }

    fun playTone(value: Int, enabled: Boolean) {
        if(enabled) {
            for(i in 0 until sampleRate) {
                // One second holds exactly value cycles, so 440 gives a period of about 100.2
                // samples, and for whole-number frequencies the loop seam joins smoothly.
                buffer[i] = (sin( 2.0 * Math.PI * i.toDouble() / (sampleRate.toDouble() / value.toDouble()) ) * Short.MAX_VALUE).toInt().toShort()
            }
        }
        if(track.state == AudioTrack.STATE_INITIALIZED && track.playState == AudioTrack.PLAYSTATE_PLAYING) {
            track.pause()
        }
        if(enabled) {
            track.write(buffer, 0, sampleRate)
            if(track.state == AudioTrack.STATE_INITIALIZED && track.playState != AudioTrack.PLAYSTATE_PLAYING) {
                track.play()
            }
        }
    }

    // Stop tone
    fun stopTone() {
        playTone(0, false)
    }
}
