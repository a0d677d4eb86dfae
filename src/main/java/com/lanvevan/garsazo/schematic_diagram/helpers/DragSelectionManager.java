/*
 * Keeps a rectangular selection region with a round handle at each corner, draws it on the diagram
 * canvas and turns touches into resizing or dragging. A touch-down goes to contains(x, y), which
 * records whether a corner handle, the body or nothing was hit. Later touch positions go to
 * move(x, y), which edits corner coordinates or shifts all four based on that record. The position
 * array is the working copy; each move copies it into rect for hit tests and into
 * left/top/right/bottom for drawing, so the three agree.
 */
package com.lanvevan.garsazo.schematic_diagram.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DragSelectionManager {

    /**
     * Each corner constant doubles as an index into rect (0 and 2 are x values, 1 and 3 are y
     * values), which is how contains(x, y, pointID) pairs them.
     */
    public static final int POINT_TL = 0;
    public static final int POINT_TR = 1;
    public static final int POINT_BR = 2;
    public static final int POINT_BL = 3;
    public static final int MAIN_POINT = 4;
    public static final int NOT_SELECTED = -1;

    private Context context;
    private CoreCircuit coreCircuit;
    /**
     * After move(), left >= right and top >= bottom, and the body test in contains(x, y) relies on
     * that order.
     */
    float left, top, right, bottom;
    private List<Component> selected = Collections.synchronizedList(new ArrayList<>());

    private Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float[] position = new float[4]; //positions (x,y) of left-top and right-bottom corner
    /**
     * order:
     * 0 - left-x
     * 1 - top-y
     * 2 - right-x
     * 3 - bottom-y
     */
    private float[] rect = new float[4];

    /**
     * Handle hit radius in canvas units; it is set only in onDraw, so it is 0 before the first
     * draw and no handle can be hit until then.
     */
    private float radius;

    private float lastX = 0;
    private float lastY = 0;
    private int selectedPoint = MAIN_POINT;


    public DragSelectionManager(Context context, CoreCircuit coreCircuit) {
        this.context = context;
        this.coreCircuit = coreCircuit;
        paintFill.setColor(ContextCompat.getColor(context, R.color.selection_fill));
        paintBorder.setColor(ContextCompat.getColor(context, R.color.white));
    }


    public void onDraw(Canvas canvas) {
        // Dividing by the view's scale factor keeps handles and borders the same size on screen:
        // at scale 2, an 8dp radius becomes 4dp in canvas units.
        radius = CoreCircuit.calculateDP(8) / coreCircuit.getSchematicDiagramView().getScaleFactor();
        paintBorder.setStrokeWidth(CoreCircuit.calculateDP(2) / coreCircuit.getSchematicDiagramView().getScaleFactor());

        canvas.drawRect(left, top, right, bottom, paintFill); //drawing rectangle with fill
        canvas.drawLine(left, top, right, top, paintBorder); //drawing top border
        canvas.drawLine(left, top, left, bottom, paintBorder); //drawing left border
        canvas.drawLine(left, bottom, right, bottom, paintBorder); //drawing bottom border
        canvas.drawLine(right, bottom, right, top, paintBorder); //drawing right border
        canvas.drawCircle(left, top, radius, paintBorder); //left-top handle circle
        canvas.drawCircle(right, top, radius, paintBorder); //right-top handle circle
        canvas.drawCircle(left, bottom, radius, paintBorder); //left-bottom handle circle
        canvas.drawCircle(right, bottom, radius, paintBorder); //right-bottom handle circle

    }

    public boolean contains(float x, float y) {
        // Corners are tested in the order TL, TR, BL, BR, so where handles overlap on a small
        // rectangle the earlier one wins; only a body hit stores lastX/lastY as the base for the
        // drag offset.
        if (contains(x, y, POINT_TL))
            selectedPoint = POINT_TL;
        else if (contains(x, y, POINT_TR))
            selectedPoint = POINT_TR;
        else if (contains(x, y, POINT_BL))
            selectedPoint = POINT_BL;
        else if (contains(x, y, POINT_BR))
            selectedPoint = POINT_BR;
        else if (x <= left && x >= right && y <= top && y >= bottom) {
            selectedPoint = MAIN_POINT;
            lastX = x;
            lastY = y;
        } else {
            selectedPoint = NOT_SELECTED;
            return false;
        }
        return true;
    }

    public int getSelectedPoint() {
        return selectedPoint;
    }

    public boolean contains(float x, float y, int pointID) {
        boolean result = false;
        switch (pointID) {
            case POINT_TL:
                result = isInCircle(x, y, POINT_TL, POINT_TR);
                break;
            case POINT_TR:
                result = isInCircle(x, y, POINT_BR, POINT_TR);
                break;
            case POINT_BL:
                result = isInCircle(x, y, POINT_TL, POINT_BL);
                break;
            case POINT_BR:
                result = isInCircle(x, y, POINT_BR, POINT_BL);
                break;
        }
        return result;
    }

    private boolean isInCircle(float x, float y, int x_id, int y_id) {
        // Strict comparison, so a touch exactly on the circle's edge misses.
        return (x - rect[x_id]) * (x - rect[x_id]) + (y - rect[y_id]) * (y - rect[y_id])
                < radius * radius;
    }


    /**
     * A corner handle overwrites that corner's two coordinates. A body drag shifts all four
     * coordinates by the offset from lastX, lastY, the previous touch.
     */
    public void move(float x, float y) {
        float x_offset = 0, y_offset = 0;
        switch (selectedPoint) {
            case POINT_TL:
                position[0] = x;
                position[1] = y;
                break;
            case POINT_TR:
                position[2] = x;
                position[1] = y;
                break;
            case POINT_BL:
                position[0] = x;
                position[3] = y;
                break;
            case POINT_BR:
                position[2] = x;
                position[3] = y;
                break;
            case MAIN_POINT:
                //detect offset between current X,Y and previous X,Y
                x_offset = x - lastX;
                y_offset = y - lastY;
                // Moving the base on each call makes offsets incremental: touches at x 5, then 8,
                // then 10 shift the rectangle by 3, then 2.
                lastX = x;
                lastY = y;
                break;
        }

        //keep position[0] >= position[2] and position[1] >= position[3]
        if (position[1] < position[3]) {
            float temp = position[1];
            position[1] = position[3];
            position[3] = temp;
        }
        if (position[0] < position[2]) {
            float temp = position[0];
            position[0] = position[2];
            position[2] = temp;
        }

        // Offsets are zero for corner drags and NOT_SELECTED, so only a body drag translates, and
        // adding the same amount after the swap keeps the order.
        position[0] += x_offset;
        position[1] += y_offset;
        position[2] += x_offset;
        position[3] += y_offset;
        left = rect[0] = position[0];
        top = rect[1] = position[1];
        right = rect[2] = position[2];
        bottom = rect[3] = position[3];
    }
}
