/*
 * Shows one help image per page. The layout is inflated in onCreateView. On the first onStart the
 * image index is read from the arguments under KEY_RESOURCE. Each onStart then binds the ImageView
 * and sets the drawable that HELP_IMAGES_RESOURCE holds at that index.
 */
package com.galvivan.music341.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvivan.music341.HelpActivity;
import com.galvivan.music341.R;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;

/**
 * Item fragment, use to display each help information
 */
public class FragmentHelpItem extends Fragment implements ICloudMusicPlayerConstants {

    /**
     * Argument key callers use to pass the image index into this fragment.
     */
    public static final String KEY_RESOURCE = "key_resouce";
    public static final String TAG = FragmentHelpItem.class.getSimpleName();
    public HelpActivity mContext;
    private ImageView mImgHelp;
    private View mRootView;
    /**
     * -1 means no index was given; findView then leaves the ImageView as the layout defines it.
     */
    private int mIndexImgRes = -1;
    private boolean isFindView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_help_text, container, false);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The arguments are read only once, so later restarts reuse the stored index.
        // Bundle.getInt returns 0 for a missing key, so arguments without KEY_RESOURCE show the
        // first image; only null arguments keep -1.
        if (isFindView == false) {
            isFindView = true;
            Bundle mBundle = getArguments();
            if (mBundle != null) {
                mIndexImgRes = mBundle.getInt(KEY_RESOURCE);
            }
        }
        findView();
    }

    public void findView() {
        // Assumes the host activity is a HelpActivity; any other host throws ClassCastException.
        mContext = (HelpActivity) getActivity();
        mImgHelp = mRootView.findViewById(R.id.img_help);

        // The index must also be below the array length of 5, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        if (mIndexImgRes >= 0) {
            mImgHelp.setImageResource(HELP_IMAGES_RESOURCE[mIndexImgRes]);
        }
    }

}
