/*
 * Carries a network state code and a message, both fixed at construction.
 */
package com.normetix.base.model;

public class NetworkEvent {
    private int state;
    private String msg;
    
    public NetworkEvent(int state, String msg){
        this.state = state;
        this.msg = msg;
    }
}
