/*
 * Singleton that plays a looping sine tone on the music stream, driven by setFrequency. A false
 * state pauses a playing track. A true state rebuilds the track when the frequency changed or the
 * old track was released, then turnOn starts playback. turnOff releases the track, which leaves it
 * uninitialized, so the next setFrequency with a true state rebuilds it.
 */
package com.lanvevan.garsazo.apiManager;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class HardwareSpeakerApi extends HardwareComponentApi {
    private static final HardwareSpeakerApi ourInstance = new HardwareSpeakerApi();
    int frequency = 0;
    private final int durationMs = 250;
    private boolean state;
    private AudioTrack tone;

    public static HardwareSpeakerApi getInstance() {
        return ourInstance;
    }

    private HardwareSpeakerApi() {
    }

    @Override
    public void turnOff() {
        if (tone != null)
            if (tone.getState() == AudioTrack.STATE_INITIALIZED)
                tone.release();
    }

    @Override
    public void turnOn() {
        if (tone != null)
            if (state)
                if (tone.getState() == AudioTrack.STATE_INITIALIZED) {
                    try {
                        tone.play();
                    } catch (Exception ignored) {
                    }
                }
    }

    @Override
    public void setApiUp(Context c) {

    }

    private AudioTrack generateTone() {
        // 44100 * 250 / 500 = 22050 shorts, interleaved as stereo pairs, so 11025 frames, or 250
        // ms at 44100 Hz.
        int numSamples = 44100 * durationMs / 500;
        short samples[] = new short[numSamples];
        int amp = 32767;

        for (int i = 0; i < numSamples; i += 2) {
            double twopi = 2 * Math.PI * (i / 2);
            double fr = 44100.0 / frequency;
            // i / 2 is the frame number, so each sample is sin(2π · frame · frequency / 44100); at
            // 441 Hz one period spans 100 frames. Both channels get the same value.
            short t = (short) (amp * Math.sin(twopi / fr));

            samples[i] = t;
            samples[i + 1] = t;
        }

        // The 44100-byte static buffer exactly holds the 22050 16-bit samples written next.
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 44100, AudioTrack.MODE_STATIC);
        audioTrack.write(samples, 0, numSamples);
        // The loop runs from frame 0 to 11025, the whole buffer, and a loop count of -1 repeats it
        // indefinitely.
        audioTrack.setLoopPoints(0, samples.length / 2, -1);

        return audioTrack;
    }

    public void setFrequency(int f, boolean state) {
        this.state = state;
        if (!this.state) {
            if (tone != null)
                if (tone.getState() == AudioTrack.STATE_INITIALIZED)
                    if (tone.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                        tone.pause();
        } else {
            // The track is rebuilt when the frequency changes or the old one was released; turnOff
            // first releases the old one.
            if (f != this.frequency || (tone != null && tone.getState() != AudioTrack.STATE_INITIALIZED)) {
                turnOff();
                this.frequency = f;
                this.tone = generateTone();
            }
            turnOn();
        }
    }

    @Override
    public boolean hasThisFeature(Context c) {
        return true;
    }
}
