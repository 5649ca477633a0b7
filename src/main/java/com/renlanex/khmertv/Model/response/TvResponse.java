/*
 * Holds one channel's fields, each filled in through its setter. Only the image and the url can be
 * read back, through getImage and getUrl, so the other fields are written here and never read
 * within this class.
 */
package com.renlanex.khmertv.Model.response;

/**
 * One channel as MainActivity.onDataSuccess builds it from data/n.
 */
public class TvResponse {
    private Integer id;
    private String name;
    private String country;
    private String image;
    private String path;
    private String type;
    private String url;
    private String description;
    /**
     * Boxed, like id, so a channel whose status was never set holds null rather than false.
     */
    private Boolean status;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
