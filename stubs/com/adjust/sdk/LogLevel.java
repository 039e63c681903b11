/*
 * Stand-in for Adjust's log levels: the one the app sets.
 */
package com.adjust.sdk;

public enum LogLevel {
    WARN
}
