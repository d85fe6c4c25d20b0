/*
 * Holds one saved record as plain data: name and number, an audio file and its display name, ring
 * and vibration settings, message text and type, city, theme, wallpaper, call count and duration,
 * a trigger time and a state. Every field is public and also has a getter and setter pair that
 * reach the same field, so either route can be used.
 */
package com.valtavio.mnld.dao;

import java.io.Serializable;

/**
 * 模拟来电/短信记录 (isMessage 0 = call, 1 = SMS), one row of ZDBhelper's table.
 */
public class CallRecordBean implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read back objects written before compatible
     * field changes, instead of failing on a computed id mismatch.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String number;
    public String fileName;
    public String fileDisplayName;
    public int virbrate;
    public String incallring;
    public String incalldisplayring;
    public int isMessage;
    public String messageTxt;
    public int messageType;
    public String city;
    public String themeName;
    public String themePath;
    public String wallpaper;
    public int callCount;
    public int callDuration;
    /**
     * Held as a long, unlike the int fields, so it can carry values beyond the int range.
     */
    public long triggertime;
    public int state;

    /**
     * A new bean starts with all numbers at 0 and all strings null, so isMessage reads as 0 until
     * set.
     */
    public CallRecordBean() {
    }

    /**
     * Accessors do no checks; any value, including null or an out-of-range code, is stored as
     * given.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFileDisplayName() { return fileDisplayName; }
    public void setFileDisplayName(String fileDisplayName) { this.fileDisplayName = fileDisplayName; }

    public int getVirbrate() { return virbrate; }
    public void setVirbrate(int virbrate) { this.virbrate = virbrate; }

    public String getIncallring() { return incallring; }
    public void setIncallring(String incallring) { this.incallring = incallring; }

    public String getIncalldisplayring() { return incalldisplayring; }
    public void setIncalldisplayring(String incalldisplayring) { this.incalldisplayring = incalldisplayring; }

    public int getIsMessage() { return isMessage; }
    public void setIsMessage(int isMessage) { this.isMessage = isMessage; }

    public String getMessageTxt() { return messageTxt; }
    public void setMessageTxt(String messageTxt) { this.messageTxt = messageTxt; }

    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getThemeName() { return themeName; }
    public void setThemeName(String themeName) { this.themeName = themeName; }

    public String getThemePath() { return themePath; }
    public void setThemePath(String themePath) { this.themePath = themePath; }

    public String getWallpaper() { return wallpaper; }
    public void setWallpaper(String wallpaper) { this.wallpaper = wallpaper; }

    public int getCallCount() { return callCount; }
    public void setCallCount(int callCount) { this.callCount = callCount; }

    public int getCallDuration() { return callDuration; }
    public void setCallDuration(int callDuration) { this.callDuration = callDuration; }

    public long getTriggertime() { return triggertime; }
    public void setTriggertime(long triggertime) { this.triggertime = triggertime; }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
