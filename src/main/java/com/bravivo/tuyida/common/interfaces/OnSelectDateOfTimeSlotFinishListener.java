package com.bravivo.tuyida.common.interfaces;

/**
 * Called when a start and an end date have been picked.
 */
public interface OnSelectDateOfTimeSlotFinishListener {

    /**
     * Both dates arrive in one call, the start date before the end date.
     */
    void onSelectFinish(String startDate, String endDate);
}
