/*
 * Listener that shows the view with alpha zero when an animation starts. When it ends, the
 * listener sets the view to GONE and resets alpha to one.
 */
package app.mediaplayer

import android.animation.Animator
import android.view.View

class FadeAnimatorListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
