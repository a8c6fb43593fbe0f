/*
 * Shows the current track's description text as its lyric. findView binds the two text views and
 * applies typefaces from the host activity. It then passes the manager's current track to
 * updateLyric. Other code can call updateLyric later to refresh the text; calls made before
 * findView do nothing.
 */
package com.galvivan.music341.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivan.music341.DBFragmentActivity;
import com.galvivan.music341.R;
import com.galvivan.music341.abtractclass.fragment.DBFragment;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.setting.ISettingConstants;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.utils.StringUtils;

/**
 * Fragment for hold player song lyric, use to show the current song lyric.
 */
public class FragmentLyric extends DBFragment implements ICloudMusicPlayerConstants, ISettingConstants {

    /**
     * The constant TAG.
     */
    public final static String TAG = FragmentLyric.class.getSimpleName();
    private DBFragmentActivity mContext;
    private TextView mTvLyric;
    private TextView mTvTitleLyric;

    /**
     * Track last shown; set only when the views exist.
     */
    private TrackObject mCurrentTrack;

    @Override
    public View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lyrics, container,
                false);

    }

    @Override
    public void findView() {
        // The host must be a DBFragmentActivity, since its typeface fields are read below.
        mContext = (DBFragmentActivity) getActivity();

        mTvLyric = mRootView.findViewById(R.id.tv_lyric);
        mTvTitleLyric = mRootView.findViewById(R.id.tv_title_lyric);

        mTvLyric.setTypeface(mContext.mTypefaceLight);
        mTvTitleLyric.setTypeface(mContext.mTypefaceNormal);

        updateLyric(SoundCloundDataMng.getInstance().getCurrentTrackObject());
    }

    /**
     * Update lyric.
     *
     * @param mTrackObject the m track object
     */
    public void updateLyric(TrackObject mTrackObject) {
        // Before findView binds the views the call is ignored, and the track is not stored either.
        if (mTvLyric != null) {
            mCurrentTrack = mTrackObject;
            if (mCurrentTrack != null) {

                // The track description is what is shown as the lyric text.
                String lyric = mCurrentTrack.getDescription();
                if (StringUtils.isEmptyString(lyric) == false) {
                    mTvLyric.setText(lyric);
                    // Returns early so the fallback text below cannot overwrite the lyric.
                    return;
                }
            }

            // Reached for a null track or an empty description; this shows the no-info text.
            mTvLyric.setText(R.string.info_no_info);
        }
    }

}
