/*
 * Shows a searchable, paged list of biome ids and hands the chosen id to onSelect before returning
 * to the parent screen. method_25426 loads ids from the client world's biome registry, or three
 * fixed ids when no world is present, after a leading empty entry meaning any biome. It then
 * creates a pool of itemsPerPage buttons. updateFilter rebuilds filteredBiomes and resets
 * scrollOffset, and updateButtonStates maps the pool onto filteredBiomes starting at scrollOffset.
 * Each button resolves its entry through the current offset at click time rather than storing an
 * id.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7924;

public class BiomeSelectorScreen extends class_437 {
	private final class_437 parent;
	private final Consumer<String> onSelect;
	/**
	 * Null becomes "", so opening with no value puts the checkmark on the empty "(Any Biome)"
	 * entry.
	 */
	private final String currentValue;
	
	private class_342 searchBox;
	private List<String> allBiomes = new ArrayList<>();
	private List<String> filteredBiomes = new ArrayList<>();
	/**
	 * Index into filteredBiomes of the entry shown by the first pool button.
	 */
	private int scrollOffset = 0;
	private int itemsPerPage = 8;
	private int startY = 60;
	private int itemHeight = 24;
	
	// Native buttons for rendering entries
	private List<class_4185> entryButtons = new ArrayList<>();
	
	public BiomeSelectorScreen(class_437 parent, String currentValue, Consumer<String> onSelect) {
		super(class_2561.method_43470("Select Biome"));
		this.parent = parent;
		this.currentValue = currentValue != null ? currentValue : "";
		this.onSelect = onSelect;
	}
	
	@Override
	protected void method_25426() {
		// Load biomes
		allBiomes.clear();
		// Cleared first so a repeated init does not duplicate ids; the empty entry always sits at
		// index 0.
		allBiomes.add("");
		if (this.field_22787 != null && this.field_22787.field_1687 != null) {
			this.field_22787.field_1687.method_30349().method_33310(class_7924.field_41236).ifPresent(biomeRegistry -> {
				biomeRegistry.method_10235().forEach(key -> {
					allBiomes.add(key.toString());
				});
			});
		} else {
			// Fallback
			allBiomes.add("minecraft:plains");
			allBiomes.add("minecraft:desert");
			allBiomes.add("minecraft:forest");
		}
		
		// Calculate items per page
		int availableHeight = this.field_22790 - startY - 50;
		// Example: height 240 gives 240-60-50 = 130 and 130/24 = 5 rows; short screens are floored
		// at 3 rows.
		itemsPerPage = Math.max(3, availableHeight / itemHeight);
		
		int centerX = this.field_22789 / 2;
		
		// Search box
		searchBox = new class_342(this.field_22793, centerX - 100, 30, 200, 20, class_2561.method_43470("Search"));
		searchBox.method_1863(this::updateFilter);
		searchBox.method_1880(100);
		this.method_37063(searchBox);
		
		// Create button pool
		entryButtons.clear();
		for (int i = 0; i < itemsPerPage; i++) {
			final int index = i;
			class_4185 btn = class_4185.method_46430(class_2561.method_43473(), b -> {
				// The entry is looked up at click time, so the button follows scrolling; the
				// bounds check covers clicks on slots past the end of the list.
				int realIndex = scrollOffset + index;
				if (realIndex >= 0 && realIndex < filteredBiomes.size()) {
					selectBiome(filteredBiomes.get(realIndex));
				}
			}).method_46434(centerX - 100, startY + i * itemHeight, 200, 20).method_46431();
			entryButtons.add(btn);
			this.method_37063(btn);
		}
		
		// Must run after the pool exists, because updateButtonStates writes labels into
		// entryButtons.
		updateFilter("");
		
		// Bottom Buttons
		int bottomY = this.field_22790 - 30;
		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
				.method_46434(centerX - 50, bottomY, 100, 20).method_46431());
		
		// Scroll buttons
		this.method_37063(class_4185.method_46430(class_2561.method_43470("\u25b2"), b -> scroll(-1))
				.method_46434(centerX + 110, startY, 20, 20).method_46431());
		
		// The down arrow's bottom lines up with the last row: with 5 rows listBottomY is 60+120 =
		// 180, so the arrow sits at 160.
		int listBottomY = startY + itemsPerPage * itemHeight;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("\u25bc"), b -> scroll(1))
				.method_46434(centerX + 110, listBottomY - 20, 20, 20).method_46431());
	}
	
	private void updateFilter(String query) {
		filteredBiomes.clear();
		String lowerQuery = query.toLowerCase();
		
		for (String biomeId : allBiomes) {
			if (biomeId.isEmpty()) {
				// The empty entry is listed only while the query is empty.
				if (query.isEmpty()) filteredBiomes.add(biomeId);
				continue;
			}
			
			if (biomeId.toLowerCase().contains(lowerQuery)) {
				filteredBiomes.add(biomeId);
				continue;
			}
			
			// Search by pretty name approx
			String path = biomeId.replace("minecraft:", "").replace("_", " ");
			if (path.contains(lowerQuery)) {
				filteredBiomes.add(biomeId);
			}
		}
		
		// Every filter change returns to the first page.
		scrollOffset = 0;
		updateButtonStates();
	}
	
	private void updateButtonStates() {
		for (int i = 0; i < itemsPerPage && i < entryButtons.size(); i++) {
			class_4185 btn = entryButtons.get(i);
			int realIndex = scrollOffset + i;
			
			if (realIndex < filteredBiomes.size()) {
				String biomeId = filteredBiomes.get(realIndex);
				String displayText = biomeId.isEmpty() ? "\u00a77(Any Biome)" : getBiomeDisplayName(biomeId);
				boolean isSelected = biomeId.equals(currentValue);
				
				btn.method_25355(class_2561.method_43470((isSelected ? "\u00a7a\u2713 " : "") + displayText));
				btn.field_22764 = true;
			} else {
				// Slots past the end of filteredBiomes are hidden.
				btn.field_22764 = false;
			}
		}
	}
	
	private String getBiomeDisplayName(String biomeId) {
		// minecraft:plains -> Plains
		String name = biomeId.replace("minecraft:", "").replace("_", " ");
		// Capitalize words
		StringBuilder result = new StringBuilder();
		boolean capitalize = true;
		for (char c : name.toCharArray()) {
			if (Character.isSpaceChar(c)) {
				capitalize = true;
				result.append(c);
			} else if (capitalize) {
				result.append(Character.toUpperCase(c));
				capitalize = false;
			} else {
				result.append(c);
			}
		}
		String display = result.toString();
		// Names over 25 characters are cut to 23 plus "...", 26 characters in all.
		if (display.length() > 25) {
			display = display.substring(0, 23) + "...";
		}
		return display;
	}
	
	private void scroll(int direction) {
		// Moves a whole page and clamps to 0..size-itemsPerPage: with 12 matches and 5 rows,
		// offsets go 0, 5, 7, so the last page shows entries 7 to 11; with fewer matches than rows
		// the offset stays 0.
		scrollOffset = Math.max(0, Math.min(scrollOffset + (direction * itemsPerPage), Math.max(0, filteredBiomes.size() - itemsPerPage)));
		updateButtonStates();
	}
	
	private void selectBiome(String biomeId) {
		if (onSelect != null) {
			onSelect.accept(biomeId);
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
		// Negative scrollY pages down; any other value, including 0, pages up, and the event is
		// always reported as handled.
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
