package com.galvivan.music341.soundclound;

import java.util.ArrayList;

import com.galvivan.music341.soundclound.object.TrackObject;

/**
 * Holds the playing list and which of its tracks is current.
 */
public class SoundCloundDataMng {

    private static SoundCloundDataMng instance;
    private ArrayList<TrackObject> mListPlayingTrackObjects;
    private int mCurrentIndex = -1;

    public static SoundCloundDataMng getInstance() {
        if (instance == null) {
            instance = new SoundCloundDataMng();
        }
        return instance;
    }

    /**
     * Sets the playing list; its first track becomes current.
     */
    public void setListPlayingTrackObjects(ArrayList<TrackObject> mListPlayingTrackObjects) {
        this.mListPlayingTrackObjects = mListPlayingTrackObjects;
        this.mCurrentIndex = getSizeListPlaying() > 0 ? 0 : -1;
    }

    public TrackObject getCurrentTrackObject() {
        if (mCurrentIndex >= 0 && mCurrentIndex < getSizeListPlaying()) {
            return mListPlayingTrackObjects.get(mCurrentIndex);
        }
        return null;
    }

    /**
     * Steps to the next track, from the last back to the first.
     */
    public void nextPlay() {
        int size = getSizeListPlaying();
        if (size > 0) {
            mCurrentIndex = (mCurrentIndex + 1) % size;
        }
    }

    /**
     * Steps to the previous track, from the first back to the last.
     */
    public void prevPlay() {
        int size = getSizeListPlaying();
        if (size > 0) {
            mCurrentIndex = (mCurrentIndex - 1 + size) % size;
        }
    }

    private int getSizeListPlaying() {
        return mListPlayingTrackObjects != null ? mListPlayingTrackObjects.size() : 0;
    }
}
