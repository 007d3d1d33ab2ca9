/*
 * A plain bean of four strings with getters and setters and no checks, so every field is null
 * until it is set. read is text, not a count.
 */
package com.obvelix.cdr.cdr.entity;

public class VideoModel {

	private String id;

	private String name;

	private String url;

	private String read;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getRead() {
		return read;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setRead(String read) {
		this.read = read;
	}
}
