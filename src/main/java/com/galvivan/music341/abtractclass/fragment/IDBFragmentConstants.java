/*
 * String keys shared across fragment code for a URL, a maximum selection count, a keyword, a
 * fragment name, an image path, a fragment id and an index.
 */
package com.galvivan.music341.abtractclass.fragment;

public interface IDBFragmentConstants {
	public static final String KEY_URL = "url";
	public static final String KEY_MAX_SELECTED = "max";
	public static final String KEY_NAME_KEYWORD = "keyword";
	public static final String KEY_NAME_FRAGMENT = "name_fragment";
	public static final String KEY_PATH_IMAGE = "path_image";
	public static final String KEY_ID_FRAGMENT = "id_fragment";
	public static final String KEY_INDEX = "index";
}
