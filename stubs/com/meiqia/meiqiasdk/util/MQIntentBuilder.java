/*
 * Stand-in for com.meiqia.meiqiasdk.util.MQIntentBuilder (customer chat service): builds the Intent that opens
 * the chat, action "com.meiqia.meiqiasdk.CHAT", carrying the extras "customizedId" (String) and "clientInfo"
 * (the HashMap, as Serializable).
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {

    private String customizedId;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent("com.meiqia.meiqiasdk.CHAT");
        intent.putExtra("customizedId", customizedId);
        intent.putExtra("clientInfo", clientInfo);
        return intent;
    }
}
