package com.lanvevan.garsazo.simulation.components;

import android.graphics.Canvas;

import com.lanvevan.garsazo.simulation.components.shapes.IComponentShape;
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector;
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorsGroup;
import com.lanvevan.garsazo.simulation.helpers.SimulableElement;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * A drawable, selectable component that adds position, hit testing and connector groups to
 * IComponentBase.
 */
public interface IComponentBody extends SimulableElement, IComponentBase {

    void moveTo(float x, float y);

    void setSelected(boolean selected);

    boolean containsPoint(float x, float y);

    IConnector getConnectorAt(float x, float y);

    void draw(Canvas canvas);

    int getSize();

    int getRotation();

    boolean isVisible();

    boolean isInputConnected(int i);

    boolean isSelected();

    BehaviorSubject<List<IConnector>> getConnectorsSubject();

    IComponentBase getParentComponent();

    String getLabel();

    String getTypeName();

    void setTypeName(String typeName);

    IConnectorsGroup getInputGroup();

    IConnectorsGroup getOutputGroup();

    IConnectorsGroup getTopGroup();

    IConnectorsGroup getBottomGroup();

    IComponentShape getShape();

    final class DefaultImpls {
        public static void reset(IComponentBody body) {
            // Same teardown as any base component: disconnect the connectors, notify the behavior,
            // and leave the simulation.
            IComponentBase.DefaultImpls.reset(body);
        }

        public static boolean containsPoint(IComponentBody body, float x, float y) {
            // Hit testing depends only on the shape; size and rotation are not consulted here.
            return body.getShape().contains(x, y);
        }
    }

}
