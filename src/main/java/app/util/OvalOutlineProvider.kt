package app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Custom ViewOutlineProvider that creates an oval shape for a View.
 * Controls the outline of a View based on its dimensions, forming an oval shape.
 *
 * Functional:
 * - Defines the shape's boundaries for elevation/shadow rendering
 */
class OvalOutlineProvider : ViewOutlineProvider() {

    /**
     * Sets the outline of the View's boundaries to an oval shape based on its dimensions,
     * which can be used to create elevation and shadows.
     *
     * @param view The View for which the outline is being set.
     * @param outline The Outline object to define the outline.
     */
    override fun getOutline(view: View, outline: Outline) {
        // Set an oval outline that matches the width and height of the View
        outline.setOval(0, 0, view.width, view.height)
    }
}
