/*
 * Plays a short beep from the raw beep resource, optionally followed by a 200 ms vibration via
 * RxVibrateTool. A static MediaPlayer is reused while the ringer is in normal mode. In any other
 * case a new player is built and prepared, and it sounds only on a later call that finds the
 * ringer normal.
 */
package com.lanrotix.jojo_business.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lanrotix.jojo_business.R;

import java.io.IOException;

public class RxBeepTool {

    private static final int VIBRATE_DURATION = 200;
    private static MediaPlayer mediaPlayer;
    private static final float BEEP_VOLUME = 0.50f;
    private static boolean playBeep;

    public RxBeepTool() {}

    public static void playBeep(Activity context,boolean isVibrate) {
        // Reset on each call, so whether the beep plays depends only on the current ringer mode,
        // not on an earlier call.
        playBeep = true;
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            // Volume keys then adjust the music stream, which is the stream the beep plays on.
            context.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // The player this one replaces (kept while the ringer is not normal) is released.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds after each play so the next start() replays the beep from its
                    // beginning.
                    mp.seekTo(0);
                }
            });
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A null player makes the next call build and prepare a player again.
                mediaPlayer = null;
            }
        }
        if(isVibrate) {
            RxVibrateTool.vibrateOnce(context, VIBRATE_DURATION);
        }
    }

}
