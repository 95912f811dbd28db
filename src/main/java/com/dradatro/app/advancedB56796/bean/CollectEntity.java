/*
 * Plain record of id, name, content and type strings. SectActivity.dbSave reads the "id" property
 * from the Gson tree to key its storage, so an entity whose id is null fails there.
 */
package com.dradatro.app.advancedB56796.bean;

/** 收藏实体类（按id存取） */
public class CollectEntity {

	private String id;

	private String name;

	private String content;

	private String type;

	public CollectEntity() {
	}

	public CollectEntity(String id, String name, String content, String type) {
		this.id = id;
		this.name = name;
		this.content = content;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
