package com.galvivan.music341.playerservice;

/**
 * Actions the widget's controls broadcast to the player.
 */
public interface IMusicConstant {
    public static final String ACTION_TOGGLE_PLAYBACK = "com.galvivan.music341.action.TOGGLE_PLAYBACK";
    public static final String ACTION_NEXT = "com.galvivan.music341.action.NEXT";
    public static final String ACTION_PREVIOUS = "com.galvivan.music341.action.PREVIOUS";
}
