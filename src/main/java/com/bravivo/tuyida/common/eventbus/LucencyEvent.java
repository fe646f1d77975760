package com.bravivo.tuyida.common.eventbus;

/**
 * Posted when a plate number has been entered in the plate dialog.
 */
public class LucencyEvent {

    private String carNumber;

    public LucencyEvent(String carNumber) {
        // Kept as passed in; the event does not check the value.
        this.carNumber = carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }
}
