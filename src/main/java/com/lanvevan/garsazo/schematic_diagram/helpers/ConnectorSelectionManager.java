/*
 * Tracks the one connector the user has picked and turns taps on connectors into selections or
 * wires. connectorClicked finds the tapped connector while holding the lock on the circuit's
 * component list. It then selects that connector, keeps the current selection, or connects the
 * selected connector to it and clears the selection. setSelectedConnector keeps the connectors'
 * own selected flags in step with the stored one.
 */
package com.lanvevan.garsazo.schematic_diagram.helpers;

import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.connectors.Connector;
import com.lanvevan.garsazo.connectors.InputConnector;
import com.lanvevan.garsazo.connectors.OutputConnector;

public class ConnectorSelectionManager {

    private Connector selectedConnector = null;
    private CoreCircuit coreCircuit;

    public ConnectorSelectionManager(CoreCircuit coreCircuit) {
        this.coreCircuit = coreCircuit;
    }

    /**
     * Clears the old connector's flag before setting the new one's; passing null ends the
     * selection, and passing the current connector leaves it selected.
     */
    public void setSelectedConnector(Connector newSelectedConnector) {
        if (selectedConnector != null)
            this.selectedConnector.setSelected(false);

        selectedConnector = newSelectedConnector;

        if(newSelectedConnector != null)
            selectedConnector.setSelected(true);
    }

    public Connector getSelectedConnector() {
        return selectedConnector;
    }

    public void deselectConnector() {
        setSelectedConnector(null);
    }

    public boolean isSelected() {
        return selectedConnector != null;
    }

    /**
     * Returns true when the tap hit a connector and was handled. With an input selected, tapping
     * an output on another component connects them, unless the input is already connected; then
     * the tapped output becomes the selection. With an output selected, tapping a free input on
     * another component connects them.
     */
    public boolean connectorClicked(float x, float y) {

        // Holding the component list's lock keeps it from changing while the scan runs.
        synchronized (coreCircuit.components) {

            for (Component component : coreCircuit.components) {

                //If user clicked on a component filed
                if (component.contains(x, y)) {


                    //If the place where user tapped is where connectors's placed
                    if (component.containsConnectors(x)) {
                        Connector tempSelectedConnector = component.selectConnector(x, y);
                        if (tempSelectedConnector != null) {

                            if (selectedConnector == null) {
                                setSelectedConnector(tempSelectedConnector);
                                return true;
                            } else {

                                //If clicked connector is equal to previous connector
                                if (tempSelectedConnector.equals(selectedConnector)) {
                                    return true;
                                } else if (selectedConnector instanceof InputConnector) {
                                    if (tempSelectedConnector instanceof InputConnector) {
                                        setSelectedConnector(tempSelectedConnector);
                                        return true;
                                    }
                                    // The tapped connector is an output here, since tapping an
                                    // input returned above.
                                    if (((InputConnector) selectedConnector).isConnected()) {
                                        setSelectedConnector(tempSelectedConnector);
                                        return true;
                                    } else {
                                        // Connectors on the same component are never joined; the
                                        // tap only moves the selection.
                                        if (selectedConnector.getContainingComponent().equals(tempSelectedConnector.getContainingComponent())) {
                                            setSelectedConnector(tempSelectedConnector);
                                            return true;
                                        } else {
                                            // connectTo is called on the connector selected first,
                                            // so the call goes input-to-output or output-to-input
                                            // depending on tap order.
                                            selectedConnector.connectTo(tempSelectedConnector);
                                            setSelectedConnector(null);
                                            return true;
                                        }
                                    }
                                } else {
                                    // A selection that is not an input is treated as an output,
                                    // and a tapped connector that is not an output as an input.
                                    if (tempSelectedConnector instanceof OutputConnector) {
                                        setSelectedConnector(tempSelectedConnector);
                                        return true;
                                    } else {
                                        if (((InputConnector) tempSelectedConnector).isConnected()) {
                                            // An input that is already connected is skipped and
                                            // the scan moves on to the next component; if no other
                                            // component handles the tap, it returns false and the
                                            // selection stays.
                                            continue;
                                        } else {
                                            if (selectedConnector.getContainingComponent().equals(tempSelectedConnector.getContainingComponent())) {
                                                setSelectedConnector(tempSelectedConnector);
                                                return true;
                                            } else {
                                                selectedConnector.connectTo(tempSelectedConnector);
                                                setSelectedConnector(null);
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // No component under the tap held a connector that could be handled, so the selection
            // is left as it was.
            return false;
        }
    }
}
