/*
 * A custom Android view that draws a circuit's wires and components under a pan-and-zoom
 * transform, turns touches into clicks, drags, selection and wire removal, and exports the whole
 * circuit as a PNG. Every touch goes first to a GestureDetector, with this view as its listener,
 * and to a ScaleGestureDetector, then through the state kept in onTouchEvent by the drag flags and
 * clickedComponent. mPosX, mPosY and mScaleFactor form one transform: onDraw applies it to the
 * canvas, and calculateX and calculateY invert it to turn screen points into circuit points.
 * printCircuit swaps in a transform that fits the circuit's bounds and puts the old one back when
 * it is done.
 */
package com.lanvevan.garsazo.schematic_diagram;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.schematic_diagram.helpers.DragSelectionManager;
import com.lanvevan.garsazo.schematic_diagram.helpers.ModeManager;
import com.lanvevan.garsazo.wires.IWire;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ListIterator;

public class SchematicDiagram extends View implements GestureDetector.OnGestureListener {
    /**
     * Marks that no pointer is being tracked; it is set on ACTION_UP and ACTION_CANCEL.
     */
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Mode 1 lets the selected component be dragged and taps go to connectors, mode 2 drags the
     * drag selection, and any other mode sends clicks to components.
     */
    public final ModeManager modeManager = new ModeManager();
    final Context context;
    final CoreCircuit coreCircuit;
    /**
     * Offset in screen pixels, applied before scaling, so a screen x maps to the circuit x (x -
     * mPosX) / mScaleFactor.
     */
    private float mPosX;
    private float mPosY;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Pinch zoom keeps this within 0.1 to 3.0; centerSchematicDiagram resets it to 0.5.
     */
    private float mScaleFactor = 1.f;
    /**
     * Last position of the tracked pointer, used to work out pan deltas in ACTION_MOVE.
     */
    private float mLastTouchX = 0;
    private float mLastTouchY = 0;
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Component that got ACTION_DOWN in the default mode; the UP, CANCEL and POINTER_UP of the
     * same gesture are sent to it.
     */
    private Component clickedComponent = null;
    /**
     * While either flag is set, ACTION_MOVE drags instead of panning; the next up, cancel or
     * pointer-up clears it.
     */
    private boolean movingComponent = false;
    private boolean movingSelection = false;
    private GestureDetector mGestureDetector;
    private DragSelectionManager dragSelectionManager;

    public SchematicDiagram(Context context, CoreCircuit coreCircuit) {
        super(context, null);
        this.context = context;
        this.coreCircuit = coreCircuit;
        coreCircuit.setSchematicDiagramView(this);
        this.setKeepScreenOn(true);

        Log.d("SLS", "SchematicDiagram create");

        // Because this view is the listener, onShowPress, onSingleTapUp and onLongPress fire from
        // the events passed on in onTouchEvent.
        this.mGestureDetector = new GestureDetector(context, this);
        this.mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.dragSelectionManager = new DragSelectionManager(context, coreCircuit);

        // In the constructor the view is not measured yet, so the measured size is 0 and the
        // offset starts at 0.
        centerSchematicDiagram();
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void centerSchematicDiagram() {
        mScaleFactor = 0.5f;
        // The multiply and divide by mScaleFactor cancel, so the offset is half the measured size:
        // a width of 1080 gives mPosX 540, which puts the circuit origin at the view's center.
        mPosX = getMeasuredWidth() * mScaleFactor / 2 / mScaleFactor;
        mPosY = getMeasuredHeight() * mScaleFactor / 2 / mScaleFactor;
        invalidate();
    }

    public float getCurrentCenterX() {
        // Inverts the transform for the view's center, then divides by display density: width
        // 1080, mPosX 540, scale 0.5 and density 2 give (-540 + 540) / 0.5 / 2 = 0. getWidth() / 2
        // is integer division.
        return (-mPosX + getWidth() / 2) / mScaleFactor / context.getResources().getDisplayMetrics().density;
    }

    public float getCurrentCenterY() {
        return (-mPosY + getHeight() / 2) / mScaleFactor / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Inverse of the translate and scale in onDraw: x 740, mPosX 540 and scale 0.5 give (740 -
     * 540) / 0.5 = 400.
     */
    private float calculateX(float x) {
        return (x - mPosX) / mScaleFactor;
    }

    private float calculateY(float y) {
        return (y - mPosY) / mScaleFactor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep this draw's translate and scale from carrying over to the next
        // one.
        canvas.save();
        canvas.drawColor(ContextCompat.getColor(context, R.color.schematicDiagramBackground));
        // Translate comes before scale, so a circuit point p lands at mPosX + p * mScaleFactor,
        // which matches calculateX.
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        coreCircuit.getWiresManager().drawWires(canvas);
        coreCircuit.drawElements(canvas, mPosX, mPosY, mScaleFactor);
        canvas.restore();
    }

    public void printCircuit() {
        // On SDK levels below R, a missing permission means the request is shown and the method
        // returns without writing, so the print has to be started again.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    999);
            // From Android 11 the picture is written without this permission, which is never
            // granted there from Android 13; below 11 the print waits for the user's answer.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R)
                return;
        }
        // The transform fields are borrowed for the export, so they are saved here and put back at
        // the end.
        float oldScaleFactor = mScaleFactor;
        float oldPosX = mPosX;
        float oldPosY = mPosY;
        // By its use, indexes 0 and 1 give the size and 2 and 3 the shift: with scale 0.5 and
        // {800, 600, 100, 50}, mPosX becomes -50, mPosY -25 and the bitmap 400 by 300. The export
        // uses the current zoom, not full size.
        int circuitSize[] = coreCircuit.calculateCircuitSize();
        mPosX = -circuitSize[2] * mScaleFactor;
        mPosY = -circuitSize[3] * mScaleFactor;
        // Math.nextUp raises 400.0 only by the smallest float step, and the int cast truncates it
        // back to 400.
        int width = (int) (Math.nextUp(circuitSize[0] * mScaleFactor));
        int height = (int) (Math.nextUp(circuitSize[1] * mScaleFactor));
        Log.d("SLS", "width: " + width + " height: " + height);
        // A width or height of zero makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        // Draws the same layers as onDraw, except that elements go through drawElementsToPrint.
        canvas.drawColor(context.getResources().getColor(R.color.schematicDiagramBackground));
        coreCircuit.getWiresManager().drawWires(canvas);
        coreCircuit.drawElementsToPrint(canvas);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // Names are precise to the second, so two prints in the same second share a name and
        // FileOutputStream overwrites the earlier picture.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy-HH-mm-ss");
        String formattedDate = df.format(c.getTime());
        String filename = "circuit-" + formattedDate + ".png";
        Log.d("SLS", filename);
        final File file = new File(dir, filename);
        // The file is created only when no file with that name exists yet.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream out = null;
        // Write failures are logged and not rethrown, so the transform is still restored below.
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
        } catch (Exception e1) {
            Log.d("SLS", "printCircuit e1: " + e1.toString());
            e1.printStackTrace();
        } finally {
            try {
                // The media scan and the snackbar happen only when the stream was opened; the scan
                // makes the picture visible to gallery apps.
                if (out != null) {
                    out.close();
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    Snackbar snackbar = Snackbar.make(SchematicDiagram.this, "Printed", Snackbar.LENGTH_LONG);
                    snackbar.setAction("OPEN", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OPEN views the saved file through ACTION_VIEW with request code 10.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_VIEW);
                            shareIntent.setDataAndType(Uri.fromFile(file), "image/png");
                            ((Activity) context).startActivityForResult(shareIntent, 10);
                        }
                    });
                    snackbar.show();
                }
            } catch (IOException e2) {
                Log.d("SLS", "printCircuit e2: " + e2.toString());
                e2.printStackTrace();
            }
        }
        // Restores the view's own transform and redraws with it.
        mScaleFactor = oldScaleFactor;
        mPosX = oldPosX;
        mPosY = oldPosY;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the switch; their return values are ignored.
        this.mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        final int action = event.getAction();
        // Masking removes the pointer-index bits, so a second finger's down or up matches the
        // POINTER cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                final float x = event.getX();
                final float y = event.getY();

                float cx = calculateX(x);
                float cy = calculateY(y);

                // Resetting the last touch makes a pan start from this point instead of jumping
                // from the previous gesture.
                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = event.getPointerId(0);
                // Cleared so a stale component from an earlier gesture is not sent this gesture's
                // up.
                clickedComponent = null;

                if (!mScaleDetector.isInProgress()) {
                    switch (modeManager.getMode()) {
                        case 1:
                            if (coreCircuit.getComponentSelectionManager().isSelected() && coreCircuit.getComponentSelectionManager().getSelectedComponent().containsMove(cx, cy)) {
                                movingComponent = true;
                            }
                            break;
                        case 2:
                            if (dragSelectionManager.contains(cx, cy)) {
                                movingSelection = true;
                            }
                            break;
                        default:
                            // Searches from the end of the list, where schematDiagramClicked moves
                            // the picked component, and only the first clickable hit gets the
                            // click.
                            synchronized (coreCircuit.components) {
                                ListIterator<Component> i = coreCircuit.components.listIterator(coreCircuit.components.size());
                                while (i.hasPrevious()) {
                                    Component component = i.previous();
                                    if (component.isClickable() && component.containsClick(cx, cy)) {
                                        clickedComponent = component;
                                        clickedComponent.onClick(MotionEvent.ACTION_DOWN);
                                        break;
                                    }
                                }
                            }
                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                // A release ends exactly one of drag, selection drag or click, and ACTION_UP
                // reaches the component only if the finger is still inside its click area.
                if (movingComponent) {
                    movingComponent = false;
                } else if (movingSelection) {
                    movingSelection = false;
                } else {

                    float cx = calculateX(event.getX());
                    float cy = calculateY(event.getY());

                    if (clickedComponent != null && clickedComponent.containsClick(cx, cy)) {
                        clickedComponent.onClick(MotionEvent.ACTION_UP);
                    }
                }
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (movingComponent) {
                    movingComponent = false;
                } else if (movingSelection) {
                    movingSelection = false;
                } else if (clickedComponent != null) {
                    clickedComponent.onClick(MotionEvent.ACTION_CANCEL);
                }
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
            // A second finger lifting also ends any drag.
            case MotionEvent.ACTION_POINTER_UP: {
                if (movingComponent) {
                    movingComponent = false;
                } else if (movingSelection) {
                    movingSelection = false;
                } else if (clickedComponent != null) {
                    clickedComponent.onClick(MotionEvent.ACTION_POINTER_UP);
                }
                // Gets the index of the lifted pointer from the action bits; if it was the tracked
                // one, tracking moves to the other of indexes 0 and 1, and the last touch is reset
                // so the pan doesn't jump.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = event.getX(newPointerIndex);
                    mLastTouchY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A scale gesture with one pointer left does not pan or drag.
                if (mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    break;
                }
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                float cx = calculateX(x);
                float cy = calculateY(y);

                // Drags pass the absolute circuit position to move, not a delta.
                if (movingComponent) {
                    if (!mScaleDetector.isInProgress() && coreCircuit.getComponentSelectionManager().isSelected()) {
                        coreCircuit.getComponentSelectionManager().getSelectedComponent().move(cx, cy);
                    }
                } else if (movingSelection) {
                    if (!mScaleDetector.isInProgress() && dragSelectionManager.getSelectedPoint() != -1) {
                        dragSelectionManager.move(cx, cy);
                    }
                } else {
                    // The pan delta stays in screen pixels because mPosX is applied before
                    // scaling: a 30 px finger move raises mPosX by 30 at any zoom.
                    mPosX += x - mLastTouchX;
                    mPosY += y - mLastTouchY;

                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                break;
            }
        }
        // Redraws after every event, whether or not anything changed.
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // Fires when a press is held briefly without moving; here it is the press that picks a
        // component.
        float x = calculateX(e.getX());
        float y = calculateY(e.getY());

        schematDiagramClicked(x, y);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = calculateX(e.getX());
        float y = calculateY(e.getY());

        // In mode 1 a tap is passed to connector selection.
        if(modeManager.isMode(1)) {
            coreCircuit.getConnectorSelectionManager().connectorClicked(x, y);
        }

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        float x = calculateX(e.getX());
        float y = calculateY(e.getY());

        // A long press away from the selected component or connector clears that selection.
        if (coreCircuit.getComponentSelectionManager().getSelectedComponent() != null && !coreCircuit.getComponentSelectionManager().getSelectedComponent().containsMove(x, y)) {
            coreCircuit.getComponentSelectionManager().deselectComponent();
        }
        if (coreCircuit.getConnectorSelectionManager().getSelectedConnector() != null && !coreCircuit.getConnectorSelectionManager().getSelectedConnector().contains(x, y)) {
            coreCircuit.getConnectorSelectionManager().setSelectedConnector(null);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void schematDiagramClicked(float x, float y) {
        synchronized (coreCircuit.components) {
            // In mode 1 the hit nearest the list's end wins. Moving it to the end makes it found
            // first next time, and setting movingComponent lets the following moves drag it. The
            // method returns right after remove and add, so the iterator is never used after the
            // list changes.
            ListIterator<Component> i = coreCircuit.components.listIterator(coreCircuit.components.size());
            while (i.hasPrevious()) {
                Component component = i.previous();
                if (modeManager.isMode(1) && component.containsMove(x, y)) {
                    coreCircuit.getComponentSelectionManager().showComponentInfo(component);
                    coreCircuit.components.remove(component);
                    coreCircuit.components.add(component);
                    movingComponent = true;
                    return;
                }
            }
        }
        // Wires are checked only when no component was hit. Only the first wire hit asks for
        // confirmation, and it is removed later, when the positive button is pressed outside this
        // lock.
        if (modeManager.isMode(1)) {
            synchronized (coreCircuit.getWiresManager().wires) {
                for (final IWire wire : coreCircuit.getWiresManager().wires) {
                    if (wire.contains(x, y)) {

                        new AlertDialog.Builder(context)
                                .setTitle(R.string.remove)
                                .setMessage(R.string.wire_remove_warning)
                                .setPositiveButton(R.string.remove, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        wire.remove();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null).show();
                        break;
                    }
                }
            }
        }
    }

    /**
     * indexOf stores -1 when no component is selected.
     */
    public void saveInstanceState(Bundle outState) {
        outState.putFloat("mPosX", mPosX);
        outState.putFloat("mPosY", mPosY);
        outState.putFloat("mScaleFactor", mScaleFactor);
        int selectedId = coreCircuit.components.indexOf(coreCircuit.getComponentSelectionManager().getSelectedComponent());
        outState.putInt("selectedComponentId", selectedId);
        outState.putInt("MODE", modeManager.getMode());
    }

    /**
     * Reads the keys that saveInstanceState writes, apart from the selected component index.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        mPosX = savedInstanceState.getFloat("mPosX", 0);
        mPosY = savedInstanceState.getFloat("mPosY", 0);
        mScaleFactor = savedInstanceState.getFloat("mScaleFactor", 0);
        modeManager.setMode(savedInstanceState.getInt("MODE", 0));
    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Focus in circuit coordinates, taken once when the pinch starts and kept while the
         * fingers move.
         */
        float mFocusX = 0.f;
        float mFocusY = 0.f;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            mFocusX = calculateX(detector.getFocusX());
            mFocusY = calculateY(detector.getFocusY());

            return super.onScaleBegin(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactorOld = mScaleFactor;
            // Each event's factor builds on the one before, so the zoom compounds over the
            // gesture.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 3.0f));


            // Keeps the focus fixed on screen, since its screen position is mPosX + f * scale:
            // with f 200 and scale going from 1 to 1.2, mPosX drops by 40, so 0 + 200 equals -40 +
            // 240.
            float scaleChange = mScaleFactor - mScaleFactorOld;

            mPosX -= mFocusX * scaleChange;
            mPosY -= mFocusY * scaleChange;

            invalidate();
            return true;
        }
    }
}
