/*
 * Main editable circuit tied to a schematic view. The constructor sets up each available hardware
 * output API, then creates the wire manager and the component and connector selection managers.
 * The class draws components culled to the visible world rectangle, measures the circuit's
 * bounding box, adds factory-made components near the view centre and restores a saved selection.
 * setSchematicDiagramView must be called before methods that read the view. The class also holds a
 * colour, a label, an integrated flag and a growing text log.
 */
package com.lanvevan.garsazo.circuit;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.apiManager.HardwareFlashlightApi;
import com.lanvevan.garsazo.apiManager.HardwareNotificationLEDApi;
import com.lanvevan.garsazo.apiManager.HardwareSpeakerApi;
import com.lanvevan.garsazo.apiManager.HardwareVibratorApi;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.components.ComponentFactory;
import com.lanvevan.garsazo.connectors.Connector;
import com.lanvevan.garsazo.schematic_diagram.SchematicDiagram;
import com.lanvevan.garsazo.schematic_diagram.helpers.ComponentSelectionManager;
import com.lanvevan.garsazo.schematic_diagram.helpers.ConnectorSelectionManager;
import com.lanvevan.garsazo.wires.WiresManager;

public class CoreCircuit extends Circuit {
    private SchematicDiagram schematicDiagramView;
    private WiresManager wiresManager;
    private ComponentSelectionManager componentSelectionManager;
    private ConnectorSelectionManager connectorSelectionManager;
    private String logContent = "";
    private boolean isIntegrated = false;
    private int color;
    private String label;

    public CoreCircuit(Context base, View schematicDiagramFragmentView) {
        super(base);
        this.color = ContextCompat.getColor(getContext(), R.color.cp_default_color);
        this.label = "";
        // The hardware APIs are singletons, so building each CoreCircuit sets up and activates the
        // same shared instances again.
        turnApisOn();
        wiresManager = new WiresManager();
        componentSelectionManager = new ComponentSelectionManager(this, schematicDiagramFragmentView);
        connectorSelectionManager = new ConnectorSelectionManager(this);
    }

    public void drawElements(Canvas canvas, float mPosX, float mPosY, float mScaleFactor) {
        // Converts the canvas rectangle to circuit coordinates using world = (screen - pos) /
        // scale. For example, pos (-200, 0), scale 2 and canvas width 800 give x from 100 to 500.
        float minX = -mPosX / mScaleFactor;
        float minY = -mPosY / mScaleFactor;
        float maxX = (canvas.getWidth() - mPosX) / mScaleFactor;
        float maxY = (canvas.getHeight() - mPosY) / mScaleFactor;

        synchronized (components) {
            for (Component component : components) {
                if (component.calculateVisibility(minX, minY, maxX, maxY, mScaleFactor)) {
                    component.draw(canvas);
                }
            }
        }
    }

    /**
     * Draws every component without culling against a viewport.
     */
    public void drawElementsToPrint(Canvas canvas) {
        synchronized (components) {
            for (Component component : components) {
                component.draw(canvas);
            }
        }
    }

    public int[] calculateCircuitSize() {
        // The extremes start inverted so the first component sets all four of them. With no
        // components they stay inverted and every case below falls through to the view size.
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;

        synchronized (components) {
            for (Component component : components) {
                float top = component.getTop();
                if (top <= minY) minY = top;

                float bottom = component.getBottom();
                if (bottom >= maxY) maxY = bottom;

                float left = component.getBodyLeft();
                if (left <= minX) minX = left;

                float right = component.getBodyRight();
                if (right >= maxX) maxX = right;
            }
        }
        float width;
        float height;

        // Each of the first three branches equals maxX - minX; for example, minX -50 and maxX 150
        // give 50 + 150 = 200. The view width is used only when none of them matches, as with no
        // components or minX 0 and maxX 0.
        if (minX >= 0 && maxX > 0) width = maxX - minX;
        else if (minX < 0 && maxX >= 0) width = Math.abs(minX) + maxX;
        else if (minX < 0 && maxX <= 0) width = Math.abs(minX - maxX);
        else width = schematicDiagramView.getWidth();

        // Same case analysis for the vertical extent, with the view height as the fallback.
        if (minY >= 0 && maxY > 0) height = maxY - minY;
        else if (minY < 0 && maxY >= 0) height = Math.abs(minY) + maxY;
        else if (minY < 0 && maxY <= 0) height = Math.abs(minY - maxY);
        else height = schematicDiagramView.getHeight();

        // add offset = connector_size
        width += (Connector.getFullWidth() * 2);
        height += (Connector.getFullHeight() * 2);
        // Moving the origin back by one connector splits the added margin evenly on both sides: a
        // body from 0 to 200 with connector width 20 becomes 240 wide starting at -20.
        minX -= Connector.getFullWidth();
        minY -= Connector.getFullHeight();

        // Returned as {width, height, left, top}. Math.nextUp raises the sizes by one float step
        // before the cast truncates, and the origins are truncated toward zero.
        return new int[]{
                (int) Math.nextUp(width),
                (int) Math.nextUp(height),
                (int) minX,
                (int) minY
        };
    }

    public WiresManager getWiresManager() {
        return wiresManager;
    }

    public ComponentSelectionManager getComponentSelectionManager() {
        return componentSelectionManager;
    }

    public ConnectorSelectionManager getConnectorSelectionManager() {
        return connectorSelectionManager;
    }

    public SchematicDiagram getSchematicDiagramView() {
        return schematicDiagramView;
    }

    public Component addComponentWithOffset(String c, String state, int offsetMultiplier) {
        ComponentFactory componentFactory = new ComponentFactory();
        // The offset is offsetMultiplier × 8 dp at the app's density and is applied to both x and
        // y, so multiplier 2 at density 3 places the component 48 px right and down of the view
        // centre.
        float offset = offsetMultiplier * 8 * getContext().getResources().getDisplayMetrics().density;
        float x = schematicDiagramView.getCurrentCenterX();
        float y = schematicDiagramView.getCurrentCenterY();

        Component cmp;
        if (state == null)
            cmp = componentFactory.createComponent(this, c, x + offset, y + offset);
        else
            cmp = componentFactory.createComponent(this, c, x + offset, y + offset, state);

        // A null result from the factory is not added, but the view is still redrawn and null is
        // returned.
        if (cmp != null) {
            addComponent(cmp);
        }
        updateView();
        return cmp;
    }

    public void setSchematicDiagramView(View view) {
        schematicDiagramView = (SchematicDiagram) view;
    }

    public void updateView() {
        // postInvalidate schedules a redraw from any thread; nothing happens while no view is
        // attached.
        if (schematicDiagramView != null)
            schematicDiagramView.postInvalidate();
    }

    public boolean isIntegrated() {
        return isIntegrated;
    }

    public void setIntegrated(boolean integrated) {
        isIntegrated = integrated;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void turnApisOff() {
        Log.d("SLS", "turnApisOff");
        // Each available API is deactivated first and then turned off explicitly, since
        // setActive(false) does not call turnOff itself.
        if (HardwareFlashlightApi.getInstance().hasThisFeature(getContext())) {
            HardwareFlashlightApi.getInstance().setActive(false);
            HardwareFlashlightApi.getInstance().turnOff();
        }
        if (HardwareNotificationLEDApi.getInstance().hasThisFeature(getContext())) {
            HardwareNotificationLEDApi.getInstance().setActive(false);
            HardwareNotificationLEDApi.getInstance().turnOff();
        }
        if (HardwareVibratorApi.getInstance().hasThisFeature(getContext())) {
            HardwareVibratorApi.getInstance().setActive(false);
            HardwareVibratorApi.getInstance().turnOff();
        }
        if (HardwareSpeakerApi.getInstance().hasThisFeature(getContext())) {
            HardwareSpeakerApi.getInstance().setActive(false);
            HardwareSpeakerApi.getInstance().turnOff();
        }
    }

    /**
     * Setup must precede activation, because setActive(true) can call turnOff, which uses objects
     * that setApiUp creates, such as the vibrator and the notification manager.
     */
    private void turnApisOn() {
        Log.d("SLS", "turnApisOn");
        if (HardwareFlashlightApi.getInstance().hasThisFeature(getContext())) {
            HardwareFlashlightApi.getInstance().setApiUp(getContext());
            HardwareFlashlightApi.getInstance().setActive(true);
        }
        if (HardwareNotificationLEDApi.getInstance().hasThisFeature(getContext())) {
            HardwareNotificationLEDApi.getInstance().setApiUp(getContext());
            HardwareNotificationLEDApi.getInstance().setActive(true);
        }
        if (HardwareVibratorApi.getInstance().hasThisFeature(getContext())) {
            HardwareVibratorApi.getInstance().setApiUp(getContext());
            HardwareVibratorApi.getInstance().setActive(true);
        }
        if (HardwareSpeakerApi.getInstance().hasThisFeature(getContext())) {
            HardwareSpeakerApi.getInstance().setApiUp(getContext());
            HardwareSpeakerApi.getInstance().setActive(true);
        }
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        // The saved value is used as an index into components; -1 or an index past the end leaves
        // the selection unchanged.
        int selectedComponentID = savedInstanceState.getInt("selectedComponentId", -1);
        if (selectedComponentID != -1 && components.size() > selectedComponentID) {
            Component cmp = components.get(selectedComponentID);
            if (cmp != null) {
                getComponentSelectionManager().deselectComponent();
                getComponentSelectionManager().showComponentInfo(cmp);
            }
        }
    }

    public void log(String line) {
        // Empty lines are dropped and every other line is appended with a trailing newline, so the
        // log only grows.
        if (!line.isEmpty())
            logContent += line + "\n";
    }

    public String getCurrentLog() {
        return logContent;
    }
}
