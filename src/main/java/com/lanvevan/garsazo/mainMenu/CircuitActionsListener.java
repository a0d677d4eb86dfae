/*
 * Declares callbacks for opening a circuit, creating one, and renaming one by its id.
 */
package com.lanvevan.garsazo.mainMenu;

import com.garsazo.domain.entity.circuits.CircuitMinimal;

public interface CircuitActionsListener {

    void onCircuitOpened(CircuitMinimal circuit);

    void onCreateCircuit();

    void onCircuitRenamed(long circuitId, String circuitName);

}
