/*
 * Stand-in for Adjust's event success report; this stand-in tracks no events.
 */
package com.adjust.sdk;

public class AdjustEventSuccess {
}
