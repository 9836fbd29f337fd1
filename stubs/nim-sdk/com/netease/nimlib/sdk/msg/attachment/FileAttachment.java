package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NIM SDK's file attachments (image and video messages): the local file, its
 * display name and, for a video, its length and size.
 */
public class FileAttachment implements MsgAttachment {
    private final String path;
    private final String displayName;
    private final long duration;
    private final int width;
    private final int height;

    public FileAttachment(String path, String displayName, long duration, int width, int height) {
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
