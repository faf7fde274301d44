/*
 * Download task states. Of these, HttpDownManager sets DOWN, STOP, ERROR and FINISH.
 */
package com.gardaria.wholesale.download;

/**
 * State of one download task, kept in DownInfo.
 */
public enum DownState {
    START,
    DOWN,
    STOP,
    ERROR,
    FINISH
}
