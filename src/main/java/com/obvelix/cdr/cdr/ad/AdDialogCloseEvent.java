package com.obvelix.cdr.cdr.ad;

/**
 * Posted on EventBus when a dialog ad shown through AdManager closes.
 */
public class AdDialogCloseEvent {
}
