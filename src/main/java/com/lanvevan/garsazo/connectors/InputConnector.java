/*
 * An input pin on a component, linked to at most one output pin. connectTo records the output,
 * asks it to add this input back and, inside a CoreCircuit, registers a Wire with the wires
 * manager. Signals arrive through update: a changed value is stored, sent to the wire and, when
 * triggers is set, makes the parent component recompute. move places the pin from the parent's
 * coordinates and drags the wire along.
 */
package com.lanvevan.garsazo.connectors;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.wires.IWire;
import com.lanvevan.garsazo.wires.Wire;

public class InputConnector extends Connector {


    private boolean triggers = true;
    private float connectorEnd;
    /**
     * This field and positionOffset hide Connector's fields of the same names; this class reads
     * only its own copies.
     */
    private int inComponentPosition;
    private float positionOffset;
    private Component parentComponent = null;
    private OutputConnector connectedComponentConnector = null;
    private IWire wire = null;

    public InputConnector(Component parentElement)
    {
        this(null, parentElement);
    }

    public InputConnector(String pName, Component parentElement) {
        super(parentElement.getContext(), pName);
        parentComponent = parentElement;
        // The index is the number of inputs the parent already has, so it must be computed before
        // this pin is added to that list. Example: the third input gets index 2 and an offset of
        // 2·24 = 48 dp.
        inComponentPosition =  parentComponent.getInputConnectors().size();
        positionOffset=calculateOffsetY();
    }

    public InputConnector(String pName, Component pParentElement, boolean pTriggers) {
        this(pName, pParentElement);
        triggers = pTriggers;
    }

    @Override
    public float calculateOffsetY()
    {
        return (inComponentPosition * (getFullHeight()));
    }

    public OutputConnector getConnectedComponentConnector()
    {
        return connectedComponentConnector;
    }

    public Component getContainingComponent()
    {
        return parentComponent;
    }

    public float getConnectorX(){return this.getX() - getWidth();}

    public boolean isConnected()
    {
        return connectedComponentConnector != null;
    }

    public boolean connectTo(Connector connector)
    {
        // The field is set before calling back into the output, so the output's call back to this
        // method stops here with false, which ends the mutual call.
        if(connectedComponentConnector != null) return false;
        connectedComponentConnector = (OutputConnector) connector;
        connector.connectTo(this);
        if(parentComponent.getCircuit() instanceof CoreCircuit) {
            addWire(connector);
        }
        return true;
    }

    private void addWire(Connector connector)
    {
        wire = new Wire((OutputConnector) connector, this, parentComponent.getContext());
        ((CoreCircuit) parentComponent.getCircuit()).getWiresManager().addWire(wire);
    }

    public void moveWire()
    {
        if(wire != null) {
            wire.move();
        }
    }

    public boolean disconnect()
    {
        // Returns false when no wire was made, as when the parent is not in a CoreCircuit.
        if(wire != null) {
            wire.remove();
            update(3);
            return true;
        }
        return false;
    }

    public boolean removeConnectedComponentConnector() {
        if(connectedComponentConnector!=null) {
            connectedComponentConnector = null;
            // With the link cleared, update takes its unconnected branch: the signal becomes 3 and
            // the parent recomputes if triggers is set.
            update(3);
            return true;
        }
        return false;
    }

    public void move(float pX, float pY)
    {
        setX(pX);
        // The pin is stacked below the parent's input area by its own offset.
        setY(pY - parentComponent.getInputConnectorsY()+ positionOffset);
        connectorEnd = getX() - getWidth();
        moveWire();
    }

    public void draw(Canvas pCanvas, boolean elementSelected)
    {
        // The wide selected line and circle go first, so the normal line and pin paint over them.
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

    @Override
    public int getSignal() {
        // While unlinked this reports 3, whatever value is stored.
        return connectedComponentConnector == null ? 3 : super.getSignal();
    }

    /**
     * The unconnected branch runs on every call; the connected branch runs only when the value
     * differs, so an unchanged signal causes no wire update and no recompute.
     */
    void update(int parentElementOutputSignal) {
        if(!isConnected()) {
            setSignal(3);
            if(triggers) parentComponent.update();
            if(wire!=null) wire.update(getSignal());
        }
        else if(this.getSignal() != parentElementOutputSignal) {
            setSignal(parentElementOutputSignal);
            if(wire!=null) wire.update(getSignal());
            if(triggers) parentComponent.update();
        }
    }
}
