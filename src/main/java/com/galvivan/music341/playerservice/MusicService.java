/*
 * Background player driven by the action intents from the widget. A toggle pauses or resumes a
 * prepared MediaPlayer, or loads the current track when no player exists; next and previous move
 * the SoundCloundDataMng index and load the new current track. Loading releases the old player,
 * prepares a new one asynchronously and shows the loading state. onPrepared starts playback, while
 * onError or a failed data source releases the player. After each of these changes every
 * MusicWidgetProvider widget is redrawn with play and loading flags. releasePlayer resets
 * isPrepared and mMediaPlayer together.
 */
package com.galvivan.music341.playerservice;

import java.io.IOException;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.galvivan.music341.R;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.widget.MusicWidgetProvider;

/**
 * Plays the current track of SoundCloundDataMng and redraws the widgets for each state.
 */
public class MusicService extends Service implements IMusicConstant, ICloudMusicPlayerConstants,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mMediaPlayer;
    /**
     * This is true only between onPrepared and the next release. It guards pause and start, which
     * a MediaPlayer does not allow before it is prepared.
     */
    private boolean isPrepared;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches no branch.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_TOGGLE_PLAYBACK.equals(action)) {
            processTogglePlayback();
        } else if (ACTION_NEXT.equals(action)) {
            SoundCloundDataMng.getInstance().nextPlay();
            startPlayNewSong();
        } else if (ACTION_PREVIOUS.equals(action)) {
            SoundCloundDataMng.getInstance().prevPlay();
            startPlayNewSong();
        }
        // The system does not recreate the service after killing it, so playback comes back only
        // with a new tap.
        return START_NOT_STICKY;
    }

    private void processTogglePlayback() {
        if (mMediaPlayer == null) {
            // With no player yet, this is the first tap: load and autoplay the current track. With
            // an empty list nothing happens.
            startPlayNewSong();
        } else if (isPrepared) {
            // While the track still prepares, a toggle changes nothing.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                updateWidget(false, false);
            } else {
                mMediaPlayer.start();
                updateWidget(true, false);
            }
        }
    }

    private void startPlayNewSong() {
        TrackObject mTrackObject = SoundCloundDataMng.getInstance().getCurrentTrackObject();
        if (mTrackObject == null) {
            return;
        }
        // Release the old player before making the new one. This also clears isPrepared, so
        // toggles wait for the new track.
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        try {
            if (mTrackObject.getURI() != null) {
                mMediaPlayer.setDataSource(this, mTrackObject.getURI());
            } else {
                // A device track's content URI takes precedence. Otherwise the stream URL is
                // fetched with the client id appended as a query parameter.
                mMediaPlayer.setDataSource(mTrackObject.getStreamUrl() + "?client_id=" + SOUNDCLOUND_CLIENT_ID);
            }
            // The loading state is drawn before prepareAsync, so the widget shows the progress bar
            // from the tap until onPrepared or onError.
            updateWidget(false, true);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
            updateWidget(false, false);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        mp.start();
        updateWidget(true, false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releasePlayer();
        updateWidget(false, false);
        // Returning true marks the error as handled, so MediaPlayer does not also call an
        // OnCompletionListener.
        return true;
    }

    private void releasePlayer() {
        isPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * This redraws every placed widget; the artwork passed from this class is always the default
     * drawable.
     */
    private void updateWidget(boolean isPlaying, boolean isLoading) {
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = mAppWidgetManager.getAppWidgetIds(new ComponentName(this, MusicWidgetProvider.class));
        MusicWidgetProvider.updateWidget(this, mAppWidgetManager, appWidgetIds, isPlaying, isLoading,
                R.drawable.ic_music_default);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player when the service is destroyed.
        releasePlayer();
    }
}
