/*
 * Singleton wrapping the system Vibrator, which setApiUp fetches. setState acts only while active
 * and only on a change, starting a 99999 ms vibration or cancelling it.
 */
package com.lanvevan.garsazo.apiManager;

import android.content.Context;
import android.os.Vibrator;

public class HardwareVibratorApi extends HardwareComponentApi {
    private static final HardwareVibratorApi ourInstance = new HardwareVibratorApi();
    private Vibrator vibrator;
    private boolean state;

    public static HardwareVibratorApi getInstance() {
        return ourInstance;
    }

    private HardwareVibratorApi() {
    }

    public void setState(boolean state) {
        if (isActive() && this.state != state) {
            this.state = state;
            if (this.state)
                turnOn();
            else
                turnOff();
        }
    }

    @Override
    public void turnOff() {
        vibrator.cancel();
    }

    @Override
    public void turnOn() {
        // This is one long duration rather than a pattern; turnOff or setState(false) cancels it.
        vibrator.vibrate(99999);
    }

    @Override
    public void setApiUp(Context c) {
        vibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean hasThisFeature(Context c) {
        return true;
    }
}
