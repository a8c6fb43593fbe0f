/*
 * App-wide compile-time settings that classes pick up by implementing this interface: feature
 * flags, intent extra keys, data file names, tab positions, ad and SoundCloud identifiers, and
 * resource id arrays for help pages and the menu. Several strings are format patterns whose single
 * %1$s slot is filled by String.format. Because every field is a static final primitive or String
 * constant, Java inlines these values into the classes that use them. Changing one therefore needs
 * those classes recompiled too, not only this file.
 */
package com.galvivan.music341.constants;

import com.galvivan.music341.R;

public interface ICloudMusicPlayerConstants {
    /**
     * Compile-time switches; code guarded by a false constant here can be dropped by the compiler,
     * so flipping one affects every class compiled against it.
     */
    public static final boolean DEBUG = false;
    public static final boolean SHOW_ADVERTISEMENT = true;
    public static final boolean SHOW_START_APP = false;
    public static final boolean ALLOW_DOWNLOAD = false;

    /**
     * key intent
     */

    public static final String KEY_ARTIST = "artist";
    /**
     * Keys for values passed between components in intents or bundles; sender and receiver must
     * use the same key or the lookup finds nothing.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_TYPE = "type";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_URL_DATA = "url_data";
    public static final String KEY_SONG_ID = "song_id";
    public static final String KEY_AUTO_PLAY ="auto";
    /**
     * Unlike its neighbours, this key's value is its own upper-case name, so it cannot clash with
     * the lower-case keys above.
     */
    public static final String KEY_HEADER = "KEY_HEADER";

    // url More apps
    public static final String URL_FORMAT_LINK_APP = "https://play.google.com/store/apps/details?id=%1$s";
    /**
     * Fixed chunk length of 1024.
     */
    public static final int BUFFER_SIZE = 1024;

    /*********************************************
     *************** DATA FILES ******************
     *********************************************/
    public static final String FILE_GENRE = "genres/genre_%1$s.dat";
    /**
     * Names of data files, kept alongside FILE_GENRE, whose %1$s is replaced by a genre id; for
     * example "rock" gives "genres/genre_rock.dat".
     */
    public static final String NAME_SAVED_TRACK = "list_tracks.dat";
    public static final String NAME_PLAYLIST_FILE = "list_playlists.dat";
    public static final String LIST_DOWNLOAD_FILE = "download_files.dat";

    // tab index
    public static final int HOME_INDEX = 0;
    /**
     * Tab positions continue from HOME_INDEX at 0 and run up to 4 without gaps, so they can be
     * used directly as positions in an ordered list of tabs.
     */
    public static final int TOP_HIT_INDEX = 1;
    public static final int GENRE_INDEX = 2;
    public static final int LIBRARY_INDEX = 3;
    public static final int PLAYLIST_INDEX = 4;
    /*********************************************
     ************** META LINK ********************
     *********************************************/
    public static final String URL_YOUR_WEBSITE = "URL_YOUR_WEBSITE";
    /**
     * Link and contact settings kept as plain strings, alongside URL_YOUR_WEBSITE.
     */
    public static final String URL_YOUR_FACE_BOOK = "URL_YOUR_FACE_BOOK";
    public static final String URL_MORE_APPS = "URL_MORE_APPS";
    public static final String YOUR_EMAIL_CONTACT = "YOUR_EMAIL_CONTACT";


    /*********************************************
     ***************** Data formate **************
     ********************************************/
    public static final String DATE_PATTERN_ORI = "yyyy/MM/dd hh:mm:ss Z";
    /**
     * Output pattern for dates read with DATE_PATTERN_ORI; it keeps only the short month name, day
     * and year, so the time and zone offset of the source are dropped.
     */
    public static final String DATE_PATTERN_CONVERT = "MMM d, yyyy";

    /*********************************************
     *************** NAME FOLDER *****************
     *********************************************/
    public static final String NAME_FOLDER_DOWNLOAD = "YPlayer";

    /*************************************************
     * ******* GOOGLD ADMOB AND START APP ID************
     *************************************************/
    public static final String ADMOB_ID_BANNER = "YOUR_ADMOB_BANNER_ID";
    /**
     * Ad unit identifiers read by the ad code, alongside ADMOB_ID_BANNER.
     */
    public static final String ADMOB_ID_INTERTESTIAL = "YOUR_ADMOB_INTERSTITIAL_ID";

    /**
     * Identifiers for the StartApp integration, used only when SHOW_START_APP allows it.
     */
    public static final String START_APP_ID = "YOUR_START_APP_ID";
    public static final String START_APP_ACCOUNT_ID = "YOUR_START_APP_ACCOUNT_ID";

    /*************************************************
     * ******* SOUNDCLOUD ID************
     *************************************************/
    public static final String SOUNDCLOUND_CLIENT_SECRET = "YOUR_SOUNDCLOUD_CLIENT_SECRET"; //TODO change your sound clound client secreat key
    /**
     * SoundCloud API credentials, paired with SOUNDCLOUND_CLIENT_SECRET, that requests to
     * SoundCloud are built with.
     */
    public static final String SOUNDCLOUND_CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID"; //TODO change your sound clound client id key(the consumer key)

    /**
     * Five help drawables in page order; FragmentHelpItem indexes this array with the index from
     * its arguments, so valid indices are 0 to 4.
     */
    public static final int[] HELP_IMAGES_RESOURCE = new int[]{
            R.drawable.help1,
            R.drawable.help2,
            R.drawable.help3,
            R.drawable.help4,
            R.drawable.help5
    };

    /**
     * Suggestion request URL whose %1$s takes the typed query text.
     */
    public static final String URL_FORMAT_SUGESSTION = "http://suggestqueries.google.com/complete/search?ds=yt&output=toolbar&hl=en-US&q=%1$s";
    public static final String FORMAT_URI = "content://media/external/audio/media/%1$s";
    /*********************************************
     ************* PARAMS VALUE *******************
     *********************************************/

    public static final int MAX_SONG_TOP = 80;
    /**
     * Paging limits, alongside MAX_SONG_TOP: 12 pages of 10 results gives at most 120 results.
     */
    public static final int MAX_PAGE = 12;
    public static final int MAX_RESULT_PER_PAGE = 10;
    /**
     * Menu icons; kept parallel to LIST_MENU_STRING, so both arrays need the same length and
     * order.
     */
    public static final int[] LIST_ICON_MENU = {
            R.drawable.ic_home_white_24dp,
            R.drawable.ic_download,
    };

    /**
     * Menu titles; entry i labels the icon at LIST_ICON_MENU[i].
     */
    public static final int[] LIST_MENU_STRING = {
            R.string.title_home,
            R.string.title_library,
    };
    /**
     * Fixed id, so posting again with it updates the same notification instead of adding a new
     * one.
     */
    public static final int NOTIFICATION_ID = 100; // notification id
}
