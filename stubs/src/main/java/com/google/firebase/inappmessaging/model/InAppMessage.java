// Stand-in for Firebase In-App Messaging: a message (none arrive without the server).
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
