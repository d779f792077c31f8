package com.garvetia.zetutiyu.mvp.model;

import java.io.File;

/**
 * Plain media record without validation. Every value is null until set.
 */
public class MediaInfo {
    private String title;
    private String description;

    private String path;
    private String name;
    private String url;
    private String type;
    /**
     * Height, width, size and duration are kept as strings, so callers must parse them before
     * doing any arithmetic.
     */
    private String height;
    private String mimeType;
    private String hash;
    private String size;
    private String width;
    private String createTime;
    private String tag;
    private String remark;
    private String duration;
    private String updateTime;
    private String status;
    private String owner;
    /**
     * The file is stored separately from path and url, and nothing here keeps the three
     * consistent.
     */
    private File file;
    private String titleValue;
    private String startName;
    private String tagValue;
    private String pointCount;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Path has both a getter and a setter. The same holds for updateTime, mimeType, duration,
     * status, file and owner, whose setters appear further down.
     */
    public String getPath() {
        return path;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public File getFile() {
        return file;
    }

    public String getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    public String getType() {
        return type;
    }

    public String getHeight() {
        return height;
    }

    public String getSize() {
        return size;
    }

    public String getWidth() {
        return width;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTag() {
        return tag;
    }

    public String getRemark() {
        return remark;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }
}
