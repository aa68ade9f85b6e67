/*
 * Push-notification list fragment that returns false from clickNotificacio for every tapped
 * notification and tints its swipe-to-refresh indicator with color4.
 */
package com.alletia.acldirectpromo.push;

import com.alletia.acldirectpromo.R;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseFragment;
import com.alletia.spushnotifications.model.SModPushNotification;

public class ACLPushFragment extends SModPushNotificationsListBaseFragment {



    @Override
    protected boolean clickNotificacio(SModPushNotification notif) {
        return false;
    }

    @Override
    protected int[] getSwipeRefreshColors() {
        return new int[]{R.color.color4};
    }


}
