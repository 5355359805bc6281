/*
 * Mutable filter option holding a key, value, label, count, timestamp and selected flag, together
 * with a separate group of match values.
 */
package net.dalrira;

public class FilterOption {
    private String key;
    private String value;
    /**
     * count and timestamp start at 0 and selected at false, so a new option shows as unselected
     * with a zero count until its setters run.
     */
    private long timestamp;
    private String label;
    private int count;
    private boolean selected;

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

	private String jindou;
	private String matchId;
	private String time;
	private String winHorse;
	/**
	 * won starts false and selectedHorse at 0 on a new instance.
	 */
	private boolean won;
	private int selectedHorse;

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setWinHorse(String winHorse) {
		this.winHorse = winHorse;
	}

	public void setWon(boolean won) {
		this.won = won;
	}

	public void setSelectedHorse(int selectedHorse) {
		this.selectedHorse = selectedHorse;
	}
}
