/* Stand-in for the AMap SDK's MyTrafficStyle (stubs/amap): the colours of the traffic layer. */
package com.amap.api.maps.model;

public class MyTrafficStyle {

    private int mSmoothColor;
    private int mSlowColor;
    private int mCongestedColor;
    private int mSeriousCongestedColor;

    public void setSmoothColor(int color) {
        mSmoothColor = color;
    }

    public void setSlowColor(int color) {
        mSlowColor = color;
    }

    public void setCongestedColor(int color) {
        mCongestedColor = color;
    }

    public void setSeriousCongestedColor(int color) {
        mSeriousCongestedColor = color;
    }

    public int getSmoothColor() {
        return mSmoothColor;
    }

    public int getSlowColor() {
        return mSlowColor;
    }

    public int getCongestedColor() {
        return mCongestedColor;
    }

    public int getSeriousCongestedColor() {
        return mSeriousCongestedColor;
    }
}
