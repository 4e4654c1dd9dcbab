// Stand-in for Minecraft's ItemStack: an item name and a count.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack("air", 0);
	public final String name;
	public final int count;

	public ItemStack(String name, int count) {
		this.name = name;
		this.count = count;
	}

	public boolean isEmpty() {
		// Count alone decides here. Minecraft also treats an air item as empty.
		return count <= 0;
	}

	public int getCount() {
		return count;
	}

	public ItemStack copy() {
		return new ItemStack(name, count);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.isEmpty() ? b.isEmpty() : a.count == b.count && a.name.equals(b.name);
	}

	@Override
	public String toString() {
		return count + " " + name;
	}
}
