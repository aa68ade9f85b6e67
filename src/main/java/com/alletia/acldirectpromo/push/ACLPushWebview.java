/*
 * Web view activity whose return target is the push notification list.
 */
package com.alletia.acldirectpromo.push;

import com.alletia.sbaseobjects.SWebViewActivity;

public class ACLPushWebview extends SWebViewActivity {


    @Override
    protected Class getReturnClass() {
        return ACLPushActivity.class;
    }

}
