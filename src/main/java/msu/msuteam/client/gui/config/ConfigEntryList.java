/*
 * Shows a scrollable, clipped column of ConfigEntry rows in which SubCategoryEntry rows nest
 * further entries, with each nesting level indented 15 px. The visible rows are rebuilt from the
 * entry tree and the lowercased search filter on every draw, click, wheel scroll and child query,
 * so expanding, collapsing or filtering takes effect with no cached list to refresh. Rows stack
 * top to bottom by their own getHeight and are shifted up by scrollAmount. Drawing and click
 * hit-testing share the same geometry. Scroll state is shared between handlers: a press in the
 * scrollbar column sets scrolling, the drag handler then moves scrollAmount, and the release
 * handler clears the flag.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_6382;
import net.minecraft.class_9017;

public class ConfigEntryList extends class_9017 {

    /**
     * Top-level entries in insertion order; nested entries are reached only through
     * SubCategoryEntry.getChildren.
     */
    private final List<ConfigEntry> entries = new ArrayList<>();
    /**
     * Pixels scrolled from the top. Wheel, drag and collapse clamp it to [0, getMaxScroll()], and
     * clearEntries and setSearchFilter reset it to 0.
     */
    private double scrollAmount = 0;
    /**
     * True from a press in the scrollbar column until the next release; while it is set, drags
     * move the scroll instead of going to super.
     */
    private boolean scrolling = false;
    /**
     * Kept lowercased; the empty string means no filter, so every entry counts as matching.
     */
    private String searchFilter = "";

    private static final int SCROLLBAR_WIDTH = 6;
    private static final int ENTRY_INDENT = 0;

    public ConfigEntryList(int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43473());
    }

    public void clearEntries() {
        entries.clear();
        scrollAmount = 0;
    }

    public void addEntry(ConfigEntry entry) {
        entries.add(entry);
    }

    public void setSearchFilter(String filter) {
        // A null filter is treated as no filter. The scroll returns to the top because the set of
        // rows, and with it the content height, changes.
        this.searchFilter = filter == null ? "" : filter.toLowerCase();
        scrollAmount = 0;
        this.method_25395(null);
    }

    private List<RenderEntry> getVisibleEntries() {
        List<RenderEntry> visible = new ArrayList<>();
        collectVisibleEntries(entries, visible, 0);
        return visible;
    }

    private void collectVisibleEntries(List<ConfigEntry> source, List<RenderEntry> result, int indent) {
        for (ConfigEntry entry : source) {
            boolean matches = searchFilter.isEmpty() || entry.matchesSearch(searchFilter);

            // A subcategory is listed when it or any descendant matches. With filter "speed", a
            // collapsed category whose grandchild matches is listed and opened, while its
            // non-matching children stay hidden because the same test runs at each level. With no
            // filter it opens only when expanded.
            if (entry instanceof SubCategoryEntry sub) {
                boolean hasMatchingChild = hasMatchingChild(sub, searchFilter);
                if (matches || hasMatchingChild) {
                    result.add(new RenderEntry(entry, indent));
                    if (sub.isExpanded() || (!searchFilter.isEmpty() && hasMatchingChild)) {
                        collectVisibleEntries(sub.getChildren(), result, indent + 1);
                    }
                }
            } else if (matches) {
                result.add(new RenderEntry(entry, indent));
            }
        }
    }

    private boolean hasMatchingChild(SubCategoryEntry sub, String query) {
        // An empty query matches no child, so with no filter only the expanded flag decides
        // whether children show.
        if (query.isEmpty()) return false;
        for (ConfigEntry child : sub.getChildren()) {
            if (child.matchesSearch(query)) return true;
            // Depth-first over every level, stopping at the first match.
            if (child instanceof SubCategoryEntry childSub && hasMatchingChild(childSub, query)) return true;
        }
        return false;
    }

    private int getMaxScroll() {
        int contentHeight = 0;
        // Counts only visible rows. Rows totalling 500 px in a 200 px tall widget give 300, and
        // content shorter than the widget gives 0.
        for (RenderEntry re : getVisibleEntries()) {
            contentHeight += re.entry.getHeight();
        }
        return Math.max(0, contentHeight - this.field_22759);
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Rows are drawn between method_44379 with the widget's rectangle and method_44380, so a
        // row straddling an edge is cut off. The scrollbar is drawn afterwards and is not cut.
        graphics.method_44379(this.method_46426(), this.method_46427(),
                this.method_46426() + this.field_22758,
                this.method_46427() + this.field_22759);

        List<RenderEntry> visible = getVisibleEntries();
        // scrollAmount is truncated, so fractional scroll moves rows in whole pixels.
        int y = this.method_46427() - (int) scrollAmount;

        for (RenderEntry re : visible) {
            int entryHeight = re.entry.getHeight();
            int entryX = this.method_46426() + re.indent * 15 + ENTRY_INDENT;
            // Width shrinks with depth and always leaves the scrollbar column free: a 300 px
            // widget gives 294 px at depth 0 and 279 px at depth 1.
            int entryWidth = this.field_22758 - re.indent * 15 - SCROLLBAR_WIDTH - ENTRY_INDENT;

            // Rows wholly above or below the widget are skipped but still advance y.
            if (y + entryHeight > this.method_46427() && y < this.method_46427() + this.field_22759) {
                boolean hovered = mouseX >= entryX && mouseX < entryX + entryWidth
                        && mouseY >= y && mouseY < y + entryHeight;

                if (hovered) {
                    graphics.method_25294(entryX, y, entryX + entryWidth, y + entryHeight, 0x30FFFFFF);
                }

                re.entry.render(graphics, entryX, y, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);
            }

            y += entryHeight;
        }

        graphics.method_44380();

        int maxScroll = getMaxScroll();
        if (maxScroll > 0) {
            // Thumb length is the visible share of the content, at least 20 px, and its top
            // travels over the track less the thumb. With height 200 and maxScroll 300 the thumb
            // is 80 px, and at scrollAmount 150 it sits (200 - 80) * 0.5 = 60 px below the top.
            int scrollbarHeight = Math.max(20, (int) ((float) this.field_22759 * this.field_22759 / (this.field_22759 + maxScroll)));
            int scrollbarY = this.method_46427() + (int) ((this.field_22759 - scrollbarHeight) * (scrollAmount / maxScroll));
            int scrollbarX = this.method_46426() + this.field_22758 - SCROLLBAR_WIDTH;

            graphics.method_25294(scrollbarX, this.method_46427(), scrollbarX + SCROLLBAR_WIDTH, this.method_46427() + this.field_22759, 0x80000000);
            graphics.method_25294(scrollbarX, scrollbarY, scrollbarX + SCROLLBAR_WIDTH, scrollbarY + scrollbarHeight, 0xFFAAAAAA);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Presses outside the widget are not handled.
        if (!this.method_25405(mouseX, mouseY)) {
            return false;
        }

        int scrollbarX = this.method_46426() + this.field_22758 - SCROLLBAR_WIDTH;
        // The whole column height starts a drag, not only the thumb, and the scroll does not jump
        // to the pressed point.
        if (mouseX >= scrollbarX && mouseX < scrollbarX + SCROLLBAR_WIDTH) {
            this.scrolling = true;
            return true;
        }

        List<RenderEntry> visible = getVisibleEntries();
        int y = this.method_46427() - (int) scrollAmount;

        for (RenderEntry re : visible) {
            int entryHeight = re.entry.getHeight();
            int entryX = this.method_46426() + re.indent * 15 + ENTRY_INDENT;
            int entryWidth = this.field_22758 - re.indent * 15 - SCROLLBAR_WIDTH - ENTRY_INDENT;

            // Uses the same geometry as drawing, so a press in the indentation to the left of a
            // nested row hits nothing and returns false.
            if (mouseY >= y && mouseY < y + entryHeight && mouseX >= entryX && mouseX < entryX + entryWidth) {
                // Clicking a subcategory row toggles it instead of forwarding the click. Collapsing
                // shortens the content, so the scroll is brought back within the new maximum.
                if (re.entry instanceof SubCategoryEntry sub) {
                    sub.toggleExpanded();
                    scrollAmount = class_3532.method_15350(scrollAmount, 0, getMaxScroll());
                    this.method_25395(null);
                    return true;
                }
                // Only the pressed row's entry gets the press, and it becomes focused only if it
                // handled it.
                boolean clicked = re.entry.method_25402(mouseX, mouseY, button);
                if (clicked) this.method_25395(re.entry);
                return clicked;
            }

            y += entryHeight;
        }

        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (scrolling) {
            scrolling = false;
            return true;
        }

        // Releases go only to top-level entries, in order, until one handles it; nested entries do
        // not receive them here.
        for (ConfigEntry entry : entries) {
            if (entry.method_25406(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (scrolling) {
            int maxScroll = getMaxScroll();
            if (maxScroll > 0) {
                // Mouse movement is scaled so the drag spans the full scroll range: the track less
                // the thumb, sized as in method_48579. For example, maxScroll 300 over height 200
                // has an 80 px thumb and gives 300 / 120, 2.5 per pixel.
                int scrollbarHeight = Math.max(20, (int) ((float) this.field_22759 * this.field_22759 / (this.field_22759 + maxScroll)));
                double scale = (double) maxScroll / (this.field_22759 - scrollbarHeight);
                scrollAmount = class_3532.method_15350(scrollAmount + dragY * scale, 0, maxScroll);
            }
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.method_25405(mouseX, mouseY)) {
            int maxScroll = getMaxScroll();
            // Each wheel step moves 20 px, and a positive scrollY scrolls up. From 0, scrollY -1
            // gives 20, while scrolling up at 0 stays at 0.
            scrollAmount = class_3532.method_15350(scrollAmount - scrollY * 20, 0, maxScroll);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends class_364> method_25396() {
        // Only widgets of currently visible entries are exposed. Collapsed or filtered-out entries
        // receive no focus or input: collapsing and filtering drop the focus.
        List<class_364> allChildren = new ArrayList<>();
        // Children follow the visible row order, and a new list is built on each call.
        for (RenderEntry re : getVisibleEntries()) {
            allChildren.addAll(re.entry.method_25396());
        }
        return allChildren;
    }

    @Override
    protected void method_47399(class_6382 output) {
    }

    /**
     * Calls save on top-level entries only; a nested entry is saved only if its subcategory's own
     * save passes the call on.
     */
    public void saveAll() {
        for (ConfigEntry entry : entries) {
            entry.save();
        }
    }

    /**
     * Pairs an entry with its nesting depth for one rebuild of the visible rows.
     */
    private record RenderEntry(ConfigEntry entry, int indent) {}
}
