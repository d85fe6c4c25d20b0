/*
 * Describes one audio file in a selectable list. Path, name, size and id are public fields, while
 * title, duration and the selected mark are private and go through accessors.
 */
package com.valtavio.mnld.model;

public class AudioInfo {
    public String filePath;
    public String fileName;
    public long fileSize;
    public String fileId;
    private String title = "";
    private int duration;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Writes the same public fileSize field that callers can also set directly.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
