package unnamed;

import com.quabedor.Quabedor;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class dt {

    /**
     * The MIDlet's screen: a Form that shows the unread count while the MIDlet
     * runs.
     */
    //===================================================================================
    //                                 STATIC FIELDS
    //===================================================================================
    private static String jadUrl;
    private static boolean paused;
    private static boolean ended;
    private static int unreadCount;
    private static Display display;
    private static Form form;

    /**
     * Keeps the descriptor URL.
     * @param url The URL that startApp builds.
     */
    public static void a(String url) {
        jadUrl = url;
    }

    /**
     * @param pause True while the MIDlet is paused, else false.
     */
    public static void b(boolean pause) {
        paused = pause;
    }

    /**
     * Makes the screen, titled with the MIDlet's name, on the MIDlet's display.
     * @param midlet The running MIDlet.
     */
    public static void a(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        form = new Form(Quabedor.b_2());
    }

    /**
     * @param count The unread count to show.
     */
    public static void f(int count) {
        unreadCount = count;
    }

    /**
     * Unless paused or ended, shows the unread count on the screen and makes it current.
     */
    public static void z() {
        if (paused || ended) {
            return;
        }
        form.deleteAll();
        form.append(String.valueOf(unreadCount));
        display.setCurrent(form);
    }

    /**
     * The MIDlet is paused: z() leaves the display alone.
     */
    public static void ah() {
        paused = true;
    }

    /**
     * The MIDlet ends: z() shows nothing after it.
     * @throws MIDletStateChangeException never here; declared for the MIDlet's callers
     */
    public static void ap() throws MIDletStateChangeException {
        ended = true;
    }
}
