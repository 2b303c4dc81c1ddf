package com.quabedor;

import com.quabedor.controller.QuabedorController;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.bg;
import unnamed.dt;
import unnamed.i;

public class Quabedor extends MIDlet {

    /**
     * Holds the running instance of this midlet and provides static methods for
     * referencing it and for getting various properties of the midlet.
     */
    //===================================================================================
    //                                 STATIC FIELDS
    //===================================================================================
    private static Quabedor instance;
    private static int cachedId;
    private static byte[][] resourceCache = new byte[0x22][];
    private static String name = "";
    private static String version = "";
    private static String vendor = "";
    private static String param = "";
    //===================================================================================
    //                                  FIELDS
    //===================================================================================
    private QuabedorController controller;

    public Quabedor() {

        super();
        instance = this;
        controller = new QuabedorController(this);
        String[] appProperties = controller.a_18();
        name = appProperties[0];
        version = appProperties[1];
        vendor = appProperties[2];
        param = appProperties[5];
        controller.a(appProperties);
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {

        dt.ap();
    }

    public static void b() {

        try {
            if (instance != null) {
                dt.ap();
                instance.notifyDestroyed();
            }
        } catch (MIDletStateChangeException e) {
        }
    }

    public void pauseApp() {

        dt.ah();
        if (controller != null) controller.b(true);
    }

    //==========================================================================
    //                        STATIC FIELD ACCESSORS
    //==========================================================================
    /**
     * @return This MIDlet's instance of MIDlet. Must be typecast to Quabedor
     * to use.
     */
    public static MIDlet a() {
        return instance;
    }

    /**
     * @return This MIDlet's version.
     */
    public static String e() {
        return version;
    }

    /**
     * @return This MIDlet's name.
     */
    public static String b_2() {
        return name;
    }

    /**
     * @return This MIDlet's vendor.
     */
    public static String f() {
        return vendor;
    }

    /**
     * @return An application property if it exists, else null.
     */
    public static String c() {
        return instance.getAppProperty("");
    }

    /**
     * @return An application property if it exists, else null.
     */
    public static String d() {
        return instance.getAppProperty("");
    }

    /**
     * @return An application property if it exists, else null.
     */
    public static String a_2() {
        return instance.getAppProperty("");
    }

    /**
     * @return True if the stored parameter equals the expected value, else false.
     */
    public static boolean a_3() {
        if (!param.equals("")) {
            return false;
        } else {
            return true;
        }
    }
    //==========================================================================
    //                        IMAGE METHODS
    //==========================================================================

    /**
     * Creates an image using the same path that you would use for Image.createImage();
     * @param name The path to the image.
     * @return An image from the given path.
     */
    public static Image a(String name) throws IOException {
        Image image;

        byte[] data = b(name);

        if (data != null) {

            image = Image.createImage(data, 0, data.length);
        } else {

            image = Image.createImage(name);
        }
        return image;
    }

    /**
     * Opens an input stream using the same path that you would use for getResourceAsStream().
     * @param name The path to the resource to be opened.
     * @return InputStream An input stream to the resource at the given path.
     */
    public static InputStream a_4(String name) {

        byte[] data;

        try {

            // b() throws IOException without declaring it; this lets it be caught here
            if (false) {
                throw (IOException) null;
            }
            data = b(name);
        } catch (IOException e) {

            data = null;
        }

        InputStream ins;

        if (data != null) {

            ins = new ByteArrayInputStream(data);
        } else {

            ins = name.getClass().getResourceAsStream(name);
        }

        return ins;
    }

    /**
     * Looks up a resource in the bundled resource files and returns its bytes,
     * caching the other entries of the same bundle.
     * @param resName The name of the resource to load.
     * @return byte[] An array of bytes that contains the contents of the resource.
     * @throws IOException if a bundle file cannot be read
     */
    public static byte[] b(String resName) {

        try {

            synchronized (resourceCache) {

                int length = resName.length();

                int index = 0;

                while (true) {

                    index = ("").indexOf(resName, index + 1);

                    if (index == -1 || length == 0) {

                        return null;  // Not found
                    }

                    if (("").charAt(index - 1) == (char) 0) {

                        index += length;

                        if (("").charAt(index + 2) == (char) 0) {

                            byte[][] cache = resourceCache;

                            char charBucket = ("").charAt(index);
                            int offset = ("").charAt(index + 1) - 1;

                            if (cachedId == charBucket) {

                                byte[] b = cache[offset];

                                if (b != null) {

                                    cache[offset] = null;

                                    return b; // Hit in cache, returning
                                }
                            }

                            for (int k = 0; k < cache.length; ++k) {

                                cache[k] = null;
                            }

                            cachedId = charBucket;

                            Class nameClass = ("").getClass();
                            int stringPos = charBucket + 1;

                            char totalCount = ("").charAt(charBucket);

                            int fileIndex = 0;

                            do {

                                int charIndex = ("")
                                        .indexOf(0, stringPos);

                                String fileName = ("")
                                        .substring(stringPos, charIndex);

                                DataInputStream ins = new DataInputStream(nameClass.getResourceAsStream(fileName));

                                int countPos = charIndex + 1;

                                stringPos = countPos + 1;
                                int fileCount = fileIndex + ("")
                                        .charAt(countPos);

                                while (fileIndex < fileCount) {

                                    byte[] b = new byte[("")
                                            .charAt(stringPos)];

                                    ins.readFully(b);

                                    cache[fileIndex] = b;
                                    ++fileIndex;
                                    ++stringPos;
                                }

                                ins.close();
                            } while (fileIndex != totalCount);

                            byte[] b = cache[offset];

                            cache[offset] = null;

                            return b;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This method is called when the application is started or is unpaused.
     */
    public void startApp() {

        if (controller != null) {

            if (!controller.a_28()) {

                String jadUrl;

                if (c() != null) {

                    jadUrl = new StringBuffer().append(a_2()).append("").append(c()).toString();
                } else {

                    jadUrl = a_2();
                }

                dt.a(jadUrl);

                dt.b(false);

                dt.a(instance);

                controller.O();
                return;
            }

            //if paused

            controller.b(false);
        }

    }

    public static void a_5() {

        bg uid = QuabedorController.a_35(i.a((short) 328));

        int unread = 0;

        if (uid != null) {

            unread = uid.b_3();
        }

        dt.f(unread);
        dt.z();

        if (instance.controller != null) {

            instance.controller.f_4();
        }
    }

    /**
     * Rethrows any throwable, including checked ones, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
