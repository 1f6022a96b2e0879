package com.normetix.base.model;

/**
 * Posted under "rx_login_state_change": state 0 logged in, 1 logged out.
 */
public class LoginEvent {
    private final int state;
    private final String message;

    public LoginEvent(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }
}
