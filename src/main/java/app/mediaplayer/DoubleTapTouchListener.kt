/*
 * Sends touches on a view through a GestureDetector. A double tap fades out singleTapView and runs
 * the callback, and a confirmed single tap clicks tapTargetView. The touch listener reports every
 * event as consumed, so other handlers on the view never receive it.
 */
package app.mediaplayer

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleTapTouchListener(
    private val doubleTapView: View,
    private val singleTapView: View,
    private val doubleTapCallback: () -> Unit,
    private val tapTargetView: View
) : View.OnTouchListener {

    private val gestureDetector =
        GestureDetector(doubleTapView.context, DoubleTapGestureListener(singleTapView, doubleTapCallback, tapTargetView))

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // performClick runs for every touch event passed in, including moves and lifts, not only
        // for completed taps.
        v?.performClick()
        return true
    }

    class DoubleTapGestureListener(
        private val singleTapView: View,
        private val doubleTapCallback: () -> Unit,
        private val tapTargetView: View
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            singleTapView.animate()
                .setListener(FadeAnimatorListener(singleTapView))
                .alpha(0f)
                .setDuration(1000L)
                .start()
            doubleTapCallback()
            return true
        }

        /**
         * This fires only after the double-tap timeout passes with no second tap, so single taps
         * arrive later than they would with a plain click listener.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tapTargetView.performClick()
            return super.onSingleTapConfirmed(e)
        }
    }
}
