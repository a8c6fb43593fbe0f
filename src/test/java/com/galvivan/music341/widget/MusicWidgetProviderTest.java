/*
 * Robolectric tests of the home-screen widget. One test places a widget through
 * ShadowAppWidgetManager, which runs the provider's first draw, then checks the paused look and
 * the intent a tap on the artwork fires. The other calls the static updateWidget directly with
 * loading and playing flags, passing both a drawable resource and a Bitmap. The shadow hands back
 * widgets as inflated views, so the checks read them like normal views.
 */
package com.galvivan.music341.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.galvivan.music341.MainActivity;
import com.galvivan.music341.R;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;

/** Home-screen widget: first draw, track text, play/pause, loading and the tap on the art. */
@RunWith(RobolectricTestRunner.class)
public class MusicWidgetProviderTest {

    private Application mApp;
    private AppWidgetManager mManager;
    private ShadowAppWidgetManager mShadowManager;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mManager = AppWidgetManager.getInstance(mApp);
        mShadowManager = shadowOf(mManager);
    }

    /**
     * Replaces the singleton's list. The first track becomes current, and an empty list leaves no
     * track current.
     */
    private void playing(TrackObject... tracks) {
        SoundCloundDataMng.getInstance().setListPlayingTrackObjects(new ArrayList<>(Arrays.asList(tracks)));
    }

    private static int drawable(View mWidget, int id) {
        return shadowOf(((ImageView) mWidget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View mWidget) {
        return ((TextView) mWidget.findViewById(R.id.tv_song)).getText().toString();
    }

    @Test
    public void addedWidgetDrawsPausedTrackAndTapOpensPlayer() {
        TrackObject mTrack = new TrackObject(42, "Song");
        mTrack.setUsername("Ann");
        playing(mTrack);
        // createWidgets inflates layout_widget for one new widget and runs the provider's update,
        // so the current track is already drawn.
        int[] ids = mShadowManager.createWidgets(MusicWidgetProvider.class, R.layout.layout_widget, 1);
        View mWidget = mShadowManager.getViewFor(ids[0]);

        assertEquals("Song - Ann", text(mWidget));
        assertEquals(R.drawable.ic_play_arrow_white_36dp, drawable(mWidget, R.id.btn_play));
        assertEquals(R.drawable.ic_music_default, drawable(mWidget, R.id.img_play));
        // When not loading, the controls are visible and the progress bar is invisible rather than
        // gone.
        assertEquals(View.VISIBLE, mWidget.findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.INVISIBLE, mWidget.findViewById(R.id.progressBar1).getVisibility());

        // A tap on the artwork is expected to open MainActivity with the current track's id, 42,
        // under "song_id".
        mWidget.findViewById(R.id.img_play).performClick();
        Intent mStarted = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mStarted.getComponent().getClassName());
        assertEquals(42L, mStarted.getLongExtra("song_id", -1));
    }

    @Test
    public void textPlayImageAndLoadingFollowEachUpdate() {
        int[] ids = mShadowManager.createWidgets(MusicWidgetProvider.class, R.layout.layout_widget, 1);

        playing(new TrackObject(1, "Song"));
        // Loading but not playing: the text still shows, with title_unknown in place of the null
        // username.
        MusicWidgetProvider.updateWidget(mApp, mManager, ids, false, true, R.drawable.ic_music_default);
        View mWidget = mShadowManager.getViewFor(ids[0]);
        assertEquals("Song - " + mApp.getString(R.string.title_unknown), text(mWidget));
        // While loading, all three buttons are hidden and only the progress bar shows.
        for (int id : new int[] {R.id.btn_play, R.id.btn_next, R.id.btn_prev}) {
            assertEquals(View.INVISIBLE, mWidget.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, mWidget.findViewById(R.id.progressBar1).getVisibility());

        // With no current track, the text is expected to be empty.
        playing();
        Bitmap mBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // This form of updateWidget takes the artwork as a Bitmap instead of a resource id.
        MusicWidgetProvider.updateWidget(mApp, mManager, ids, true, false, mBitmap);
        mWidget = mShadowManager.getViewFor(ids[0]);
        assertEquals("", text(mWidget));
        // Playing shows the pause icon, and with loading off the controls return.
        assertEquals(R.drawable.ic_pause_white_36dp, drawable(mWidget, R.id.btn_play));
        assertEquals(View.VISIBLE, mWidget.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.INVISIBLE, mWidget.findViewById(R.id.progressBar1).getVisibility());
    }
}
