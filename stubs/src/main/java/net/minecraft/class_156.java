// Stand-in for Minecraft's Util (intermediary class_156).
package net.minecraft;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_156 {
    private static final class_158 OS = new class_158();

    public static class_158 method_668() { return OS; }

    /** Stand-in for Util.OperatingSystem: records what it is asked to open instead of opening it. */
    public static class class_158 {
        public static final List<URI> opened = new CopyOnWriteArrayList<>();

        public void method_673(URI uri) { opened.add(uri); }
    }
}
