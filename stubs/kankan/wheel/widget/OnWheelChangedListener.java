package kankan.wheel.widget;

/** Small working replacement for the kankan wheel widget, which no registry serves. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
