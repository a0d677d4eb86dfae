/*
 * Drives the phone's notification LED from three inputs treated as red, green and blue. simulate
 * turns each input's signal into a full or empty channel and maps the resulting colour to a
 * material colour resource. It hands both colours to the hardware LED and tints a small on-screen
 * oval, whose bounds move keeps in step with the body. The LED is switched off when no input is
 * connected and when the component is removed.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.apiManager.HardwareNotificationLEDApi;
import com.lanvevan.garsazo.circuit.Circuit;

public class NotificationLEDOutput extends Output {

    /**
     * Insets of the status oval: it sits 83dp in from the left edge and 5dp in from the right and
     * top, and its bottom lies 67dp above the body's bottom.
     */
    private static final float LEFT_STATE_MARGIN = Circuit.calculateDP(83);
    private static final float TOP_STATE_MARGIN = Circuit.calculateDP(5);
    private static final float RIGHT_STATE_MARGIN = Circuit.calculateDP(5);
    private static final float BOTTOM_STATE_MARGIN = Circuit.calculateDP(67);
    /**
     * Starts in the body background colour and is retinted by simulate on every tick where any
     * input is connected.
     */
    private Paint statusPaint;
    private float stateLeft, stateTop, stateRight, stateBottom;

    public NotificationLEDOutput(Circuit circuit, float positionCenterX, float positionCenterY) {
        super(circuit, positionCenterX, positionCenterY);

        setComponentTag("NOTIFICATION_LED");
        setDefaultLabel("LED");
        setIcon(R.drawable.notification_led_output_square);
        setColors(R.color.cp_notificationLEDBackground, R.color.cp_notificationLEDCircle);
        setSize(104, 0);
        setNumberOfInputConnectors(3);
        addInputConnector("Red");
        addInputConnector("Green");
        addInputConnector("Blue");
        initComponentPosition();
        setWarning(getContext().getResources().getText(R.string.notification_led_warning));
        addOption(3);

        statusPaint = new Paint();
        statusPaint.setAntiAlias(true);
        statusPaint.setColor(ContextCompat.getColor(getContext(), R.color.cp_notificationLEDBackground));
    }

    @Override
    public void move(float newPositionCenterX, float newPositionCenterY) {
        super.move(newPositionCenterX, newPositionCenterY);
        stateLeft = getBodyLeft() + LEFT_STATE_MARGIN;
        stateTop = getTop() + TOP_STATE_MARGIN;
        stateRight = getBodyRight() - RIGHT_STATE_MARGIN;
        stateBottom = getBottom() - BOTTOM_STATE_MARGIN;
    }

    @Override
    public void simulate() {
        // With nothing wired the LED is turned off, while the on-screen oval keeps whatever colour
        // it last had.
        if (getInputConnector(0).isConnected() || getInputConnector(1).isConnected() || getInputConnector(2).isConnected()) {
            // Each channel is all or nothing. For example, red=1, green=1, blue=0 gives
            // Color.rgb(255, 255, 0), which equals Color.YELLOW and maps to the yellow material
            // colour.
            int red = getInputConnector(0).getSignal() == 1 ? 255 : 0;
            int green = getInputConnector(1).getSignal() == 1 ? 255 : 0;
            int blue = getInputConnector(2).getSignal() == 1 ? 255 : 0;
            int color = Color.rgb(red, green, blue);
            int materialColor = convertToMaterialColor(color);

            // All inputs low gives black; instead of painting the material black, the oval falls
            // back to the body background colour.
            int setColor = materialColor != ContextCompat.getColor(getContext(), R.color.NotificationMaterialBlack) ?
                    materialColor : ContextCompat.getColor(getContext(), R.color.cp_notificationLEDBackground);
            statusPaint.setColor(setColor);

            // The hardware receives both the raw colour and its material counterpart.
            HardwareNotificationLEDApi.getInstance().setState(color, materialColor);
        } else {
            HardwareNotificationLEDApi.getInstance().turnOff();
        }
    }

    /**
     * Matches exactly against Android colour constants. All eight colours simulate can build (each
     * channel 0 or 255) have a case, and any other colour returns 0.
     */
    private int convertToMaterialColor(int color) {
        int newMaterialColor;
        switch (color) {
            case Color.BLACK:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialBlack);
                break;
            case Color.WHITE:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialWhite);
                break;
            case Color.YELLOW:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialYellow);
                break;
            case Color.CYAN:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialCyan);
                break;
            case Color.RED:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialRed);
                break;
            case Color.GREEN:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialGreen);
                break;
            case Color.BLUE:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialBlue);
                break;
            case Color.MAGENTA:
                newMaterialColor = ContextCompat.getColor(getContext(), R.color.NotificationMaterialMagenta);
                break;
            default:
                newMaterialColor = 0;
                break;
        }
        return newMaterialColor;
    }

    @Override
    public void drawElement(Canvas canvas) {
        canvas.drawOval(stateLeft, stateTop, stateRight, stateBottom, statusPaint);
    }

    /**
     * Removing the component turns the LED off so it is not left lit.
     */
    @Override
    public void onRemove() {
        HardwareNotificationLEDApi.getInstance().turnOff();
    }
}
