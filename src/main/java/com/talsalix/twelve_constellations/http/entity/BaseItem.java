package com.talsalix.twelve_constellations.http.entity;

/**
 * What every answer carries: ApiTool reads each body through it to tell success from refusal.
 */
public class BaseItem {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
