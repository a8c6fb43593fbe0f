/*
 * Robolectric tests of the now-playing screen. Each test sets the SoundCloundDataMng playing list,
 * builds MainActivity through create, start and resume, and reads the info panel and lyric views.
 * Further cases call updateInfo directly on the tagged info fragment. Image checks never wait for
 * a download. Instead they read the URI the ImageLoader recorded for the artwork view, which shows
 * which source was picked.
 */
package com.galvivan.music341;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.fragment.FragmentInfoPlayTrack;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Now-playing screen: info panel, artwork, play count and lyric of the current track. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept so a test can drive later lifecycle steps, such as stop and restart,
     * on the same activity.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // Same loader as the app's, but it never reaches the network.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        // This runs before any activity starts, so DBFragmentActivity's isInited check finds the
        // loader ready and keeps this no-network setting.
        ImageLoader.getInstance().denyNetworkDownloads(true);
    }

    /**
     * Builds a track with the fields the info panel reads. Artwork and description may be null to
     * exercise the fallbacks.
     */
    static TrackObject track(long id, String title, String artwork, String description, long count) {
        TrackObject mTrack = new TrackObject(id, title);
        mTrack.setArtworkUrl(artwork);
        mTrack.setDescription(description);
        mTrack.setPlaybackCount(count);
        return mTrack;
    }

    private void launch(TrackObject... tracks) {
        // The tracks go into a fresh ArrayList. Setting it makes the first track current, or no
        // track for an empty list.
        SoundCloundDataMng.getInstance().setListPlayingTrackObjects(new ArrayList<>(Arrays.asList(tracks)));
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    private FragmentInfoPlayTrack info() {
        return (FragmentInfoPlayTrack) mActivity.getSupportFragmentManager().findFragmentByTag(FragmentInfoPlayTrack.TAG);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * The loader records the URI followed by "_" and the target size, so tests compare only a
     * prefix. Null means no load started for that view.
     */
    private String loadingUri() {
        return ImageLoader.getInstance().getLoadingUriForView((ImageView) mActivity.findViewById(R.id.img_track));
    }

    @Test
    public void showsCurrentTrackAndTheNewOneAfterComingBack() {
        // Given "a-large.jpg", the screen is expected to request the "crop" version, and 1234567
        // is expected to appear grouped as 1,234,567.
        TrackObject first = track(1, "First", "http://img/a-large.jpg", "la la", 1234567);
        TrackObject second = track(2, "Second", null, "", 5);
        launch(first, second);

        assertEquals("First", text(R.id.tv_song));
        assertEquals("1,234,567", text(R.id.tv_playcount));
        assertEquals("la la", text(R.id.tv_lyric));
        assertTrue(loadingUri().startsWith("http://img/a-crop.jpg_"));

        // Pause and stop, advance the singleton to the second track, then restart and resume. Only
        // onResume can pick up the change, because onCreate does not run again.
        mController.pause().stop();
        SoundCloundDataMng.getInstance().nextPlay();
        mController.restart().resume();
        assertEquals("Second", text(R.id.tv_song));
        assertEquals("5", text(R.id.tv_playcount));
        // An empty description is expected to show the info_no_info string, just as a null one
        // does.
        assertEquals(mActivity.getString(R.string.info_no_info), text(R.id.tv_lyric));
    }

    @Test
    public void artworkFallsBackToAvatarThenUriThenPlaceholder() {
        // No artwork, avatar or URI: no image load starts and the music_note placeholder is shown.
        launch(track(1, "T", null, null, 0));
        ImageView mImg = mActivity.findViewById(R.id.img_track);
        assertNull(loadingUri());
        assertEquals(R.drawable.music_note, shadowOf(mImg.getDrawable()).getCreatedFromResId());

        // The string "null" is expected to count as no artwork, so the avatar is used with each
        // "large" turned into "crop".
        TrackObject mTrack = track(2, "T", "null", null, 0);
        mTrack.setAvatarUrl("https://img/large-avatar-large.png");
        info().updateInfo(mTrack);
        assertTrue(loadingUri().startsWith("https://img/crop-avatar-crop.png_"));

        // Empty artwork and no avatar: the device track's content URI is loaded unchanged.
        mTrack = track(3, "T", "", null, 0);
        mTrack.setURI(Uri.parse("content://media/external/audio/media/3"));
        info().updateInfo(mTrack);
        assertTrue(loadingUri().startsWith("content://media/external/audio/media/3_"));

        // Not an http address and no URI: the placeholder.
        info().updateInfo(track(4, "T", "ftp://img/a-large.jpg", null, 0));
        assertEquals(R.drawable.music_note, shadowOf(mImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playCountZeroShownNegativeHidden() {
        // A count of 0 still shows the row, with "0".
        launch(track(1, "T", null, null, 0));
        View mRow = mActivity.findViewById(R.id.layout_playcount);
        assertEquals(View.VISIBLE, mRow.getVisibility());
        assertEquals("0", text(R.id.tv_playcount));
        assertEquals(mActivity.getString(R.string.info_no_info), text(R.id.tv_lyric));

        // A negative count hides the row, and a later non-negative count shows it again.
        info().updateInfo(track(2, "T", null, null, -1));
        assertEquals(View.GONE, mRow.getVisibility());
        info().updateInfo(track(3, "T", null, null, 999));
        assertEquals(View.VISIBLE, mRow.getVisibility());
        assertEquals("999", text(R.id.tv_playcount));
    }

    @Test
    public void noTrackShowsNoLyricInfo() {
        // An empty list leaves no current track, so MainActivity passes null to both fragments.
        launch();
        assertEquals(mActivity.getString(R.string.info_no_info), text(R.id.tv_lyric));
    }

    @Test
    public void coverArgumentShowsOnlyThatCover() {
        launch(track(1, "T", null, null, 0));
        // A separate info fragment given only KEY_IMAGE is expected to hide its data section and
        // show just that image, again in its crop version.
        FragmentInfoPlayTrack mCover = new FragmentInfoPlayTrack();
        Bundle mArgs = new Bundle();
        mArgs.putString(ICloudMusicPlayerConstants.KEY_IMAGE, "http://img/c-large.jpg");
        mCover.setArguments(mArgs);
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.layout_info, mCover).commit();
        // This runs the commit now so that getView is ready for the checks below.
        mActivity.getSupportFragmentManager().executePendingTransactions();

        View mRoot = mCover.getView();
        assertEquals(View.GONE, mRoot.findViewById(R.id.layout_data).getVisibility());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) mRoot.findViewById(R.id.img_track))
                .startsWith("http://img/c-crop.jpg_"));
    }
}
