// Stand-in for the VR SDK's logging proto (not served by any registry): only the nested message type the app names.
package com.google.common.logging.nano;

public class Vr$VREvent {
    public static class k {
    }
}
