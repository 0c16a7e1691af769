// Stand-in for Bukkit's Sign (Minecraft is not rebuilt here).
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;
	public Sign(Block b) { super(b); lines = b.lines.clone(); }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line; }
	@Override protected void apply() { block.lines = lines.clone(); }
}
