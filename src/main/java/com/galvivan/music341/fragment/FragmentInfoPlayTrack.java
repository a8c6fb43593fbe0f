/*
 * Shows artwork and details for a track in one of two modes. onExtractData stores any cover URL
 * passed under KEY_IMAGE. If that URL is non-empty, findView hides the data layout and loads only
 * that image. Otherwise findView passes the manager's current track to updateInfo, which fills the
 * title, artwork and play count. Other code can call updateInfo again to refresh; before findView
 * has bound the views, a call only stores the track.
 */
package com.galvivan.music341.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvivan.music341.DBFragmentActivity;
import com.galvivan.music341.R;
import com.galvivan.music341.abtractclass.fragment.DBFragment;
import com.galvivan.music341.adapter.TrackAdapter;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.setting.ISettingConstants;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.utils.StringUtils;

/**
 * Fragment for hold player song info, use to show the current song track info.
 */
public class FragmentInfoPlayTrack extends DBFragment implements ICloudMusicPlayerConstants, ISettingConstants {

    public static final String TAG = FragmentInfoPlayTrack.class.getSimpleName();
    private DBFragmentActivity mContext;
    private TextView mTvTitleSongs, mTvPlayCount;
    private ImageView mImgTrack;
    /**
     * Last track passed to updateInfo, stored even when the views are not bound yet.
     */
    private TrackObject mTrackObject;
    /**
     * Cover URL taken from the arguments; when it is non-empty, findView uses cover-only mode.
     */
    private String mStringUrlCover;

    /**
     * Built in findView and nulled in onDestroy: the music_note placeholder shows while loading,
     * and images are cached in memory and on disk.
     */
    private DisplayImageOptions mImgTrackOptions;

    @Override
    public View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_play_track,
                container, false);
    }

    @Override
    public void findView() {
        // The host must be a DBFragmentActivity, since the typefaces are read from its fields.
        mContext = (DBFragmentActivity) getActivity();
        mTvTitleSongs = mRootView.findViewById(R.id.tv_song);
        mTvTitleSongs.setTypeface(mContext.mTypefaceBold);
        mTvPlayCount = mRootView.findViewById(R.id.tv_playcount);
        mTvPlayCount.setTypeface(mContext.mTypefaceLight);
        mImgTrack = mRootView.findViewById(R.id.img_track);

        mImgTrackOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.music_note)
                .resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .build();

        if (StringUtils.isEmptyString(mStringUrlCover) == false) {
            mRootView.findViewById(R.id.layout_data).setVisibility(View.GONE);
            // String.replace swaps every "large" for "crop", so ".../abc-large.jpg" becomes
            // ".../abc-crop.jpg"; an occurrence elsewhere in the URL changes too.
            String urlTrack = mStringUrlCover.replace("large", "crop");
            ImageLoader.getInstance().displayImage(urlTrack,
                    mImgTrack, mImgTrackOptions);
        } else
            updateInfo(SoundCloundDataMng.getInstance().getCurrentTrackObject());
    }

    /**
     * Update info.
     *
     * @param mTrackObject the m track object
     */
    public void updateInfo(TrackObject mTrackObject) {
        this.mTrackObject = mTrackObject;
        // A null mTvTitleSongs means findView has not run yet, so only the track is stored.
        if (mTrackObject != null && mTvTitleSongs != null) {
            // Made visible again because cover-only mode may have hidden this layout earlier.
            mRootView.findViewById(R.id.layout_data).setVisibility(View.VISIBLE);
            mTvTitleSongs.setText(mTrackObject.getTitle());

            String urlTrack = mTrackObject.getArtworkUrl();
            // Falls back to the avatar when the artwork is empty or is the literal text "null".
            if (StringUtils.isEmptyString(urlTrack) || urlTrack.equals("null"))
                urlTrack = mTrackObject.getAvatarUrl();

            // Only strings starting with "http" get the size rewrite; otherwise the track's own
            // URI is given to the image loader, and the placeholder is used when that URI is null
            // too.
            if (!StringUtils.isEmptyString(urlTrack) && urlTrack.startsWith("http")) {
                urlTrack = urlTrack.replace("large", "crop");
                ImageLoader.getInstance().displayImage(urlTrack,
                        mImgTrack, mImgTrackOptions);
            } else {
                Uri mUri = mTrackObject.getURI();
                if (mUri != null) {
                    String uri = mUri.toString();
                    ImageLoader.getInstance().displayImage(uri,
                            mImgTrack, mImgTrackOptions);
                } else {
                    mImgTrack.setImageResource(R.drawable.music_note);
                }
            }

            // A negative count hides the row; 0 or more is shown, formatted with a comma as the
            // separator.
            if (mTrackObject.getPlaybackCount() > -1) {
                mRootView.findViewById(R.id.layout_playcount).setVisibility(View.VISIBLE);
                String strPlayerCount = TrackAdapter.formatVisualNumber(
                        mTrackObject.getPlaybackCount(), ",");
                mTvPlayCount.setText(strPlayerCount);
            } else
                mRootView.findViewById(R.id.layout_playcount).setVisibility(View.GONE);
        }
    }

    @Override
    public void onExtractData() {
        super.onExtractData();

        // With no arguments the cover URL stays null, so findView takes the track path.
        Bundle mBudlen = getArguments();
        if (mBudlen != null) {
            mStringUrlCover = mBudlen.getString(KEY_IMAGE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the options; a later findView rebuilds them before any image loads.
        mImgTrackOptions = null;
    }
}
