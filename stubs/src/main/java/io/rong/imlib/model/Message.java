// Stand-in for RongIM 2.x (io.rong.imlib.model): an incoming IM message. There is no IM service
// here, so none is ever created; the type exists for OnReceiveMessageListener.
package io.rong.imlib.model;

public class Message {
}
