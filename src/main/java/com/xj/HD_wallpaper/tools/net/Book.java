/*
 * A data holder for catalog entries, with plain String fields reached through getters and setters
 * and a nested Children type that repeats the catalog fields and holds its own list of Children,
 * so entries form a tree of any depth. When Gson fills it, as the request code in this package
 * does with a target class, each JSON key is matched to the field of the same name, and keys with
 * no matching field are dropped. Nothing here checks or links values; callers walk the tree
 * through getChildren.
 */
package com.xj.HD_wallpaper.tools.net;

import java.util.List;

public class Book {

    private String catalogId;
    private String parentId;
    /**
     * Kept as text, so sorting on it compares strings: "10" sorts before "9" unless the caller
     * parses the numbers first.
     */
    private String sortNum;
    private String name;
    private String contentId;
    private String content;
    private String readId;
    private String appMemberId;
    private String bookAbbreviation;
    private String catalogName;
    private String bookId;
    private String readCommit;

    /**
     * Stays null unless set or filled, so callers must check it before iterating.
     */
    private List<Children> children;

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * Returns the stored list itself, so changes made through it change this Book.
     */
    public List<Children> getChildren() {
        return children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getAppMemberId() {
        return appMemberId;
    }

    public void setAppMemberId(String appMemberId) {
        this.appMemberId = appMemberId;
    }

    public String getBookAbbreviation() {
        return bookAbbreviation;
    }

    public void setBookAbbreviation(String bookAbbreviation) {
        this.bookAbbreviation = bookAbbreviation;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getReadCommit() {
        return readCommit;
    }

    public void setReadCommit(String readCommit) {
        this.readCommit = readCommit;
    }

    /**
     * One tree node: it carries only the catalog fields of Book, not the content or reading
     * fields, and nests further Children through its own list.
     */
    public static class Children  {
        private String catalogId;
        private String parentId;
        private String sortNum;
        private String name;
        private String contentId;
        /**
         * Null at a leaf unless an empty list was set, so a walk over the tree has to treat both
         * as the end of a branch.
         */
        private List<Children> children;

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setChildren(List<Children> children) {
            this.children = children;

        }

        public List<Children> getChildren() {
            return children;
        }
    }
}
