/*
 * Holds one promotion as read from the server's JSON. Gson fills these private fields by name, so
 * each field name must match its JSON key, and a missing key leaves the field at 0 or null.
 */
package app.download;

import java.util.List;

/**
 * 推广应用，由Gson从服务器的JSON填充
 */
public final class AppBean {
	private int type;
	private String title;
	private String desc;
	private String icon;
	private String show;
	private String url;
	private List<String> imgs;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getShow() {
		return show;
	}

	public String getUrl() {
		return url;
	}

	public List<String> getImgs() {
		return imgs;
	}
}
