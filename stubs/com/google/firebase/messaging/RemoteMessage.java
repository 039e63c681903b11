/*
 * Stand-in for Firebase's push message: a() is the sender, b() the notification (null for a data
 * message), whose a() is the title and b() the body.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
    private final String mFrom;
    private final Notification mNotification;

    public RemoteMessage(String from, Notification notification) {
        mFrom = from;
        mNotification = notification;
    }

    public String a() {
        return mFrom;
    }

    public Notification b() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String a() {
            return mTitle;
        }

        public String b() {
            return mBody;
        }
    }
}
