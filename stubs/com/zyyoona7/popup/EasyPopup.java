/*
 * Stand-in for EasyPopup (com.zyyoona7.popup, not served by any registry): a PopupWindow over a
 * layout that can dim a chosen view group while it shows. Only the members the app calls:
 * create, setContentView, a(boolean) focus and outside touch, b(boolean) dim on/off, a(int) width,
 * setDimValue, b(int) dim colour, setDimView, b() apply, c(id) find a view, h() dismiss,
 * a(anchor, vertical, horizontal, x, y) show at the anchor.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow window = new PopupWindow();
    private View content;
    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private int dimColor = 0xFF000000;
    private ViewGroup dimView;
    private ColorDrawable dim;
    private ViewGroup dimTarget;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** Focusable, and dismissed by a touch outside. */
    public EasyPopup a(boolean focusAndOutsideEnable) {
        window.setFocusable(focusAndOutsideEnable);
        window.setOutsideTouchable(focusAndOutsideEnable);
        return this;
    }

    /** Dims the dim view (or the anchor's root) while the popup shows. */
    public EasyPopup b(boolean backgroundDimEnable) {
        dimEnabled = backgroundDimEnable;
        return this;
    }

    public EasyPopup a(int width) {
        window.setWidth(width);
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup b(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    /** Applies the settings; call once after the setters. */
    public EasyPopup b() {
        window.setContentView(content);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(this::clearDim);
        return this;
    }

    public View c(int id) {
        return content.findViewById(id);
    }

    public void h() {
        window.dismiss();
    }

    /**
     * Shows the popup at the anchor: vertical 3 puts its top on the anchor's top, any other value
     * below the anchor; x and y are extra offsets. The horizontal value aligns it to the anchor's
     * left edge.
     */
    public void a(View anchor, int vertical, int horizontal, int x, int y) {
        int yOff = vertical == 3 ? y - anchor.getHeight() : y;
        window.showAsDropDown(anchor, x, yOff);
        if (dimEnabled) {
            dimTarget = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
            dim = new ColorDrawable(dimColor);
            dim.setBounds(0, 0, dimTarget.getWidth(), dimTarget.getHeight());
            dim.setAlpha((int) (255 * dimValue));
            dimTarget.getOverlay().add(dim);
        }
    }

    private void clearDim() {
        if (dim != null) {
            dimTarget.getOverlay().remove(dim);
            dim = null;
        }
    }
}
