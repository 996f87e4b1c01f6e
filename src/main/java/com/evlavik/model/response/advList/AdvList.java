/*
 * One advert entry: an image string and an info string. Each getter turns a missing value into an
 * empty string.
 */
package com.evlavik.model.response.advList;

public class AdvList {
	private String image;
	private String info;

	public String getImage() {
		return image == null ? "" : image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getInfo() {
		return info == null ? "" : info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
