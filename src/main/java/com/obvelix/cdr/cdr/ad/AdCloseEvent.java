package com.obvelix.cdr.cdr.ad;

/**
 * Posted on EventBus when a full-screen ad shown through AdManager closes.
 */
public class AdCloseEvent {
}
