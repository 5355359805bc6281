package net.dalrira;

public class LabeledLink extends CodedLabel {
	private String title;
	private String subtitle;
	private String label3;
	private String url;

	public void setTitle(String s) {
		title = s;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String s) {
		subtitle = s;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * These overrides store the label in label3, so the inherited CodedLabel label keeps its
	 * default value.
	 */
	@Override
	public void setLabel(String s3) {
		label3 = s3;
	}

	@Override
	public String getLabel() {
		return label3;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String s) {
		url = s;
	}
}
