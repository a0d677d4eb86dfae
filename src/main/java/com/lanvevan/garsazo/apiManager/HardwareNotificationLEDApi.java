/*
 * Singleton that shows an LED colour by posting a notification under a fixed ID. setApiUp must run
 * before setState or turnOff, because it creates the notification manager and the builder with
 * icon and app title that they use. setState, only while active, sets the light and accent colours
 * and reposts the notification. turnOff cancels it, and turnOn does nothing, so the light only
 * appears through setState.
 */
package com.lanvevan.garsazo.apiManager;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lanvevan.garsazo.R;

public class HardwareNotificationLEDApi extends HardwareComponentApi {
    private static final HardwareNotificationLEDApi ourInstance = new HardwareNotificationLEDApi();
    private NotificationCompat.Builder notif;
    private NotificationManagerCompat nm;
    private int ID = 99999;

    public static HardwareNotificationLEDApi getInstance() {
        return ourInstance;
    }

    private HardwareNotificationLEDApi() {
    }

    public void setState(int clr, int mask) {
        if (isActive()) {
            // The light is set to 1 ms on and 0 ms off.
            notif.setLights(clr, 1, 0);
            notif.setColor(mask);
            nm.notify(ID, notif.build());
        }
    }

    @Override
    public void turnOff() {
        nm.cancel(ID);
    }

    @Override
    public void turnOn() {

    }

    @Override
    public void setApiUp(Context c) {
        nm = NotificationManagerCompat.from(c);
        notif = new NotificationCompat.Builder(c);
        notif.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notif.setSmallIcon(R.drawable.app_icon);
        notif.setContentTitle(c.getString(R.string.app_name));
    }

    @Override
    public boolean hasThisFeature(Context c) {
        return true;
    }
}
