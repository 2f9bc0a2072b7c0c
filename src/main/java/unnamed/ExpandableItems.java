package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of an expandable list such as the premium features list: a section header, a group's
 * header, which opens and closes the group, and the group's content lines. Each shows one string
 * resource.
 */
public final class ExpandableItems {

    private ExpandableItems() {
    }

    /**
     * A row that shows one string resource.
     */
    public abstract static class Item {
        private final int textRes;

        Item(int textRes) {
            this.textRes = textRes;
        }

        public int getTextRes() {
            return textRes;
        }
    }

    /**
     * The title over a section of groups.
     */
    public static class Header extends Item {
        public Header(int textRes) {
            super(textRes);
        }
    }

    /**
     * A group's title row; its content rows show while the group is open.
     */
    public static class GroupHeader extends Item {
        private final List<GroupContent> contents;

        public GroupHeader(int textRes, GroupContent... contents) {
            super(textRes);
            this.contents = Arrays.asList(contents);
        }

        public List<GroupContent> getContents() {
            return contents;
        }
    }

    /**
     * One line inside a group.
     */
    public static class GroupContent extends Item {
        public GroupContent(int textRes) {
            super(textRes);
        }
    }
}
