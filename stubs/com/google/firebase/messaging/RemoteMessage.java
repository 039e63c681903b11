/*
 * Stand-in for Firebase's push message: the sender and the notification (null for a data
 * message) with its title and body.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
    private final String mFrom;
    private final Notification mNotification;

    public RemoteMessage(String from, Notification notification) {
        mFrom = from;
        mNotification = notification;
    }

    public String getFrom() {
        return mFrom;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
