/*
 * Draws a CircuitSimulation on a canvas that can be panned and zoomed, and routes touches to a
 * mode handler chosen through the Mode enum. Each touch first goes to the handler's onDrag in
 * circuit coordinates; only when that declines do the pinch and gesture detectors see it, and
 * trackPointer then pans by adding finger movement to the circuit's offset. Pan, zoom and the draw
 * transform all live in the circuit's offsetX, offsetY and zoom, so screen = offset + zoom *
 * circuit point, and screenToCircuitX/Y invert that. The circuit has to be set before mode for
 * touches to reach a handler. It can also export each component, or the whole circuit, as PNG
 * images.
 */
package com.lanvevan.garsazo.ui.schematicEditor.customView

import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.ConnectMode
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.EditMode
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.IMode
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.RemoveMode
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.ViewMode
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class SchematicEditor(context: Context, attrs: AttributeSet?)
    : View(context, attrs),
    GestureDetector.OnGestureListener {

    /**
     * Last position, in screen pixels, of the active pointer; each pan delta is measured from it,
     * and applyZoom uses it as the default zoom centre.
     */
    private var panX = 0f
    private var panY = 0f
    private val INVALID_POINTER_ID = -1
    /**
     * ID of the pointer whose movement pans the view; INVALID_POINTER_ID after ACTION_UP or
     * ACTION_CANCEL.
     */
    private var activePointerId = INVALID_POINTER_ID

    private val gestureDetector: GestureDetector = GestureDetector(context, this)
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, ScaleGestureListener())
    var mode: Mode = Mode.VIEW
        set(value) {
            currentMode?.onEnter()
            // Picks a handler from the fields the circuit setter fills; before any circuit is set
            // they are null, so currentMode becomes null and touches reach no handler.
            currentMode = when (value) {
                Mode.EDIT -> editMode
                Mode.VIEW -> viewMode
                Mode.REMOVE -> removeMode
                Mode.CONNECT -> connectMode
            }
            currentMode?.onExit()
            invalidate()
            field = value
        }

    /**
     * Only the mode setter assigns this, so it stays null until mode has been assigned with a
     * circuit present.
     */
    private var currentMode: IMode? = null

    /**
     * While false, touches reach the view mode only: the circuit can be used but not edited.
     */
    var isEditable = true

    /**
     * Every touch and gesture callback goes through this, not through currentMode directly.
     */
    private val touchMode: IMode?
        get() = if (isEditable) currentMode else viewMode
    private var editMode: IMode? = null
    private var removeMode: IMode? = null
    private var viewMode: IMode? = null
    private var connectMode: IMode? = null

    var circuit: CircuitSimulation? =  null
        set(value) {
            field = value
            // A non-null circuit gets a fresh set of handlers bound to it, while null leaves the
            // previous handlers in place. currentMode is not refreshed here, so assign mode after
            // the circuit.
            value?.let {
                editMode = EditMode(it)
                removeMode = RemoveMode(it)
                viewMode = ViewMode(it)
                connectMode = ConnectMode(it)
            }
        }

    init {
        // Keeps the display awake while this view is shown.
        keepScreenOn = true
    }

    override fun hasOverlappingRendering(): Boolean = false
    override fun isHardwareAccelerated(): Boolean = true

    fun saveComponentImages() {
        circuit?.let { circuit ->
            circuit.runningLiveData.value = false
            Snackbar.make(this, context.getString(R.string.saving_components_images), Snackbar.LENGTH_SHORT).show()
            val folder = try {
                // Images go to a folder named after the app in the public Pictures directory.
                // mkdirs creates it if absent, and any exception here stops before drawing.
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name))
                dir.apply {
                    mkdirs()
                }
            } catch (ex: Exception) {
                Snackbar.make(this, ex.message ?: context.getString(R.string.error), Snackbar.LENGTH_SHORT).show()
                return

            }
            circuit.components.forEach {
                try {
                    // Pads the selection bounds by the stroke width on each side and renders at
                    // twice the size. For example, 40x20 bounds with a 2 px stroke give 44x24
                    // logical units and an 88x48 bitmap.
                    val additionalSize = 2 * (resources.getDimension(R.dimen.component_selection_stroke_width))
                    val scale = 2f
                    val width = it.shape.selectionBounds.width() + additionalSize
                    val height = it.shape.selectionBounds.height() + additionalSize
                    val bitmap = Bitmap.createBitmap(
                        (width * scale).toInt(),
                        (height * scale).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    canvas.scale(scale, scale)

                    // The position is saved here and restored after drawing, so exporting leaves
                    // the circuit layout as it was.
                    val oldX = it.position.x
                    val oldY = it.position.y
                    // The next move uses width / scale, which with scale 2 equals half the logical
                    // width, the centre of the scaled canvas. The difference between the
                    // selection-bounds centre and the body-bounds centre is then subtracted from
                    // it.
                    it.moveTo(0f, 0f)
                    // Centre the body inside the bitmap, allowing for the offset of the full bounds
                    it.moveTo(
                        (width / scale - (it.shape.selectionBounds.centerX() - it.shape.bounds.centerX())),
                        (height / scale - (it.shape.selectionBounds.centerY() - it.shape.bounds.centerY()))
                    )
                    it.draw(canvas)
                    it.moveTo(oldX, oldY)
                    // The file takes the component's name; an existing file is overwritten, since
                    // FileOutputStream truncates it.
                    val file = File(folder, it.name + ".png")
                    if (!file.exists()) file.createNewFile()
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                } catch (ex: Exception) {
                    // A failure skips only this component, and the loop goes on with the rest.
                    Snackbar.make(this, "Saving ${it.name} failed", Snackbar.LENGTH_SHORT).show()
                }
            }
            Snackbar.make(this, "Saved image(s) to ${folder.path}.", Snackbar.LENGTH_SHORT).show()

            circuit.runningLiveData.value = true
        }
    }

    /**
     * Passes the view's measured size to the circuit before the normal measurement runs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        circuit?.let {
            it.setCanvasWidth(MeasureSpec.getSize(widthMeasureSpec))
            it.setCanvasHeight(MeasureSpec.getSize(heightMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Pans the circuit by the active pointer's movement, unless the mode handler consumed the
     * event.
     */
    private fun trackPointer(e: MotionEvent, isHandled: Boolean) {

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Seeds the pan origin so the first move does not jump.
                panX = e.x
                panY = e.y
                // Save the ID of this pointer.
                activePointerId = e.getPointerId(0)
            }

            // Panning is skipped only when the mode handled the event, or when a scale gesture is
            // in progress with a single pointer. With two or more pointers it still follows the
            // active one.
            MotionEvent.ACTION_MOVE -> {
                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!isHandled && (!scaleGestureDetector.isInProgress || e.pointerCount != 1)) {
                    // Find the index of the active pointer and fetch its position.
                    val pointerIndex = e.findPointerIndex(activePointerId)

                    val x = e.getX(pointerIndex)
                    val y = e.getY(pointerIndex)

                    // Calculate the distance moved.
                    circuit?.offsetX = circuit?.offsetX?.plus((x - panX)) ?: 0f
                    circuit?.offsetY = circuit?.offsetY?.plus((y - panY)) ?: 0f
                    // For example, moving from x=100 to x=130 adds 30 to offsetX, and the origin
                    // becomes 130 for the next delta.
                    panX = x
                    panY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = INVALID_POINTER_ID
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = e.getActionIndex()
                val pointerId = e.getPointerId(pointerIndex)

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // Resetting the origin to the remaining finger avoids a jump on the next move;
                    // only pointer indices 0 and 1 are considered.
                    panX = e.getX(newPointerIndex)
                    panY = e.getY(newPointerIndex)
                    activePointerId = e.getPointerId(newPointerIndex)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = INVALID_POINTER_ID
            }
        }
    }

    /**
     * Pinch zoom. The focus is fixed in circuit coordinates when the pinch begins, and applyZoom
     * keeps that circuit point at the same screen spot.
     */
    inner class ScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var focusX = 0f
        private var focusY = 0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val oldZoom = circuit?.zoom ?: 0f
            // scaleFactor is relative to the previous scale event, so successive factors compound;
            // applyZoom clamps the result to MIN_ZOOM..MAX_ZOOM.
            var newZoom = oldZoom * detector.scaleFactor
            applyZoom(newZoom, focusX, focusY)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            focusX = screenToCircuitX(detector.focusX)
            focusY = screenToCircuitY(detector.focusY)
            return true
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        // Translating before scaling gives screen = offset + zoom * circuit point, the transform
        // that screenToCircuitX/Y invert. Without a circuit the scale is 0.
        canvas.translate(circuit?.offsetX ?: 0f, circuit?.offsetY ?: 0f)
        canvas.scale(circuit?.zoom ?: 0f, circuit?.zoom ?: 0f)
        circuit?.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val actionIndex = event.actionIndex
        val pointerId = event.getPointerId(actionIndex)
        val touchCircuitX = screenToCircuitX(event.getX(actionIndex))
        val touchCircuitY = screenToCircuitY(event.getY(actionIndex))
        // The mode sees the acting pointer's position in circuit coordinates first. If it handles
        // the event, the pinch and gesture detectors skip it and performClick is called.
        val isHandled: Boolean = touchMode?.onDrag(touchCircuitX, touchCircuitY, action, pointerId) ?: false
        if (!isHandled) {
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        } else performClick()
        // Runs for every event, so the pointer bookkeeping stays current even when the mode
        // consumed the event.
        trackPointer(event, isHandled)
        invalidate()
        // Always true, so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Inverse of onDraw's transform: with offsetX 50 and zoom 2, screen x 150 maps to circuit x
     * 50.
     */
    fun screenToCircuitX(screenX: Float): Float {
        return (screenX - (circuit?.offsetX ?: 0f)) / (circuit?.zoom ?: 0f)
    }

    fun screenToCircuitY(screenY: Float): Float {
        return (screenY - (circuit?.offsetY ?: 0f)) / (circuit?.zoom ?: 0f)
    }

    /**
     * deltaZoom is a factor. From zoom 1.5, a factor of 2 targets 3.0, and a factor of 3 also
     * stops at MAX_ZOOM 3.0. Over 200 ms, each frame calls applyZoom centred on the last touch
     * position.
     */
    fun animateZoom(deltaZoom: Float) {
        val oldZoom = circuit?.zoom ?: 0f
        ValueAnimator.ofFloat(oldZoom, max(MIN_ZOOM, min(MAX_ZOOM, deltaZoom * oldZoom))).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                applyZoom(value)
                this@SchematicEditor.invalidate()
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            start()
        }
    }

    /**
     * Renders the whole circuit at the current zoom, on the editor's background, to a PNG in the
     * Pictures folder under the app's name, then offers to open it. An empty circuit prints
     * nothing.
     */
    fun print() {
        val circuit = circuit ?: return
        val bounds = RectF()
        // Locks the component list while the union of selection bounds is built. RectF.union
        // ignores empty rectangles, so the union starts from the first non-empty one.
        synchronized(circuit.components) {
            circuit.components.forEach { bounds.union(it.shape.selectionBounds) }
        }
        if (bounds.isEmpty) return
        val zoom = circuit.zoom
        // The size rounds up: bounds 101 wide at zoom 1.5 give 151.5, so the bitmap is 152 pixels
        // wide.
        val bitmap = Bitmap.createBitmap(
            ceil(bounds.width() * zoom).toInt(),
            ceil(bounds.height() * zoom).toInt(),
            Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).apply {
            drawColor(ContextCompat.getColor(context, R.color.colorSchematicEditorBackground))
            // Scaling then translating maps the top-left corner of the bounds to the bitmap
            // origin.
            scale(zoom, zoom)
            translate(-bounds.left, -bounds.top)
            circuit.draw(this)
        }
        val contentValues = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                "circuit-" + SimpleDateFormat("dd-MMM-yyyy-hh-mm-ss", Locale.US).format(Date()) + ".png"
            )
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + context.getString(R.string.app_name))
        }
        // If the media store refuses the entry, printing stops without a message.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Snackbar.make(this, R.string.printed, Snackbar.LENGTH_LONG)
            .setAction(R.string.open) {
                // The grant flag lets the viewing app read the new image.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            }
            .show()
    }

    /**
     * The gesture callbacks map to the mode as follows: show-press to onMove, down to onPress,
     * single tap to onClick and long press to onRelease, each in circuit coordinates.
     */
    override fun onShowPress(e: MotionEvent) {
        touchMode?.onMove(screenToCircuitX(e.x), screenToCircuitY(e.y))
    }

    override fun onDown(e: MotionEvent): Boolean {
        return touchMode?.onPress(screenToCircuitX(e.x), screenToCircuitY(e.y)) ?: false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return touchMode?.onClick(screenToCircuitX(e.x), screenToCircuitY(e.y)) ?: false
    }

    override fun onLongPress(e: MotionEvent) {
        touchMode?.onRelease(screenToCircuitX(e.x), screenToCircuitY(e.y))
    }

    /**
     * Fling and scroll are consumed with no action; trackPointer does the panning.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    companion object {
        /**
         * The zoom range, enforced by applyZoom and animateZoom.
         */
        private const val MIN_ZOOM = 0.1f
        private const val MAX_ZOOM = 3.0f
    }

    /**
     * Sets the clamped zoom and shifts the offset so that circuit point (zoomX, zoomY) stays at
     * the same screen spot. deltaZoom holds the zoom before the change. For example, from zoom 1
     * and offset 0 with point 100, zoom 2 gives offset -100, and -100 + 2 * 100 is still 100.
     */
    private fun applyZoom(newZoom: Float, zoomX: Float = screenToCircuitX(panX), zoomY: Float = screenToCircuitY(panY)) {
        val deltaZoom = (circuit?.zoom ?: 0f)
        val zoom = max(MIN_ZOOM, min(newZoom, MAX_ZOOM))
        circuit?.zoom = zoom
        val zoomDiff = zoom - deltaZoom
        circuit?.offsetX = circuit?.offsetX?.minus(zoomDiff * zoomX) ?: 0f
        circuit?.offsetY = circuit?.offsetY?.minus(zoomDiff * zoomY) ?: 0f
    }
}
