/*
 * An output pin that fans out to any number of input pins, kept in a synchronized list. connectTo
 * adds the input, has it link back, then pushes the current signal to it. updateConnectedElements
 * pushes the signal to each linked input. move repositions the pin and moves the wire of each
 * linked input.
 */
package com.lanvevan.garsazo.connectors;

import android.graphics.Canvas;

import com.lanvevan.garsazo.components.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OutputConnector extends Connector {


    private float connectorEnd;
    private Component parentComponent;
    private final ArrayList<InputConnector> list =new ArrayList<>();
    /**
     * A synchronizedList must be locked by hand while iterating, which is why every loop below
     * synchronizes on this wrapper.
     */
    private final List<InputConnector> connectedComponents = Collections.synchronizedList(list);

    public OutputConnector(Component parentComponent)
    {
        this(null,parentComponent);
    }

    public OutputConnector(String pName, Component parentComponent) {
        super(parentComponent.getContext(), pName);
        this.parentComponent = parentComponent;
        this.inComponentPosition =  parentComponent.getOutputConnectors().size();
        positionOffset=calculateOffsetY();

    }

    public float calculateOffsetY()
    {
        return (inComponentPosition * (getFullHeight()));
    }

    public Component getContainingComponent()
    {
        return this.parentComponent;
    }

    public void updateConnectedElements() {
        synchronized (connectedComponents) {
            for (InputConnector connector : connectedComponents)
                if (connector != null && connector.isConnected()) {
                    // Each input acts only when the value changes, or when it is unlinked.
                    connector.update(getSignal());
                }
        }
    }

    public float getConnectorX(){return this.getX() + getWidth();}

    public boolean connectTo(Connector connector)
    {
        // This duplicate check also ends the mutual call that starts from
        // InputConnector.connectTo.
        if(connectedComponents.contains(connector)) return false;
        connectedComponents.add((InputConnector) connector);
        connector.connectTo(this);
        ((InputConnector) connector).update(this.getSignal());
        return true;
    }

    public void removeConnectedComponent(InputConnector connectorToRemove) {
        connectedComponents.remove(connectorToRemove);
    }

    public boolean isEmpty()
    {
        return connectedComponents.isEmpty();
    }

    public void disconnectFromAll() {
        // The loop runs over a copy, so any change disconnect makes to connectedComponents does
        // not disturb the iteration.
        ArrayList<InputConnector> toRemove = new ArrayList<>();
        synchronized (connectedComponents) {
            toRemove.addAll(connectedComponents);
            for (InputConnector connector : toRemove) {
                if (connector != null && connector.isConnected()) {
                    connectedComponents.get(connectedComponents.indexOf(connector)).disconnect();
                }
            }
        }
    }

    public void move(float pX, float pY)
    {
        setX(pX);
        setY(pY - parentComponent.getOutputConnectorsY() + positionOffset);
        // The pin end lies WIDTH to the right; draw places the circle there.
        connectorEnd = getX() + getWidth();
        synchronized (connectedComponents) {
            for (InputConnector connector : connectedComponents) {
                if (connector != null)
                    connector.moveWire();
            }
        }
    }

    public void draw(Canvas pCanvas, boolean elementSelected)
    {
        if(elementSelected) {
            pCanvas.drawLine(this.getX(), this.getY(), connectorEnd, this.getY(), getSelectedPaint());
            pCanvas.drawCircle(connectorEnd, this.getY(), getSelectedPinRadius(), getSelectedPaint());
        }
        pCanvas.drawLine(this.getX(), this.getY(), connectorEnd, this.getY(), getConnectorPaint());
        if(isSelected())
            pCanvas.drawCircle(connectorEnd, this.getY(),
                    getSelectedPinRadius(), getSelectedConnectorPaint());
        else
            pCanvas.drawCircle(connectorEnd, this.getY(),
                    getPinRadius(), getConnectorPaint());
    }
}
