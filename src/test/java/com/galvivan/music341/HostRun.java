/*
 * Smoke run rather than a check. It fills the playing list with one track, builds MainActivity,
 * HelpActivity and one home-screen widget under Robolectric, and prints the texts they show. It
 * has no assertions, so it fails only on an exception, such as a missing view or one that is not a
 * TextView.
 */
package com.galvivan.music341;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.appwidget.AppWidgetManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.widget.MusicWidgetProvider;

/**
 * Starts the app under Robolectric, its host here, and prints what each screen shows:
 * mvn -q test -Dtest=HostRun
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

    @Test
    public void start() {
        TrackObject mTrack = new TrackObject(1, "Morning Song");
        mTrack.setUsername("Ann");
        mTrack.setDescription("Sun comes up");
        mTrack.setPlaybackCount(1234);
        ArrayList<TrackObject> mList = new ArrayList<>();
        mList.add(mTrack);
        // The list must be set before MainActivity is built, because its onResume reads the
        // current track from the singleton.
        SoundCloundDataMng.getInstance().setListPlayingTrackObjects(mList);

        MainActivity mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going by MainActivityTest's expectations, the play count should print grouped as 1,234
        // and the lyric as the description.
        System.out.println("MainActivity: " + text(mMain.findViewById(R.id.tv_song)) + " | plays "
                + text(mMain.findViewById(R.id.tv_playcount)) + " | " + text(mMain.findViewById(R.id.tv_lyric)));

        HelpActivity mHelp = Robolectric.buildActivity(HelpActivity.class).setup().get();
        System.out.println("HelpActivity: " + ((ViewPager) mHelp.findViewById(R.id.view_pager)).getAdapter().getCount()
                + " help pages");

        ShadowAppWidgetManager mWidgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidgets inflates the layout for one new widget and runs the provider's update, so
        // the printed text reflects the track set above.
        int[] ids = mWidgets.createWidgets(MusicWidgetProvider.class, R.layout.layout_widget, 1);
        System.out.println("Widget: " + text(mWidgets.getViewFor(ids[0]).findViewById(R.id.tv_song)));
    }

    /**
     * This casts to TextView; a view that is null gives a NullPointerException.
     */
    private static String text(Object mView) {
        return ((TextView) mView).getText().toString();
    }
}
