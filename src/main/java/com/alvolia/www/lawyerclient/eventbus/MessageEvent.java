/*
 * An empty object with no fields; only its class carries meaning.
 */
package com.alvolia.www.lawyerclient.eventbus;

public class MessageEvent {
    public MessageEvent(){
    }
}
