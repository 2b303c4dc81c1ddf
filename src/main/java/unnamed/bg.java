package unnamed;

public class bg {

    /**
     * An item, such as a conversation, with its unread count.
     */
    //===================================================================================
    //                                  FIELDS
    //===================================================================================
    private int unread;

    /**
     * @param unread The item's unread count.
     */
    public bg(int unread) {
        this.unread = unread;
    }

    /**
     * @return The item's unread count.
     */
    public int b_3() {
        return unread;
    }
}
