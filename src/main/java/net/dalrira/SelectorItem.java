package net.dalrira;

/**
 * Extends UserInfo2 and overrides its start, end and type accessors with fields of its own. Code
 * holding a UserInfo2 reference therefore sees these values, as ShopItem.resolveName does when it
 * calls getType.
 */
public class SelectorItem extends UserInfo2 {
	private String label;
	private int count;
	private int start;
	private int end;
	private int type;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getStart() {
		return start;
	}

	@Override
	public void setStart(int s) {
		start = s;
	}

	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public void setEnd(int e) {
		end = e;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int t) {
		type = t;
	}
}
