/* Stand-in for the AMap SDK's UiSettings (stubs/amap): keeps the map's control options; no controls are drawn. */
package com.amap.api.maps;

public final class UiSettings {

    private int mLogoPosition;
    private boolean mScaleControlsEnabled;
    private boolean mZoomControlsEnabled = true;

    UiSettings() {
    }

    public void setLogoPosition(int position) {
        mLogoPosition = position;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public int getLogoPosition() {
        return mLogoPosition;
    }

    public boolean isScaleControlsEnabled() {
        return mScaleControlsEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }
}
