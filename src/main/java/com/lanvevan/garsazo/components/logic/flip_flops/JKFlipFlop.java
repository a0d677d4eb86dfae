/*
 * Models a JK flip-flop with inputs preset-bar, J, clock, K and clear-bar at indices 0 to 4, and
 * outputs Q and ~Q. simulate treats the outputs' current signals as the stored state, so the hold
 * and toggle results depend on whatever Q last held. The asynchronous preset and clear cases are
 * applied before the clocked J/K cases. Both outputs are written and propagated unless the clocked
 * hold case clears the change flag.
 */
package com.lanvevan.garsazo.components.logic.flip_flops;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.logic.Logic;

public class JKFlipFlop extends Logic {
    private int signal = 0;

    public JKFlipFlop(Circuit circuit, float xPos, float yPos) {
        super(circuit, xPos, yPos);
        setComponentTag("JK_FLIP_FLOP");
        setDefaultLabel("JK Flip-Flop");
        setIcon(R.drawable.flip_flop, false);
        setColors(R.color.cp_flipFlopBackground, R.color.cp_flipFlopDark);
        addOption(3);
        setNumberOfInputConnectors(5);
        setNumberOfOutputConnectors(2);
        addInputConnector(getContext().getString(R.string.preset_bar));
        addInputConnector("J");
        addInputConnector(getContext().getString(R.string.clock));
        addInputConnector("K");
        addInputConnector(getContext().getString(R.string.clear_bar));
        addOutputConnector("Q");
        addOutputConnector("~Q");
        initComponentPosition();
    }




    @Override
    public void simulate() {
        int signalPreset = getInputConnector(0).getSignal();
        int signalJ = getInputConnector(1).getSignal();
        int signalClock = getInputConnector(2).getSignal();
        int signalK = getInputConnector(3).getSignal();
        int signalClear = getInputConnector(4).getSignal();
        int outQ = getOutputConnector(0).getSignal();
        int outQbar = getOutputConnector(1).getSignal();
        // The flag stays true except in the J=K=0 hold case, so every other path, including the
        // unclocked ones, rewrites and propagates the outputs.
        boolean change = true;
        if (areAllInputsConnected()) {
            if (signalPreset == 0 && signalClear == 0) {
                outQ = 0;
                outQbar = 0;

            } else if (signalPreset == 0 && signalClear == 1) {
                outQ = 1;
                outQbar = 0;

            } else if (signalPreset == 1 && signalClear == 0) {
                outQ = 0;
                outQbar = 1;
            } else if (signalPreset == 1 && signalClear == 1 && signalClock == 1) {

                // Clock is tested by level, so these cases run on each simulate call while clock
                // is 1.
                if (signalJ == 0 && signalK == 0) {
                    change = false;
                } else if (signalJ == 1 && signalK == 1 ) {
                    // This is the toggle: ~Q takes the old Q before Q is flipped. For example, Q=1
                    // gives ~Q=1 and then Q=0; any Q other than 1, such as 3, becomes 1.
                    outQbar=outQ;
                    if(outQ==1){
                        outQ=0;
                    }else{
                        outQ=1;
                    }
                } else if (signalJ == 0 && signalK == 1) {
                    outQ = 0;
                    outQbar = 1;
                } else {
                    outQ = 1;
                    outQbar = 0;
                }

            }
        } else {
            outQ = 3;
            outQbar = 3;
        }
        // This is skipped only in the hold case, so connected elements are not updated then.
        if(change) {
            getOutputConnector(0).setSignal(outQ);
            getOutputConnector(1).setSignal(outQbar);
            getOutputConnector(0).updateConnectedElements();
            getOutputConnector(1).updateConnectedElements();
        }


    }



    @Override
    public void drawElement(Canvas canvas) {
    }
}
