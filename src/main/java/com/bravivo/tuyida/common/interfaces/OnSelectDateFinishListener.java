package com.bravivo.tuyida.common.interfaces;

/**
 * Called when a single date has been picked.
 */
public interface OnSelectDateFinishListener {

    /**
     * The only argument is the picked date; no end date is passed.
     */
    void onSelectFinish(String startDate);
}
