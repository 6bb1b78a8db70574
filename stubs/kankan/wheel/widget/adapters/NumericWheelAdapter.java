package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Small working replacement for the kankan wheel widget, which no registry serves: the items of a
 * wheel and the one it starts at.
 */
public class NumericWheelAdapter {
    public final String[] items;
    public final int index;

    /**
     * Unlike kankan's, which takes min and max values, this takes texts and a start index.
     */
    public NumericWheelAdapter(Context context, String[] items, int index) {
        this.items = items;
        this.index = index;
    }
}
