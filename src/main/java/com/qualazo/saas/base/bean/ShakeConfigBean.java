package com.qualazo.saas.base.bean;

/**
 * Shake sensitivity for a span of hours of the day.
 */
public class ShakeConfigBean {
    private int startHour;
    private int endHour;
    private int sensitivity;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }
}
