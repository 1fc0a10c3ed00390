/*
 * Stand-in for the com.luseen Logger library (not served by any registry): only what the app calls.
 */
package com.luseen.logger;

public enum LogType {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
