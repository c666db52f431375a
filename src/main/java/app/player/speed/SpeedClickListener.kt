package app.player.speed

import android.view.View

/**
 * A rate's click in the speed dialog; index 0 to 6 picks 0.25, 0.5, 0.75, 1, 1.25, 1.5 or 2.
 */
class SpeedClickListener(
    private val fragment: SpeedDialogFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // index must be 0 to 6; anything else throws IndexOutOfBoundsException.
        fragment.presenter.changeSpeedRate(SPEEDS[index])
    }

    private companion object {
        val SPEEDS = listOf(0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 2.0)
    }
}
