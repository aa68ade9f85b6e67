package com.alletia.spushnotifications.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A received push message as kept for the list. A message with a URL is a web notification.
 */
@DatabaseTable(tableName = "notification")
public class SModPushNotification {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String strMessage;
    @DatabaseField
    private String strUrl;
    @DatabaseField
    private long date;
    @DatabaseField
    private boolean read;

    SModPushNotification() {
        // Needed by ORMLITE
    }

    /**
     * Unread, dated now.
     */
    public SModPushNotification(String strMessage, String strUrl) {
        this.strMessage = strMessage;
        this.strUrl = strUrl;
        this.date = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public boolean isWeb() {
        return strUrl != null && strUrl.length() > 0;
    }

    public long getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
