package com.alletia.spushnotifications.classes;

/**
 * Told the number of unread notifications once it has been counted.
 */
public interface SModPushNotificationsManagerListener {

    void onGetNumNovesNotificacionsFinishedListener(int intNumNovesNotificacions);
}
