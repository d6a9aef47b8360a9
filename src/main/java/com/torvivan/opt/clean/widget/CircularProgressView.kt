/*
 * Draws a progress ring sized to its padded box. XML attributes set the stroke widths, the
 * colours, an optional two-colour gradient and the starting progress. onDraw recomputes the ring's
 * square and shader on every pass. Each setter changes a paint or the colours and calls
 * invalidate, so the next draw uses them. setProgress animates the stored value and redraws on
 * every frame.
 */
package com.torvivan.opt.clean.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.torvivan.opt.clean.R

/**
 * A ring: a full background circle and, over it, an arc for the progress (0..100) drawn from the
 * top clockwise, optionally in a gradient.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rectF = RectF()
    /**
     * Holds the gradient colours. When null, the arc is drawn in progPaint's plain colour.
     */
    private var colors: IntArray? = null
    private var progress = 0
    private var animator: ValueAnimator? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        backPaint.strokeWidth = array.getDimension(R.styleable.CircularProgressView_backWidth, 5f)
        backPaint.color = array.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)
        progPaint.strokeWidth = array.getDimension(R.styleable.CircularProgressView_progWidth, 10f)
        progPaint.color = array.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE)
        // -1 marks an unset colour, so both colours must be given for a gradient. A colour equal
        // to -1 (opaque white) is also treated as unset.
        val startColor = array.getColor(R.styleable.CircularProgressView_progStartColor, -1)
        val firstColor = array.getColor(R.styleable.CircularProgressView_progFirstColor, -1)
        if (startColor != -1 && firstColor != -1) colors = intArrayOf(startColor, firstColor)
        progress = array.getInteger(R.styleable.CircularProgressView_progress, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the padded box, inset by half the wider stroke so no edge is cut.
        val stroke = maxOf(backPaint.strokeWidth, progPaint.strokeWidth)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // For example, a 200 by 150 box with strokes of 5 and 10 gives size 140, left 30 and top
        // 5. The 10 px stroke, centred on the edge, then just reaches the top.
        val size = minOf(w, h) - stroke
        val left = paddingLeft + (w - size) / 2
        val top = paddingTop + (h - size) / 2
        rectF.set(left, top, left + size, top + size)
        // The shader is rebuilt each draw so it follows the ring's current bounds. A null shader
        // falls back to the paint colour.
        progPaint.shader = colors?.let {
            LinearGradient(left, top, left + size, top + size, it, null, Shader.TileMode.CLAMP)
        }
        canvas.drawArc(rectF, 0f, 360f, false, backPaint)
        // Starting at -90 puts the start at the top. Progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(rectF, -90f, 360f * progress / 100, false, progPaint)
    }

    fun setBackWidth(width: Int) {
        backPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgWidth(width: Int) {
        progPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBackColor(@ColorRes color: Int) {
        backPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    fun setProgColor(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        colors = intArrayOf(
            ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor)
        )
        invalidate()
    }

    /**
     * Moves the arc to progress (0..100) over durationMs milliseconds.
     */
    fun setProgress(progress: Int, durationMs: Int) {
        // Cancelling first and starting from the current value lets a new target take over
        // mid-animation without a jump.
        animator?.cancel()
        animator = ValueAnimator.ofInt(this.progress, progress).apply {
            duration = durationMs.toLong()
            addUpdateListener {
                this@CircularProgressView.progress = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }
}
