package ad.bridge;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.c1_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.i_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.r0_2;
import com.iab.omid.library.adcolony.adsession.AdSession;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Creates a text view from a message: an editable field, a button, or a plain label, depending on
 * the flags.
 */
public class ViewCreateHandler implements MessageListener {
    public final i_2 container;

    public ViewCreateHandler(i_2 container) {
        this.container = container;
    }

    @Override
    public void handleMessage(final o_2 message) {
        if (container.b(message)) {
            TextView parsedView;
            final c1_2 jsonObject = message.b;
            int target = b1_2.r(jsonObject, "id");
            // editable is checked before button, so a message with both flags set makes an
            // editable field.
            if (b1_2.l(jsonObject, "editable")) {
                EditableTextView editText = new EditableTextView(container.y, message, target, container);
                parsedView = editText;
                c1_2 properties = editText.message.b;
                editText.adSessionId = properties.p("ad_session_id");
                editText.x = b1_2.r(properties, "x");
                editText.y = b1_2.r(properties, "y");
                editText.width = b1_2.r(properties, "width");
                editText.height = b1_2.r(properties, "height");
                editText.fontFamily = b1_2.r(properties, "font_family");
                editText.fontStyle = b1_2.r(properties, "font_style");
                editText.fontSize = b1_2.r(properties, "font_size");
                editText.backgroundColor = properties.p("background_color");
                editText.fontColor = properties.p("font_color");
                editText.text = properties.p("text");
                editText.alignX = b1_2.r(properties, "align_x");
                editText.alignY = b1_2.r(properties, "align_y");
                // Starts hidden; a later TextView.set_visible message shows it.
                editText.setVisibility(View.INVISIBLE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(editText.width, editText.height);
                layoutParams.setMargins(editText.x, editText.y, 0, 0);
                layoutParams.gravity = 0;
                // The view is added before its font and text are set, and the setters below take
                // effect on the attached view.
                editText.container.addView(parsedView, layoutParams);

                // Codes outside 0 to 3 leave the default typeface unchanged.
                switch (editText.fontFamily) {
                    case 0:
                        editText.setTypeface(Typeface.DEFAULT);
                        break;
                    case 1:
                        editText.setTypeface(Typeface.SERIF);
                        break;
                    case 2:
                        editText.setTypeface(Typeface.SANS_SERIF);
                        break;
                    case 3:
                        editText.setTypeface(Typeface.MONOSPACE);
                        break;
                }
                // The style is applied to the family chosen above, so the family must be set
                // first; codes outside 0 to 3 change nothing.
                switch (editText.fontStyle) {
                    case 0:
                        editText.setTypeface(editText.getTypeface(), Typeface.NORMAL);
                        break;
                    case 1:
                        editText.setTypeface(editText.getTypeface(), Typeface.BOLD);
                        break;
                    case 2:
                        editText.setTypeface(editText.getTypeface(), Typeface.ITALIC);
                        break;
                    case 3:
                        editText.setTypeface(editText.getTypeface(), Typeface.BOLD_ITALIC);
                        break;
                }
                editText.setText(editText.text);
                editText.setTextSize(editText.fontSize);
                // The horizontal and vertical gravity bits are combined, for example align_x
                // giving LEFT together with align_y giving TOP.
                editText.setGravity(editText.alignmentGravity(true, editText.alignX) | editText.alignmentGravity(false, editText.alignY));
                // An empty colour string keeps the platform default instead of being parsed.
                if (!editText.backgroundColor.equals("")) {
                    editText.setBackgroundColor(r0_2.B(editText.backgroundColor));
                }
                if (!editText.fontColor.equals("")) {
                    editText.setTextColor(r0_2.B(editText.fontColor));
                }

                // Register the text view's message handlers and record them on the container
                ArrayList<MessageListener> listeners = editText.container.s;
                // Each handler is also kept in container.s, and each message name in container.t,
                // so they can be found and unregistered together later.
                TextViewVisibilityHandler visibilityHandler = new TextViewVisibilityHandler(editText);
                g_2.a("TextView.set_visible", visibilityHandler);
                listeners.add(visibilityHandler);
                TextViewBoundsHandler boundsHandler = new TextViewBoundsHandler(editText);
                g_2.a("TextView.set_bounds", boundsHandler);
                listeners.add(boundsHandler);
                TextViewFontColorHandler fontColorHandler = new TextViewFontColorHandler(editText);
                g_2.a("TextView.set_font_color", fontColorHandler);
                listeners.add(fontColorHandler);
                TextViewBackgroundColorHandler backgroundColorHandler = new TextViewBackgroundColorHandler(editText);
                g_2.a("TextView.set_background_color", backgroundColorHandler);
                listeners.add(backgroundColorHandler);
                TextViewTypefaceHandler typefaceHandler = new TextViewTypefaceHandler(editText);
                g_2.a("TextView.set_typeface", typefaceHandler);
                listeners.add(typefaceHandler);
                TextViewFontSizeHandler fontSizeHandler = new TextViewFontSizeHandler(editText);
                g_2.a("TextView.set_font_size", fontSizeHandler);
                listeners.add(fontSizeHandler);
                TextViewFontStyleHandler fontStyleHandler = new TextViewFontStyleHandler(editText);
                g_2.a("TextView.set_font_style", fontStyleHandler);
                listeners.add(fontStyleHandler);
                TextViewGetTextHandler getTextHandler = new TextViewGetTextHandler(editText);
                g_2.a("TextView.get_text", getTextHandler);
                listeners.add(getTextHandler);
                TextViewSetTextHandler setTextHandler = new TextViewSetTextHandler(editText);
                g_2.a("TextView.set_text", setTextHandler);
                listeners.add(setTextHandler);
                TextViewAlignHandler alignHandler = new TextViewAlignHandler(editText);
                g_2.a("TextView.align", alignHandler);
                listeners.add(alignHandler);
                // These names must match the registrations above one for one.
                editText.container.t.add("TextView.set_visible");
                editText.container.t.add("TextView.set_bounds");
                editText.container.t.add("TextView.set_font_color");
                editText.container.t.add("TextView.set_background_color");
                editText.container.t.add("TextView.set_typeface");
                editText.container.t.add("TextView.set_font_size");
                editText.container.t.add("TextView.set_font_style");
                editText.container.t.add("TextView.get_text");
                editText.container.t.add("TextView.set_text");
                editText.container.t.add("TextView.align");

                ((HashMap) container.d).put(target, parsedView);
                container.g.put(target, parsedView);
                container.f.put(target, Boolean.TRUE);
            } else if (b1_2.l(jsonObject, "button")) {
                // Buttons use the device default button style; labels below use the plain
                // constructor.
                StaticTextView button = new StaticTextView(container.y, android.R.style.Widget_DeviceDefault_Button, message, target, container);
                button.applyProperties();
                container.b.put(target, button);
                container.g.put(target, button);
                container.f.put(target, Boolean.FALSE);
                parsedView = button;
            } else {
                StaticTextView label = new StaticTextView(container.y, message, target, container);
                parsedView = label;
                label.applyProperties();
                ((HashMap) container.b).put(target, parsedView);
                container.g.put(target, parsedView);
                container.f.put(target, Boolean.FALSE);
            }

            // The new view is reported to the measurement session as a friendly obstruction so it
            // does not count against visibility; this is skipped when there is no session, and
            // errors from the session are ignored.
            FriendlyObstructionPurpose purpose = FriendlyObstructionPurpose.OTHER;
            AdSession adSession = container.x;
            String reason = null;

            if (adSession != null) {
                try {
                    adSession.addFriendlyObstruction(parsedView, purpose, reason);
                } catch (RuntimeException e) {}
            }
        }
    }
}
