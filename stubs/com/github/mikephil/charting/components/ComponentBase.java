// Stand-in for MPAndroidChart's ComponentBase: the on/off switch of a chart part (axis, description, legend).
package com.github.mikephil.charting.components;

/**
 * Holds only the on/off switch; the library's class also keeps offsets, typeface, text size and
 * color.
 */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
