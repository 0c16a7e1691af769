// Stand-in for Bukkit's Sign (Minecraft is not rebuilt here): the state of a SIGN_POST or WALL_SIGN, only what JalriRio calls.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;
	public Sign(Block b) { super(b); lines = b.lines.clone(); }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line == null ? "" : line; }
	public String[] getLines() { return lines.clone(); }
	@Override protected void apply() { if (block.lines != null) block.lines = lines.clone(); }
}
