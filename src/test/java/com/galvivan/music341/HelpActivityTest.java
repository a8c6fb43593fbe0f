/*
 * Robolectric test that starts HelpActivity and checks that the pager has five pages. It then
 * visits each page and compares the page's image with HELP_IMAGES_RESOURCE at that index.
 */
package com.galvivan.music341;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.galvivan.music341.constants.ICloudMusicPlayerConstants;

/** Help screen: pages through the five help images. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void pagesThroughEveryHelpImage() {
        HelpActivity mActivity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager mPager = mActivity.findViewById(R.id.view_pager);
        assertEquals(5, mPager.getAdapter().getCount());

        for (int i = 0; i < 5; i++) {
            mPager.setCurrentItem(i, false);
            // Running the main looper lets the pager's pending fragment transaction add the page
            // before it is looked up.
            shadowOf(mActivity.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, and
            // that tag is how the page fragment is found here.
            ImageView mImg = mActivity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView()
                    .findViewById(R.id.img_help);
            assertEquals(ICloudMusicPlayerConstants.HELP_IMAGES_RESOURCE[i],
                    shadowOf(mImg.getDrawable()).getCreatedFromResId());
        }
    }
}
