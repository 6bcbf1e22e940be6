/*
 * Holds no fields; an instance signals by its class alone.
 */
package com.alvolia.www.lawyerclient.eventbus;

//刷新佣金
public class RefashEarn {
    public RefashEarn() {
    }}
