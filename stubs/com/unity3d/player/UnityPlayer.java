/*
 * Stand-in for the Unity engine: messages that the plug-in sends to Unity's scripts are printed,
 * one a line, so that a reader, a test or the example sees them.
 */
package com.unity3d.player;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
