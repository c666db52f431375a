/*
 * Stand-in for the VU meter view of io.gresse.hugo:vumeterlibrary (not served): a plain view the
 * file list's binding (app/binding/LinearFileItemBinding) holds; it draws no bars.
 */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {
    public VuMeterView(Context context) {
        super(context);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
