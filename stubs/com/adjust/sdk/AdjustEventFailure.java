/*
 * Stand-in for Adjust's event failure report; this stand-in tracks no events.
 */
package com.adjust.sdk;

public class AdjustEventFailure {
}
