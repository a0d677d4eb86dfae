/*
 * Contract for a placed, drawable component. It adds a type, description, shape, movement,
 * selection, lock state, grouped connectors (input, output, control, note) and a reactive stream
 * of its connector list to IComponentBase. Its DefaultImpls only delegate: deletion reuses the
 * IComponentBase sequence, and hit-testing asks the shape.
 */
package com.lanvevan.garsazo.newEngine.components;

import android.graphics.Canvas;

import com.lanvevan.garsazo.newEngine.components.shapes.IComponentShape;
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector;
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorsGroup;
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public interface IComponentBody extends IComponentBase, SimulableElement {


    String getType();
    void setType(String type);

    String getDescription();

    IComponentShape getShape();

    void moveTo(float var1, float var2);
    boolean isSelected();
    void setSelected(boolean var1);
    IConnectorsGroup getInputGroup();
    IComponentBase getParentComponent();
    IConnectorsGroup getOutputGroup();
    IConnectorsGroup getControlGroup();
    IConnectorsGroup getNoteGroup();
    /**
     * A BehaviorSubject replays the latest connector list to each new subscriber and then pushes
     * every later list.
     */
    BehaviorSubject<List<IConnector>> getConnectorsSubject();
    IConnector findConnectorAt(float x, float y);

    boolean containsPoint(float x, float y);
    void draw(Canvas canvas);
    boolean isConnectorActive(int id);
    int getInputCount();
    int getOutputCount();

    boolean isLocked();

    final class DefaultImpls {
        public static void delete(IComponentBody $this) {
            // Adds no steps of its own, so bodies are deleted exactly as base components are.
            IComponentBase.DefaultImpls.delete($this);
        }

        public static boolean containsPoint(IComponentBody $this, float x, float y) {
            // Point containment is decided entirely by the shape, so the clickable area follows
            // whatever geometry the shape reports.
            return $this.getShape().contains2(x, y);
        }

    }
}
