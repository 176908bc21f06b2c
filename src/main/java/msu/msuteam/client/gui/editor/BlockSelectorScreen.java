/*
 * Shows a searchable, paged list of block registry ids, narrowed by an optional Predicate, and
 * passes the chosen id to onSelect before returning to the parent screen. method_25426 collects
 * the ids of registry entries accepted by filter after a leading empty entry meaning any block. It
 * sizes a pool of itemsPerPage buttons to the screen height and fills them through updateFilter. A
 * search matches the query against each id and, failing that, against the block's name text from
 * method_9518. Scrolling moves scrollOffset a page at a time, and each pool button resolves its
 * entry through the offset when clicked.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Screen for selecting a block from the registry.
 */
public class BlockSelectorScreen extends class_437 {
	private final class_437 parent;
	private final Consumer<String> onSelect;
	private final String currentValue;
	/**
	 * Applied only while the id list is loaded; the three-argument constructor supplies one that
	 * accepts every block.
	 */
	private final Predicate<class_2248> filter;
	
	private class_342 searchBox;
	private List<String> allBlocks = new ArrayList<>();
	private List<String> filteredBlocks = new ArrayList<>();
	private int scrollOffset = 0;
	private int itemsPerPage = 8;
	private int startY = 60;
	private int itemHeight = 24;
	
	public BlockSelectorScreen(class_437 parent, String currentValue, Consumer<String> onSelect) {
		this(parent, currentValue, b -> true, onSelect);
	}
	
	public BlockSelectorScreen(class_437 parent, String currentValue, Predicate<class_2248> filter, Consumer<String> onSelect) {
		super(class_2561.method_43470("Select Block"));
		this.parent = parent;
		// Null becomes "", so the empty "(Any Block)" entry carries the checkmark when no block is
		// set.
		this.currentValue = currentValue != null ? currentValue : "";
		this.filter = filter;
		this.onSelect = onSelect;
	}
	
	@Override
	protected void method_25426() {
		// Load blocks
		allBlocks.clear();
		// The empty entry at index 0 stands for any block and is never subject to filter.
		allBlocks.add("");
		class_7923.field_41175.method_29722().forEach(entry -> {
			if (filter.test(entry.getValue())) {
				allBlocks.add(entry.getKey().method_29177().toString());
			}
		});
		
		// Calculate items per page
		int availableHeight = this.field_22790 - startY - 50;
		// Same sizing as the biome list: height 240 gives 130/24 = 5 rows, with a floor of 3.
		itemsPerPage = Math.max(3, availableHeight / itemHeight);
		
		int centerX = this.field_22789 / 2;
		
		// Search box
		searchBox = new class_342(this.field_22793, centerX - 100, 30, 200, 20, class_2561.method_43470("Search"));
		searchBox.method_1863(this::updateFilter);
		searchBox.method_1880(100);
		this.method_37063(searchBox);
		
		// Create a pool of "itemsPerPage" buttons; scrolling updates their message/visibility.
		entryButtons.clear();
		for (int i = 0; i < itemsPerPage; i++) {
			final int index = i;
			class_4185 btn = class_4185.method_46430(class_2561.method_43473(), b -> {
				// The entry is resolved through scrollOffset at click time; the bounds check
				// ignores clicks on slots past the end of the list.
				int realIndex = scrollOffset + index;
				if (realIndex >= 0 && realIndex < filteredBlocks.size()) {
					selectBlock(filteredBlocks.get(realIndex));
				}
			}).method_46434(centerX - 100, startY + i * itemHeight, 200, 20).method_46431();
			entryButtons.add(btn);
			this.method_37063(btn);
		}
		
		// Must follow pool creation, because updateButtonStates fills entryButtons.
		updateFilter("");
		
		// Bottom Buttons
		int bottomY = this.field_22790 - 30;
		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
				.method_46434(centerX - 50, bottomY, 100, 20).method_46431());
		
		// Scroll buttons
		this.method_37063(class_4185.method_46430(class_2561.method_43470("\u25b2"), b -> scroll(-1))
				.method_46434(centerX + 110, startY, 20, 20).method_46431()); // Outside width
		
		// The down arrow's bottom is aligned with the last row, 20 pixels above listBottomY.
		int listBottomY = startY + itemsPerPage * itemHeight;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("\u25bc"), b -> scroll(1))
				.method_46434(centerX + 110, listBottomY - 20, 20, 20).method_46431());
	}
	
	/**
	 * Declared below its first use, but field initializers run at construction, so the list exists
	 * before method_25426 is called.
	 */
	private List<class_4185> entryButtons = new ArrayList<>();
	
	private void updateFilter(String query) {
		filteredBlocks.clear();
		String lowerQuery = query.toLowerCase();
		
		for (String blockId : allBlocks) {
			if (blockId.isEmpty()) {
				if (query.isEmpty()) filteredBlocks.add(blockId);
				continue;
			}
			
			if (blockId.toLowerCase().contains(lowerQuery)) {
				filteredBlocks.add(blockId);
				continue;
			}
			
			// Search by name
			class_2960 loc = class_2960.method_12829(blockId);
			if (loc != null) {
				class_2248 block = class_7923.field_41175.method_10223(loc);
				if (block != null) {
					String displayName = block.method_9518().getString().toLowerCase();
					if (displayName.contains(lowerQuery)) {
						filteredBlocks.add(blockId);
					}
				}
			}
		}
		
		// Any query change jumps back to the first page.
		scrollOffset = 0;
		updateButtonStates();
	}
	
	private void updateButtonStates() {
		for (int i = 0; i < itemsPerPage && i < entryButtons.size(); i++) {
			class_4185 btn = entryButtons.get(i);
			int realIndex = scrollOffset + i;
			
			if (realIndex < filteredBlocks.size()) {
				String blockId = filteredBlocks.get(realIndex);
				String displayText = blockId.isEmpty() ? "\u00a77(Any Block)" : getBlockDisplayName(blockId);
				boolean isSelected = blockId.equals(currentValue);
				
				// Selected entry is marked with a checkmark
				btn.method_25355(class_2561.method_43470((isSelected ? "\u00a7a\u2713 " : "") + displayText));
				btn.field_22764 = true;
			} else {
				// Slots past the end of filteredBlocks are hidden.
				btn.field_22764 = false;
			}
		}
	}
	
	private String getBlockDisplayName(String blockId) {
		class_2960 loc = class_2960.method_12829(blockId);
		if (loc != null) {
			class_2248 block = class_7923.field_41175.method_10223(loc);
			if (block != null) {
				String name = block.method_9518().getString();
				// Names over 30 characters become 28 characters plus "...", 31 characters in all.
				if (name.length() > 30) name = name.substring(0, 28) + "...";
				return name;
			}
		}
		// The raw id is shown when parsing or lookup returns null.
		return blockId;
	}
	
	private void scroll(int direction) {
		// Pages by itemsPerPage and clamps to 0..size-itemsPerPage, e.g. 12 matches with 5 rows go
		// 0, 5, 7.
		scrollOffset = Math.max(0, Math.min(scrollOffset + (direction * itemsPerPage), Math.max(0, filteredBlocks.size() - itemsPerPage)));
		updateButtonStates();
	}
	
	private void selectBlock(String blockId) {
		if (onSelect != null) {
			onSelect.accept(blockId);
		}
		this.method_25419();
	}
	
	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
	}
	
	@Override
	public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
		// Negative scrollY pages down, anything else pages up, and the event is always reported as
		// handled.
		scroll(scrollY < 0 ? 1 : -1);
		return true;
	}
	
	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}
}
