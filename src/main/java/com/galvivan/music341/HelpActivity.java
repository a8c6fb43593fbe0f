/*
 * Help screen: a ViewPager with one FragmentHelpItem per entry of HELP_IMAGES_RESOURCE, so the
 * page count follows that array's length.
 */
package com.galvivan.music341;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.fragment.FragmentHelpItem;

/**
 * Help screen: one page per help image.
 */
public class HelpActivity extends DBFragmentActivity implements ICloudMusicPlayerConstants {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ViewPager mViewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter calls getItem only for a position it has no tagged fragment for
        // yet. Later visits reuse the fragment it already attached.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle mBundle = new Bundle();
                // The page position is passed, not a resource id. HelpActivityTest expects page i
                // to show HELP_IMAGES_RESOURCE[i], so position 2 shows the third image.
                mBundle.putInt(FragmentHelpItem.KEY_RESOURCE, position);
                Fragment mFragment = new FragmentHelpItem();
                mFragment.setArguments(mBundle);
                return mFragment;
            }

            @Override
            public int getCount() {
                return HELP_IMAGES_RESOURCE.length;
            }
        });
    }
}
