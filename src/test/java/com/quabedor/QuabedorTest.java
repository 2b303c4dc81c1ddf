package com.quabedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Quabedor in MicroEmulator as its host does and checks each of its jobs
 * through the classes that the emulator loaded.
 */
public class QuabedorTest {

    //===================================================================================
    //                                  FIELDS
    //===================================================================================
    private MIDlet midlet;
    private MIDletAccess access;
    private ClassLoader loader;

    /**
     * Starts the MIDlet headless with the project's descriptor.
     */
    @Before
    public void start() {
        Headless.main(new String[] {"--appclasspath", "target/classes" + File.pathSeparator + "target/test-classes",
                "com.quabedor.Quabedor", "--propertiesjad", "Quabedor.jad"});
        midlet = MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess(midlet);
        loader = midlet.getClass().getClassLoader();
    }

    /**
     * Ends the MIDlet that start() began.
     */
    @After
    public void end() throws Exception {
        access.destroyApp(true);
    }

    /**
     * Calls a static method of the running Quabedor.
     */
    private Object call(String method, Class type, Object arg) throws Exception {
        Class quabedor = loader.loadClass("com.quabedor.Quabedor");
        return type == null ? quabedor.getMethod(method).invoke(null) : quabedor.getMethod(method, type).invoke(null, arg);
    }

    /**
     * Registers an item with the given unread count under the unread uid, or removes it for null.
     */
    private void register(Integer unread) throws Exception {
        Object uid = loader.loadClass("unnamed.i").getMethod("a", short.class).invoke(null, (short) 328);
        Hashtable items = (Hashtable) loader.loadClass("com.quabedor.controller.QuabedorController")
                .getField("items").get(null);
        if (unread == null) {
            items.remove(uid);
        } else {
            items.put(uid, loader.loadClass("unnamed.bg").getConstructor(int.class).newInstance(unread));
        }
    }

    /**
     * @return The text of the Form's only item, or null when it holds other than one.
     */
    private static String count(Form form) {
        return form.size() == 1 ? ((StringItem) form.get(0)).getText() : null;
    }

    /**
     * Waits briefly for the current screen to be a Form showing the count.
     */
    private Form shown(String expected) throws InterruptedException {
        for (int tries = 0; tries < 50; ++tries) {
            Displayable current = Display.getDisplay(midlet).getCurrent();
            if (current instanceof Form && expected.equals(count((Form) current))) {
                return (Form) current;
            }
            Thread.sleep(100);
        }
        fail("no Form showing " + expected);
        return null;
    }

    @Test
    public void startShowsFormTitledWithNameAndZero() throws Exception {
        assertEquals("Quabedor", shown("0").getTitle());
    }

    @Test
    public void descriptorPropertiesComeThroughController() throws Exception {
        assertEquals("Quabedor", call("b_2", null, null));
        assertEquals("1.0.0", call("e", null, null));
        assertEquals("Quabedor", call("f", null, null));
        assertEquals(Boolean.TRUE, call("a_3", null, null));
    }

    @Test
    public void imagesAndResourcesLoadFromJar() throws Exception {
        Image image = (Image) call("a", String.class, "/tiny.png");
        assertEquals(2, image.getWidth());
        assertEquals(1, image.getHeight());
        try {
            call("a", String.class, "/missing.png");
            fail("no IOException for a missing image");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
        InputStream ins = (InputStream) call("a_4", String.class, "/tiny.txt");
        byte[] data = new byte[8];
        assertEquals("tiny", new String(data, 0, ins.read(data)));
        assertNull(call("a_4", String.class, "/missing.txt"));
        assertNull(call("b", String.class, "tiny.png"));
    }

    @Test
    public void refreshShowsRegisteredUnreadCount() throws Exception {
        register(2);
        call("a_5", null, null);
        shown("2");
        register(null);
        call("a_5", null, null);
        shown("0");
    }

    @Test
    public void pauseLeavesScreenAloneAndResumeShowsCount() throws Exception {
        Form form = shown("0");
        access.pauseApp();
        register(4);
        call("a_5", null, null);
        assertEquals("0", count(form));
        access.startApp();
        assertSame(form, shown("4"));
    }

    @Test
    public void exitEndsMidletAndDestroyStopsRefreshes() throws Exception {
        Form form = shown("0");
        access.destroyApp(true);
        register(5);
        call("a_5", null, null);
        assertEquals("0", count(form));
        call("b", null, null);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
