/*
 * Robolectric tests that follow a widget tap through the broadcast the button sends and the
 * service it starts, up to the redrawn widget. setUp registers a fake media source for each of
 * three tracks so MusicService's MediaPlayer can prepare them, and it places one widget.
 * SoundCloundDataMng is a singleton, so setUp also resets its list, which makes Song0 current
 * before each test.
 */
package com.galvivan.music341.playerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.galvivan.music341.R;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.widget.MusicWidgetProvider;

/** Widget controls: taps reach the player, which plays, pauses, steps and redraws the widget. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private Application mApp;
    private ShadowAppWidgetManager mWidgets;
    private int mWidgetId;
    /**
     * This is null until the first tap. Later taps deliver new intents to the same service, so its
     * MediaPlayer state carries over between taps.
     */
    private ServiceController<MusicService> mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mWidgets = shadowOf(AppWidgetManager.getInstance(mApp));
        ArrayList<TrackObject> mList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TrackObject mTrack = new TrackObject(i, "Song" + i);
            mTrack.setUsername("Ann");
            DataSource mSource;
            if (i < 2) {
                mTrack.setStreamUrl("http://stream/" + i);
                // This source must match the URL MusicService builds, client id included, or the
                // fake player would not recognise it.
                mSource = DataSource.toDataSource("http://stream/" + i + "?client_id="
                        + ICloudMusicPlayerConstants.SOUNDCLOUND_CLIENT_ID);
            } else {
                // A device track plays from its content URI.
                mTrack.setURI(Uri.parse("content://media/external/audio/media/" + i));
                mSource = DataSource.toDataSource(mApp, mTrack.getURI());
            }
            // Each fake media lasts 1000 ms and takes 100 ms to prepare, which is the delay
            // prepared() waits out.
            ShadowMediaPlayer.addMediaInfo(mSource, new ShadowMediaPlayer.MediaInfo(1000, 100));
            mList.add(mTrack);
        }
        SoundCloundDataMng.getInstance().setListPlayingTrackObjects(mList);
        // createWidgets draws the widget once through the provider, so its buttons exist to be
        // tapped.
        mWidgetId = mWidgets.createWidgets(MusicWidgetProvider.class, R.layout.layout_widget, 1)[0];
    }

    /** Taps a widget control, delivers its broadcast and runs the service it starts. */
    private View tap(int buttonId) {
        mWidgets.getViewFor(mWidgetId).findViewById(buttonId).performClick();
        // Lets the work queued by the click run, so the started service intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent mStarted = shadowOf(mApp).getNextStartedService();
        // create() is called only on the first tap, so onCreate runs once, as for a service that
        // keeps running.
        mService = mService == null ? Robolectric.buildService(MusicService.class, mStarted).create()
                : mService.withIntent(mStarted);
        // Calls onStartCommand with flags 0 and start id 1 for the intent just set.
        mService.startCommand(0, 1);
        return mWidgets.getViewFor(mWidgetId);
    }

    private static void prepared() {
        // Advancing the clock by the 100 ms preparation delay fires onPrepared, which starts
        // playback and redraws the widget.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int drawable(View mWidget, int id) {
        return shadowOf(((ImageView) mWidget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View mWidget) {
        return ((TextView) mWidget.findViewById(R.id.tv_song)).getText().toString();
    }

    @Test
    public void toggleLoadsPlaysPausesAndResumes() {
        // The first tap finds no player, so loading starts and the widget shows the progress bar
        // until the track is prepared.
        View mWidget = tap(R.id.btn_play);
        assertEquals(View.VISIBLE, mWidget.findViewById(R.id.progressBar1).getVisibility());
        prepared();
        mWidget = mWidgets.getViewFor(mWidgetId);
        assertEquals(View.INVISIBLE, mWidget.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(R.drawable.ic_pause_white_36dp, drawable(mWidget, R.id.btn_play));
        assertEquals("Song0 - Ann", text(mWidget));

        // Once the track is prepared, each further tap toggles: pausing shows the play icon, and
        // the next tap shows the pause icon again.
        assertEquals(R.drawable.ic_play_arrow_white_36dp, drawable(tap(R.id.btn_play), R.id.btn_play));
        assertEquals(R.drawable.ic_pause_white_36dp, drawable(tap(R.id.btn_play), R.id.btn_play));
    }

    @Test
    public void nextAndPreviousWrapAtTheEnds() {
        // Previous from index 0 wraps to the last track: (0 - 1 + 3) % 3 = 2, the device track
        // played from its URI.
        assertEquals("Song2 - Ann", text(tap(R.id.btn_prev)));
        prepared();
        assertEquals(R.drawable.ic_pause_white_36dp, drawable(mWidgets.getViewFor(mWidgetId), R.id.btn_play));
        // Next from 2 wraps to 0, since (2 + 1) % 3 = 0. The title appears at once because the
        // loading redraw already shows the new current track.
        assertEquals("Song0 - Ann", text(tap(R.id.btn_next)));
        // Tapping again before Song0 is prepared releases that player, so only Song1's preparation
        // completes below.
        assertEquals("Song1 - Ann", text(tap(R.id.btn_next)));
        prepared();
        assertEquals(R.drawable.ic_pause_white_36dp, drawable(mWidgets.getViewFor(mWidgetId), R.id.btn_play));
    }

    @Test
    public void emptyListChangesNothing() {
        // An empty list sets the index to -1. Toggle then finds no track, and next and previous do
        // nothing on size 0, so the widget keeps the look it got from createWidgets.
        SoundCloundDataMng.getInstance().setListPlayingTrackObjects(new ArrayList<TrackObject>());
        for (int id : new int[] {R.id.btn_play, R.id.btn_next, R.id.btn_prev}) {
            View mWidget = tap(id);
            assertEquals(R.drawable.ic_music_default, drawable(mWidget, R.id.img_play));
            assertEquals(R.drawable.ic_play_arrow_white_36dp, drawable(mWidget, R.id.btn_play));
        }
        assertNull(SoundCloundDataMng.getInstance().getCurrentTrackObject());
    }
}
