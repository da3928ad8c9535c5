// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.constant;

/** Priority of a packet waiting in a host's transmit scheduler; High goes first. */
public enum TxSchedulePriority {
    High,
    Low
}
