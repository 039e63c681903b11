/*
 * Stand-in for the Play Games achievements client; the app calls none of its members.
 */
package com.google.android.gms.games;

public class AchievementsClient {
    AchievementsClient() {
    }
}
