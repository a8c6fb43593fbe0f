/*
 * Base activity for the app's screens. Its onCreate builds three sans-serif typefaces (normal,
 * light and bold) into public fields, then sets up the shared ImageLoader singleton if nothing has
 * set it up yet. Subclasses must call super.onCreate before they display any image, because the
 * loader is only ready after that call.
 */
package com.galvivan.music341;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base activity: holds the shared typefaces and initialises the image loader once.
 */
public class DBFragmentActivity extends FragmentActivity {

    /**
     * These stay null until onCreate runs. They are public so that code holding the activity can
     * read them directly.
     */
    public Typeface mTypefaceBold;
    public Typeface mTypefaceLight;
    public Typeface mTypefaceNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTypefaceNormal = Typeface.create("sans-serif", Typeface.NORMAL);
        mTypefaceLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mTypefaceBold = Typeface.create("sans-serif", Typeface.BOLD);

        // displayImage throws until the loader has a configuration.
        if (ImageLoader.getInstance().isInited() == false) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }
}
