/*
 * Plays a short beep from the app's raw beep resource and can add a 200 ms vibration through
 * VibratorUtils. One MediaPlayer lives in a static field and is shared by every caller. The first
 * call creates and prepares it, and later calls only restart it. Its completion listener rewinds
 * it to the start, so each later start replays the whole sound. Whether to play is decided on
 * every call from the device ringer mode.
 */
package com.elrazo.bosszy.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.elrazo.bosszy.R;

import java.io.IOException;

/**
 *滴声控制
 */

public class BeepUtils {

    /**
     * Shared across activities. It is null until the first successful setup and is set back to
     * null when setup fails, so the next call tries again.
     */
    private static MediaPlayer player;

    private static boolean soundOn;

    /**
     * 播放提示音
     * @param activity ：传入当前需要播放的Activity
     * @param needVibrate : 是否需要震动提示
     */
    public static void playBeep(final Activity activity, boolean needVibrate) {
        // 判断是否为声音模式
        soundOn = true;
        AudioManager audio = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        // A ringer mode outside these three cases leaves soundOn true from the line above, so the
        // beep still plays.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                soundOn = false;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                soundOn = false;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                soundOn = true;
                break;
        }
        // The first call builds and prepares the player. Calls play only in normal
        // ringer mode; in silent or vibrate mode nothing is played.
        if (player != null) {
            if (soundOn) {
                player.start();
            }
        } else {
            // Makes the volume keys of this activity adjust the music stream, the same stream the
            // player uses; this only happens on the call that creates the player.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    // Rewinding here lets a later player.start() play from the beginning instead
                    // of starting at the end.
                    arg0.seekTo(0);
                }
            });
            AssetFileDescriptor file = activity.getResources()
                    .openRawResourceFd(R.raw.beep);
            try {
                player.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // MediaPlayer keeps its own reference to the data, so the descriptor can be closed
                // once setDataSource returns.
                file.close();
                // 0.5 on both channels scales playback relative to the music stream volume; it is
                // not an absolute level.
                player.setVolume(0.50f, 0.50f);
                player.prepare();
                if (soundOn) {
                    player.start();
                }
            } catch (IOException e) {
                player = null;
            }
        }
        // Vibration is not tied to the ringer mode check, so it happens even in silent mode when
        // requested.
        if (needVibrate) {
            VibratorUtils.vibrate(activity, 200);
        }
    }

}
