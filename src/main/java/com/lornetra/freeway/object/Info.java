/*
 * Holds one report's poster name, text, picture address and icon address. The constructor sets
 * these values once, and they are then read only through the getters.
 */
package com.lornetra.freeway.object;

/**
 * 一条爆料
 */
public class Info {
	private String name;
	private String content;
	private String imageUrl;
	private String iconUrl;

	public Info(String name, String content, String imageUrl, String iconUrl) {
		this.name = name;
		this.content = content;
		this.imageUrl = imageUrl;
		this.iconUrl = iconUrl;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
