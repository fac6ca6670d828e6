// Stand-in for Firebase Cloud Messaging (service not available here): the push service base class; no push server
// delivers messages here (tests call onMessageReceived themselves); a new install gets its token as with the real SDK.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * On the first start of an install, a new token goes to the app's messaging service (the one declared with the
     * MESSAGING_EVENT filter) through onNewToken.
     */
    public static void deliverNewTokenOnFirstStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        if (prefs.contains("token")) return;
        String token = UUID.randomUUID().toString();
        prefs.edit().putString("token", token).apply();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(event, 0)) {
            try {
                // Built by reflection with only a base context, so onCreate never runs, unlike
                // FCM, which starts the declared service through the system.
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name).newInstance();
                service.attachBaseContext(context);
                service.onNewToken(token);
            } catch (ReflectiveOperationException e) {
                Log.e("FirebaseMessaging", "No messaging service " + info.serviceInfo.name, e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
