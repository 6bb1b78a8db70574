package kankan.wheel.widget;

/** Small working replacement for the kankan wheel widget, which no registry serves. */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
