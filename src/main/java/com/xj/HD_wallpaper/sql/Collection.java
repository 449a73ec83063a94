/*
 * LitePal model for a saved favorite. Extending LitePalSupport gives instances save and query
 * support, and each private field maps to a column.
 */
package com.xj.HD_wallpaper.sql;

import org.litepal.crud.LitePalSupport;

/**
 * 收藏
 */
public class Collection extends LitePalSupport {

    private String idOrSrc;
    private String img;
    /**
     * url and head are false on a new instance until set.
     */
    private boolean url;
    private boolean head;

    public String getIdOrSrc() {
        return idOrSrc;
    }

    public void setIdOrSrc(String idOrSrc) {
        this.idOrSrc = idOrSrc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isUrl() {
        return url;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }
}
