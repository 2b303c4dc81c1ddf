/*
 * Stand-in for the app's text table, which is hidden and is not decoded here:
 * each id stands for its own text.
 */
package unnamed;

public class i {

    /**
     * @param id The id of a text in the table.
     * @return The id itself as a String, standing for its text.
     */
    public static String a(short id) {
        return String.valueOf(id);
    }
}
