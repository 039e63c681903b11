/*
 * Stand-in for Adjust's attribution: the fields the app reads.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    public String campaign;
    public String adgroup;
    public String creative;
    public String network;
    public String fbInstallReferrer;
}
