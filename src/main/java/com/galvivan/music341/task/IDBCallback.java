package com.galvivan.music341.task;

// The callback to receive the result when action done.
public interface IDBCallback {
    /**
     * Takes no arguments, so any result must reach the caller another way.
     */
    void onAction();
}
