/*
 * Now-playing screen that places an info fragment and a lyric fragment into two containers. On
 * each resume it pushes the current track from the SoundCloundDataMng singleton into both.
 * onCreate first looks for fragments tagged by an earlier instance and reuses them after
 * recreation. It creates new ones only when one is missing. onResume relies on both fields having
 * been set by then.
 */
package com.galvivan.music341;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.fragment.FragmentInfoPlayTrack;
import com.galvivan.music341.fragment.FragmentLyric;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;

/**
 * Now-playing screen: the current track's info panel above its lyric.
 */
public class MainActivity extends DBFragmentActivity implements ICloudMusicPlayerConstants {

    private FragmentInfoPlayTrack mFragmentInfoPlayTrack;
    private FragmentLyric mFragmentLyric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        mFragmentInfoPlayTrack = (FragmentInfoPlayTrack) mFragmentManager.findFragmentByTag(FragmentInfoPlayTrack.TAG);
        mFragmentLyric = (FragmentLyric) mFragmentManager.findFragmentByTag(FragmentLyric.TAG);
        // If either tag is missing, both fragments are made anew. Replace swaps out whatever each
        // container held, so both fields refer to fragments added by the same transaction.
        if (mFragmentInfoPlayTrack == null || mFragmentLyric == null) {
            mFragmentInfoPlayTrack = new FragmentInfoPlayTrack();
            mFragmentLyric = new FragmentLyric();
            mFragmentManager.beginTransaction()
                    .replace(R.id.layout_info, mFragmentInfoPlayTrack, FragmentInfoPlayTrack.TAG)
                    .replace(R.id.layout_lyric, mFragmentLyric, FragmentLyric.TAG).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The track may have changed while the screen was away.
        TrackObject mCurrentTrack = SoundCloundDataMng.getInstance().getCurrentTrackObject();
        // A null track, as with an empty playing list, is passed on unchanged. MainActivityTest
        // expects the lyric to show info_no_info in that case.
        mFragmentInfoPlayTrack.updateInfo(mCurrentTrack);
        mFragmentLyric.updateLyric(mCurrentTrack);
    }
}
