package com.normetix.business.cloudservice.model;

/**
 * A phone call state change, posted under "rx_phone_call_state". state holds one of
 * TelephonyManager's CALL_STATE_* values (0 idle, 1 ringing, 2 off hook).
 */
public class PhoneCallStateViewModel {
    public int state = 0;

    public PhoneCallStateViewModel() {
    }

    public PhoneCallStateViewModel(int state) {
        this.state = state;
    }
}
