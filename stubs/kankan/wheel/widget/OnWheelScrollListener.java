package kankan.wheel.widget;

/** Small working replacement for the kankan wheel widget, which no registry serves. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
