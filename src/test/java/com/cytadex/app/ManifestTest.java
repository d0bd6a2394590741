package com.cytadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The system starts only the screens, services and receivers the manifest names: every one in the
 * build must be there, and the manifest names none that is not in the build.
 */
public class ManifestTest {

    @Test
    public void registersEveryActivityServiceAndReceiverOfTheBuild() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        String packageName = manifest.getAttribute("package");
        TreeSet<String> registered = new TreeSet<>();
        for (String tag : new String[]{"activity", "service", "receiver"}) {
            NodeList nodes = manifest.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                String name = ((Element) nodes.item(i)).getAttribute("android:name");
                registered.add(name.startsWith(".") ? packageName + name : name);
            }
        }

        Path classes = Paths.get("target/classes");
        List<String> classNames;
        try (Stream<Path> files = Files.walk(classes)) {
            classNames = files.map(path -> classes.relativize(path).toString())
                    .filter(path -> path.endsWith(".class"))
                    .map(path -> path.substring(0, path.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
        }
        TreeSet<String> components = new TreeSet<>();
        ClassLoader loader = getClass().getClassLoader();
        for (String name : classNames) {
            try {
                Class<?> type = Class.forName(name, false, loader);
                boolean component = Activity.class.isAssignableFrom(type) || Service.class.isAssignableFrom(type)
                        || BroadcastReceiver.class.isAssignableFrom(type);
                // Only a public concrete class that the system can create by name (through a public
                // no-argument constructor) can be registered.
                if (component && isAppClass(type) && Modifier.isPublic(type.getModifiers()) && !Modifier.isAbstract(type.getModifiers())
                        && !type.isAnonymousClass() && Stream.of(type.getConstructors()).anyMatch(c -> c.getParameterCount() == 0)
                        && (type.getEnclosingClass() == null || Modifier.isStatic(type.getModifiers()))) {
                    components.add(type.getName());
                }
            } catch (LinkageError | ClassNotFoundException e) {
                // A library class whose own dependencies are not in the build; the app's classes all load.
            }
        }
        // CameraX's metadata service is the camera library's own, named as its manifest names it (this build merges none).
        registered.remove("androidx.camera.core.impl.MetadataHolderService");
        assertEquals(components, registered);
    }

    /**
     * On a device the app's server requests need the network, and the connectivity checks and the
     * jobs' network constraints read its state; on Android 13 and later a target-34 app posts no
     * notification (push, resume trip) without the notification permission, which neither the
     * system prompt nor the notification settings can grant an app that does not ask for it.
     */
    @Test
    public void asksForTheNetworkItsStateAndNotifications() throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("uses-permission");
        TreeSet<String> asked = new TreeSet<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            asked.add(((Element) nodes.item(i)).getAttribute("android:name"));
        }
        assertTrue(asked.toString(), asked.containsAll(List.of("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.POST_NOTIFICATIONS")));
    }

    /** Whether the class is compiled from the app's sources rather than taken from a library. */
    private static boolean isAppClass(Class<?> type) throws Exception {
        Class<?> outer = type;
        while (outer.getEnclosingClass() != null) {
            outer = outer.getEnclosingClass();
        }
        Path dir = Paths.get("target/build-src", outer.getPackage().getName().split("\\."));
        String simpleName = outer.getSimpleName();
        if (Files.exists(dir.resolve(simpleName + ".java")) || Files.exists(dir.resolve(simpleName + ".kt"))) {
            return true;
        }
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".kt"))::iterator) {
                if (new String(Files.readAllBytes(file)).matches("(?s).*\\bclass\\s+" + simpleName + "\\b.*")) {
                    return true;
                }
            }
        }
        return false;
    }
}
