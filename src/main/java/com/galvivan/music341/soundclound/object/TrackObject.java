/*
 * Mutable data holder for one track. The constructor sets only the id and title; the other fields
 * stay null or 0 until their setters run. MusicService plays from getURI when it is set and
 * otherwise from getStreamUrl, so a playable track needs one of them. The tests show the widget
 * text built from title and username, and the info panel reading artwork, avatar, URI, description
 * and play count.
 */
package com.galvivan.music341.soundclound.object;

import android.net.Uri;

/**
 * One track: streamed (with a stream URL) or on the device (with a content URI).
 */
public class TrackObject {

    private long id;
    private String title;
    private String username;
    /**
     * This may hold "null" or "". MainActivityTest expects either to count as no artwork, falling
     * back to the avatar and then the URI.
     */
    private String artworkUrl;
    private String avatarUrl;
    private String description;
    /**
     * Tests expect 0 to be shown as "0" and a negative count to hide the play-count row.
     */
    private long playbackCount;
    private String streamUrl;
    private Uri uri;

    public TrackObject(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public void setArtworkUrl(String artworkUrl) {
        this.artworkUrl = artworkUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPlaybackCount() {
        return playbackCount;
    }

    public void setPlaybackCount(long playbackCount) {
        this.playbackCount = playbackCount;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * The content URI of a device track; null for a streamed one.
     */
    public Uri getURI() {
        return uri;
    }

    public void setURI(Uri uri) {
        this.uri = uri;
    }
}
